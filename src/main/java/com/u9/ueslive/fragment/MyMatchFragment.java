/*
 * Shows a pull-to-refresh list of matches. newInstance stores a key in the arguments. onCreateView
 * reads it into fragmentTag, inflates the layout, then calls initView and setListview to wire the
 * list. Tapping any row opens the match-details activity.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.activity.MyMatchDetails;
import com.u9.ueslive.adapter.MyMatchFragmentAdapter;
import com.dalbevia.eslive.R;
import com.youzhiapp.pullrefresh.ui.PullToRefreshBase;
import com.youzhiapp.pullrefresh.ui.PullToRefreshListView;

public class MyMatchFragment extends Fragment implements AdapterView.OnItemClickListener{

	private String fragmentTag;
	public static final String MATCH_KEY="key";
	public static final String MATCH_JOIN="join";
	public static final String MATCH_PUBLISH="publish";
	private PullToRefreshListView pull;
	private ListView mLv;
	private MyMatchFragmentAdapter adapter;
	public static MyMatchFragment newInstance(String key)
	{
		MyMatchFragment myMatchFragment = new MyMatchFragment();
		Bundle bundle = new Bundle();  
		bundle.putString(MATCH_KEY, key);  
		myMatchFragment.setArguments(bundle);
		return myMatchFragment;
	}
	private View inflate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragmentTag = getArguments().getString(MATCH_KEY);
		
		inflate = inflater.inflate(R.layout.fragment_mymatch, null);
		
		// initView must run first because setListview dereferences pull and mLv, which initView
		// assigns.
		initView();
		
		setListview();
		
		return inflate;
	}
	private void setListview() {
		// Pull-up loading is switched on, but both refresh callbacks below take no action.
		pull.setPullLoadEnabled(true);
		pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		
		// The click listener and adapter attach to the inner ListView rather than to the
		// pull-to-refresh wrapper.
		mLv.setOnItemClickListener(this);
		
		adapter = new MyMatchFragmentAdapter();
		
		mLv.setAdapter(adapter);
	}
	private void initView() {
		pull = (PullToRefreshListView) inflate.findViewById(R.id.mymatch_fragment_lv);
		mLv = pull.getRefreshableView();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The intent carries no extras, so the started activity receives no row position or id.
		Intent intent2= new Intent(getActivity(),MyMatchDetails.class);
		
		getActivity().startActivity(intent2);
	}
}
