package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;

import nox.clean.model.manager.bean.AppInfo;
import nox.clean.R;

/**
 * Flagged apps with a checkbox each; every app starts selected, and the checked packages are what
 * VirusCompleteActivity ignores or uninstalls.
 */
public class VirusAppAdapter extends BaseAdapter {
    public HashSet<String> selectedPackages = new HashSet<>();
    private Context context;
    private List<AppInfo> apps;

    public VirusAppAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
        for (AppInfo app : apps) {
            selectedPackages.add(app.getPackageName());
        }
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cpu_cooler_apps, parent, false);
        }
        final AppInfo app = apps.get(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(app.getAppIcon());
        ((TextView) view.findViewById(R.id.tv_name)).setText(app.getAppName());
        ImageView checkbox = view.findViewById(R.id.checkbox);
        checkbox.setImageResource(selectedPackages.contains(app.getPackageName()) ? R.drawable.check_box : R.drawable.check_box_nomal);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedPackages.remove(app.getPackageName())) {
                    selectedPackages.add(app.getPackageName());
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
