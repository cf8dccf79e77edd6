package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import nox.clean.R;
import nox.clean.model.manager.junk.type.BaseJunkInfo;

/**
 * Junk result list: one group per junk kind (a RunningProcess whose processName is the title, uid
 * the icon resource and packageName the size text), its found items below with a checkbox each.
 */
public class JunkAdapter extends BaseExpandableListAdapter {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private Context context;
    private List<RunningProcess> groups;
    private Map<RunningProcess, List<BaseJunkInfo>> junkMap;
    private OnSelectionChangedListener listener;

    public JunkAdapter(Context context, List<RunningProcess> groups, Map<RunningProcess, List<BaseJunkInfo>> junkMap, OnSelectionChangedListener listener) {
        this.context = context;
        this.groups = groups;
        this.junkMap = junkMap;
        this.listener = listener;
    }

    public void setData(Map<RunningProcess, List<BaseJunkInfo>> junkMap) {
        this.junkMap = junkMap;
    }

    /**
     * The list hides its own group indicator; the group's checked flag stands for "expanded" and
     * lights the row's marker.
     */
    public void onGroupToggled(int groupPosition) {
        RunningProcess group = groups.get(groupPosition);
        group.checked = !group.checked;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return junkMap.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return junkMap.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_junk_group, parent, false);
        }
        RunningProcess group = groups.get(groupPosition);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(group.uid);
        ((TextView) view.findViewById(R.id.tv_name)).setText(group.processName);
        ((TextView) view.findViewById(R.id.tv_size)).setText(group.packageName);
        view.findViewById(R.id.junk_group_arrow).setActivated(group.checked);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_junk_child, parent, false);
        }
        final BaseJunkInfo junk = (BaseJunkInfo) getChild(groupPosition, childPosition);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(junk.getIcon());
        ((TextView) view.findViewById(R.id.tv_name)).setText(junk.getName());
        ((TextView) view.findViewById(R.id.tv_size)).setText(FileSizeFormatter.formatSize(junk.getSize()));
        ImageView checkbox = view.findViewById(R.id.checkbox);
        checkbox.setImageResource(junk.isSelected() ? R.drawable.check_box : R.drawable.check_box_nomal);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junk.setSelected(!junk.isSelected());
                notifyDataSetChanged();
                listener.onSelectionChanged();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
