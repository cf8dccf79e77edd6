/*
 * Shows each AppItem as a row with icon, app name and a checkbox image that reflects its selected
 * flag. Rows are recycled through a ViewHolder kept in the view's tag, so the child views are
 * found only when a row is first inflated. Tapping the checkbox flips selected on the AppItem
 * object itself, so the list passed in carries the selection, and notifyDataSetChanged redraws the
 * rows with the matching image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import nox.clean.R;

public class CpuCoolerAppsAdapter extends BaseAdapter
{
    private List<AppItem> apps;
    private Context context;

    public CpuCoolerAppsAdapter(Context context, List<AppItem> list)
    {
        this.apps = list;
        this.context = context;
    }

    public int getCount()
    {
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
        ViewHolder viewHolder;
        AppItem appItem = (AppItem) this.apps.get(i);

        if (view == null)
        {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_cpu_cooler_apps, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else viewHolder = (ViewHolder) view.getTag();

        viewHolder.icon.setImageDrawable(appItem.icon);
        if (appItem.selected) viewHolder.checkbox.setImageResource(R.drawable.check_box);
        else viewHolder.checkbox.setImageResource(R.drawable.check_box_nomal);
        viewHolder.name.setText(appItem.appName);
        // The tag is reset on every bind, so a recycled row's click toggles the item shown now,
        // not the one the row was first built for.
        viewHolder.checkbox.setTag(appItem);
        // A new listener replaces the old one on each bind; it reads the item from the clicked
        // view's tag instead of capturing appItem.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                AppItem apps = (AppItem) view.getTag();
                apps.selected = !apps.selected;
                CpuCoolerAppsAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    static class ViewHolder
    {
        public ImageView checkbox;
        public ImageView icon;
        public TextView name;

        ViewHolder(View view)
        {
            this.name =  view.findViewById(R.id.tv_name);
            this.icon =  view.findViewById(R.id.icon);
            this.checkbox = view.findViewById(R.id.checkbox);
        }
    }
}
