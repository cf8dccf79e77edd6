/*
 * Feeds a list of AppItem entries to an AdapterView and shows only each app's icon per row.
 * getView inflates item_battery_saver_apps once per new row and caches its ImageView in a
 * ViewHolder stored as the view's tag, so recycled rows skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import nox.clean.R;

public class BatterySaverAppsAdapter extends BaseAdapter
{
    private List<AppItem> apps;
    private Context context;

    public BatterySaverAppsAdapter(Context context, List<AppItem> list)
    {
        this.apps = list;
        this.context = context;
    }

    public int getCount()
    {
        // The row count follows the list passed to the constructor, which is held as the same
        // object, so later changes to that list show up after notifyDataSetChanged.
        return this.apps.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ImageView imageView;
        AppItem appItem = (AppItem) this.apps.get(i);

        ViewHolder viewHolder;
        if (view == null)
        {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_battery_saver_apps, null);
            viewHolder.icon = view.findViewById(R.id.icon);
            view.setTag(viewHolder);
        }
        else viewHolder = (ViewHolder) view.getTag();

        imageView = viewHolder.icon;
        imageView.setImageDrawable(appItem.icon);
        return view;
    }

    class ViewHolder
    {
        private ImageView icon;
    }
}
