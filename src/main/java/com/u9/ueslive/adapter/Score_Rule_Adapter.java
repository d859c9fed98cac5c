/*
 * Drives an expandable list of score-rule sections. Group titles come from group, and the child
 * lines for group i come from child.get(i), so the two lists must line up by index. The public map
 * holds an expanded flag per group index, all false at the start. getGroupView only reads that
 * flag to choose the arrow drawable, so code that expands or collapses groups must update map and
 * refresh the list for the arrow to change.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分规则 可展开列表
 */
public class Score_Rule_Adapter extends BaseExpandableListAdapter {
    private List<String> group;
    private List<List<String>> child;
    // 分组是否展开
    public Map<Integer, Boolean> map = new HashMap<>();

    public Score_Rule_Adapter(List<String> group, List<List<String>> child) {
        this.group = group;
        this.child = child;
        // For example, three group titles give {0=false, 1=false, 2=false}.
        for (int i = 0; i < group.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This throws if child has fewer entries than group, since it indexes child by the group
        // position.
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only childPosition is used; hasStableIds returns
        // false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_score_rule_group, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.score_rule_group_tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.score_rule_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(group.get(groupPosition));
        // The arrow follows map, not the isExpanded argument. Boolean.TRUE.equals treats a missing
        // key or a null value as collapsed, so such a group shows bopen_down instead of failing on
        // unboxing.
        holder.iv.setBackgroundResource(Boolean.TRUE.equals(map.get(groupPosition)) ? R.drawable.bclose_up : R.drawable.bopen_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows keep no holder, so their TextView is looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_score_rule_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.score_rule_child_tv)).setText(child.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report false, so taps on them are not treated as selections.
        return false;
    }

    /**
     * Caches a group row's title and arrow views.
     */
    public class ViewHolder {
        public TextView tv;
        public ImageView iv;
    }
}
