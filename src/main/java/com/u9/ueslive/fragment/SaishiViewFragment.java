/*
 * Shows a paged grid of match list items for one game id and level, which are passed in as
 * fragment arguments and fetched with an OkGo GET request. newInstance stores the arguments.
 * onCreateView inflates the layout once and reuses it afterwards, and on that first inflate
 * initViews wires pull-to-refresh, load-more and item clicks, then makes the first request.
 * getData builds its query from the shared fields requestPage and requetType. Its callback reads
 * requetType to decide whether to create the adapter, replace the shared saishiNewBeanList or
 * append to it. A failed load-more rolls the page number back.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.adapter.SaishiListGridAdapter;
import com.u9.ueslive.bean.SaishiListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.L;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 比赛列表
 */
public class SaishiViewFragment extends Fragment {
	private static String GAME_ID = "play_type_game_id";
	private static String TYPE_KEY = "play_type_key";
	private View fragmentView;
	private String types; // 比赛级别
	private String gameId; // 游戏类型
	GridView gv_saishi_view_main; // 内容gridview
	RelativeLayout relative_saishi_no_data;// 无数据
	SmartRefreshLayout smart_saishi_view_list;//智能下拉控件
	protected boolean isCreated = false;
	private int requestPage = 1;
	/**
	 * Set by the refresh listeners before each getData call and read only when the reply arrives,
	 * so overlapping requests all see whichever value was set last.
	 */
	private int requetType = 0;//0 第一次初始化进来  1 下拉刷新   2上拉加载
	SaishiListGridAdapter saishiListGridAdapter;// 赛事列表
	/**
	 * The adapter is built over this same list instance, so clear/addAll followed by
	 * notifyDataSetChanged updates the grid, and item clicks index into it by position.
	 */
	List<SaishiListBean> saishiNewBeanList=new ArrayList<>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 isCreated = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cached view must be detached from its old parent before it is returned, because a
		// view can have only one parent. initViews runs only on the first inflate, so recreating
		// the view does not repeat the initial request.
		if (fragmentView != null) {
			ViewGroup parent = (ViewGroup) fragmentView.getParent();
			if (parent != null) {
				parent.removeView(fragmentView);
			}
		} else {
			fragmentView = inflater.inflate(R.layout.fragment_saishi_view_list,
					container, false);
			initViews();
		}
		return fragmentView;
	}

	/**
	 * The values go into the argument Bundle so they survive fragment recreation, and initViews
	 * reads them back from there.
	 */
	public static SaishiViewFragment newInstance(String type, String gameId) {
		L.d("MatchPageFragment.newInstance(%s)", type);
		SaishiViewFragment fragment = new SaishiViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString(TYPE_KEY, type);
		bundle.putString(GAME_ID, gameId);
		fragment.setArguments(bundle);
		return fragment;
	}
	private void initViews() {
		this.smart_saishi_view_list=(SmartRefreshLayout)this.fragmentView.findViewById(R.id.smart_saishi_view_list);
		this.relative_saishi_no_data=(RelativeLayout)this.fragmentView.findViewById(R.id.relative_saishi_no_data2);
		smart_saishi_view_list.setEnableLoadMore(true);
		smart_saishi_view_list.setEnableRefresh(true);
		smart_saishi_view_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				requetType=2;
				// The page is incremented before the request is made; onError decrements it for
				// type 2, so the next attempt asks for the same page again.
				requestPage++;
				getData();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				requetType=1;
				// A refresh restarts at page 1, and the response handler then replaces the list
				// instead of appending to it.
				requestPage=1;
				getData();
			}
		});
		gv_saishi_view_main=(GridView)this.fragmentView.findViewById(R.id.gv_saishi_view_main);
		//设置点击事件
		gv_saishi_view_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SaishiDetailActivity.create(getActivity(),saishiNewBeanList.get(position).getId(),gameId);//跳转至赛事详情
			}
		});
		// These are read before the first getData call, which needs gameId and types for its query
		// parameters.
		this.types=this.getArguments().getString(TYPE_KEY);
		this.gameId=this.getArguments().getString(GAME_ID);
		getData();
	}
	private void getData(){
		Map<String,String>params=new HashMap<>();
		params.put("gameId",gameId);
		params.put("level",types);// 比赛水平
		// Example: after two load-mores the page is "3" with num 20, which requests the third
		// batch of 20 items.
		params.put("page",""+requestPage);
		params.put("num","20");
		OkGo.<String>get(Contants.MAIN_SAISHI_LISTS).params(params).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try{
					// Stops whichever indicator is active before parsing, so the layout leaves its
					// loading state even if the parsing below throws.
					if(smart_saishi_view_list.isLoading()||smart_saishi_view_list.isRefreshing()){
						smart_saishi_view_list.finishLoadMore();//上拉加载完成
						smart_saishi_view_list.finishRefresh();
					}
					System.out.println("赛事列表数据:"+requetType+response.body());
					JSONObject response_json = new JSONObject(response.body());
					// The "data" field holds a JSON array, which Gson maps into a list of beans
					// through the TypeToken.
					String dataString = response_json.getString("data");
					Gson gson = new Gson();
					List<SaishiListBean> saishiLists = gson
							.fromJson(
									dataString,
									new TypeToken<List<SaishiListBean>>() {
									}.getType());
					// An empty first load or refresh shows the no-data view. An empty load-more
					// only means there are no further pages, so the grid stays visible.
					if (saishiLists == null || saishiLists.size() == 0) {
						if(requetType ==0 || requetType==1){
							System.out.println("显示无数据");
							relative_saishi_no_data.setVisibility(View.VISIBLE);// 无数据显示
						}else{
							relative_saishi_no_data.setVisibility(View.GONE);
						}
					} else {
						//请求数据成功后设置数据显示
						relative_saishi_no_data.setVisibility(View.GONE);
						// The null check also handles a refresh or load-more reply that arrives
						// before any earlier non-empty response has created the adapter.
						if(requetType==0 || saishiListGridAdapter==null){
							//第一次初始化进来
							saishiNewBeanList.addAll(saishiLists);
							saishiListGridAdapter=new SaishiListGridAdapter(saishiNewBeanList,getActivity());
							gv_saishi_view_main.setAdapter(saishiListGridAdapter);
						}else if(requetType ==1){
							//下拉刷新
							saishiNewBeanList.clear();
							saishiNewBeanList.addAll(saishiLists);
							saishiListGridAdapter.notifyDataSetChanged();
						}else{
							//上拉加载
							saishiNewBeanList.addAll(saishiLists);
							saishiListGridAdapter.notifyDataSetChanged();
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Passing false marks the gesture as failed. Both indicators are finished because
				// the callback does not track which gesture started the request.
				smart_saishi_view_list.finishLoadMore(false);
				smart_saishi_view_list.finishRefresh(false);
				if(requetType==2){
					requestPage--;
				}
			}
		});
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
