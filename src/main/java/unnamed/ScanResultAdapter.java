package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nox.clean.R;
import nox.clean.model.manager.bean.DangerListItem;
import nox.clean.view.activity.ScanSaverCompleteActivity;

/**
 * Rows of the security-scan result (built by DangerListBuilder), by id: "real_protect" offers
 * Enable, "virus_item" one flagged app with Ignore and Uninstall, the others ("virus",
 * "permission", "memory", "clip", "browser") a card with title, text, number and app icons.
 */
public class ScanResultAdapter extends BaseAdapter {
    private Context context;
    private List<DangerListItem> items;
    private ScanSaverCompleteActivity.DangerItemListener listener;

    public ScanResultAdapter(Context context, List<DangerListItem> items, ScanSaverCompleteActivity.DangerItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        String id = items.get(position).getId();
        if ("real_protect".equals(id)) {
            return 0;
        }
        return "virus_item".equals(id) ? 1 : 2;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        DangerListItem item = items.get(position);
        int type = getItemViewType(position);
        if (view == null) {
            int layout = type == 0 ? R.layout.item_scan_real_protect : type == 1 ? R.layout.item_scan_virus_app : R.layout.item_scan_result;
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        if (type == 0) {
            view.findViewById(R.id.scan_item_enable).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEnableClicked(position);
                }
            });
            return view;
        }
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(item.getDrawable());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.scan_item_num)).setText(item.getNum());
        ((TextView) view.findViewById(R.id.scan_item_subtitle)).setText(item.getSubTitle());
        if (type == 1) {
            view.findViewById(R.id.scan_item_ignore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIgnoreClicked(position);
                }
            });
            view.findViewById(R.id.scan_item_uninstall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUninstallClicked(position);
                }
            });
            return view;
        }
        view.setBackground(item.getItemBg());
        ((TextView) view.findViewById(R.id.scan_item_content)).setText(item.getContent());
        LinearLayout icons = view.findViewById(R.id.scan_item_icons);
        icons.removeAllViews();
        if (item.getDrawables() != null) {
            int size = MemoryUtil.dpToPx(context, 24);
            for (Drawable icon : item.getDrawables()) {
                ImageView image = new ImageView(context);
                image.setImageDrawable(icon);
                icons.addView(image, new LinearLayout.LayoutParams(size, size));
            }
        }
        return view;
    }
}
