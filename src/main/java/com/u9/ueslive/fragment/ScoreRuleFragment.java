/*
 * Shows a fixed score FAQ as an expandable list whose questions and answers are constants in this
 * class. getData fills two parallel lists: group holds the questions and child holds a one-item
 * answer list for each question. Both lists are passed to the adapter, so getData must run before
 * the adapter is built. Clicking a group flips that position's flag in the adapter's map and swaps
 * the arrow icon.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.u9.ueslive.adapter.Score_Rule_Adapter;
import com.u9.ueslive.view.MyExpandableListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreRuleFragment extends BaseFragment implements ExpandableListView.OnGroupClickListener {

	private View view;
	private MyExpandableListView elv;
	private Score_Rule_Adapter adapter;
	private RelativeLayout rl;
	// 分组数据源
	private List<String> group;
	// 子项数据源
	private List<List<String>> child;
	private static final String groupString1 = "什么是积分";
	private static final String groupString2 = "如何获得积分";
	private static final String groupString3 = "如何使用积分";
	private static final String groupString4 = "如何查看我的积分";
	private static final String groupString5 = "积分能转送他人吗";
	private static final String childString1 = "积分是星河竞技回馈玩家的福利，每天完成任务可获得积分，积分可用于赛事竞猜和兑换商品，享受一大波福利";
	private static final String childString2 = "1、通过完成每日任务可以获得积分\n2、参与赛事竞猜，获胜后可以获得对应积分";
	private static final String childString3 = "使用积分进行竞猜";
	private static final String childString4 = "在“个人中心”页面可以查看我的积分，同时可以在积分历史中查看积分的使用情况";
	private static final String childString5 = "积分只能自己使用，不能转送他人";

	@Override
	protected void onRequestData() {

	}

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_score_rule, null);
		
		initView(view);
		
		// Must run before the adapter below is built, since the adapter receives the group and
		// child lists created here.
		getData();

		elv.setOnGroupClickListener(this);
		adapter = new Score_Rule_Adapter(group, child);
		// Clearing the built-in indicator leaves the holder's own arrow image as the only expand
		// marker.
		elv.setGroupIndicator(null);
		elv.setAdapter(adapter);
		
		return view;
	}

	private void initView(View view) {
		elv = (MyExpandableListView)view.findViewById(R.id.score_rule_elv);
		

	}
	
	public void getData() {
		group = new ArrayList<String>();
		child = new ArrayList<List<String>>();
		// 添加分组信息
		addInfo(groupString1, childString1);
		addInfo(groupString2, childString2);
		addInfo(groupString3, childString3);
		addInfo(groupString4, childString4);
		addInfo(groupString5, childString5);
	}
	
	/**
	 * Keeps group and child index-aligned: each call adds one question and a child list holding
	 * just its one answer.
	 */
	public void addInfo(String groupName, String childName) {
		group.add(groupName);
		List<String> tlist = new ArrayList<String>();
		tlist.add(childName);
		child.add(tlist);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Only views tagged with the adapter's ViewHolder are handled, and other views skip the
		// icon swap.
		if(v.getTag() instanceof Score_Rule_Adapter.ViewHolder){
			Score_Rule_Adapter.ViewHolder holder = (Score_Rule_Adapter.ViewHolder)v.getTag();
			// 更新当前位置
			adapter.map
					.put(groupPosition, !(adapter.map.get(groupPosition)));
			// A true flag after the flip shows the up arrow, and false shows the down arrow.
			if (adapter.map.get(groupPosition)) {
				holder.iv.setBackgroundResource(R.drawable.bclose_up);
			} else {
				holder.iv.setBackgroundResource(R.drawable.bopen_down);
			}
			adapter.notifyDataSetChanged();
		}
		// Returning false lets ExpandableListView still do its default expand or collapse.
		return false;
	}
	
}
