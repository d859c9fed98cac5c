/*
 * Builds the home screen: a pull-to-refresh scroll view holding a hot-match list and three news
 * sections (dota2, LOL, 综合), each made of a big-image list and a small-image grid. Pulling down
 * calls onRequestData, which only asks the MessageProtocol singleton to request data; the screen
 * changes only when upDataMessage runs, which stops the refresh and, if told to rebuild, reads the
 * MessageBean from the MessageList singleton and shows, hides or fills each section. Taps on items
 * or "more" labels go through openWebPage, FactoryFragment or enterDetail. initView must run
 * before upDataMessage, because it fills the view fields that upDataMessage uses.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.u9.ueslive.adapter.HotMessageBigAdapter;
import com.u9.ueslive.adapter.HotMessageSmallAdapter;
import com.u9.ueslive.adapter.MessageSaiShiAdapter;
import com.u9.ueslive.bean.MessageBean;
import com.u9.ueslive.bean.MessageData;
import com.u9.ueslive.bean.MessageList;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.protocol.MessageProtocol;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.MessageGridView;
import com.u9.ueslive.view.MessageListView;
import com.dalbevia.eslive.R;

import java.util.Date;

/**
 * 首页fragment
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
	private LayoutInflater inflater;
	private PullToRefreshScrollView svMain;

	//赛程星级view
	TextView messageLableSaishiInfo;
	MessageListView showSaishiContent;
	LinearLayout layoutMessageSaishi;
	
	
	//dota2
	MessageGridView show_dota_small_img;
	LinearLayout layoutMessageDota;
	LinearLayout layoutMessageDota_top;
	MessageListView show_dota_big_img;
	
	//LOL
	MessageGridView show_lol_small_img;
	LinearLayout layoutMessageLOL;
	LinearLayout layoutMessageLol_top;
	MessageListView show_lol_big_img;
	
	//综合
	MessageGridView show_zonghe_small_img;
	LinearLayout layoutMessageZONGHE;
	LinearLayout layoutMessageZONGHE_top;
	MessageListView show_zonghe_big_img;
	
	
	
	
	
	
	TextView doat_more;
	TextView lol_more;
	TextView zonghe_more;
	LinearLayout all_layout;
	/**
	 * Bean last read by upDataMessage; enterDetail indexes into its room list, so a click position
	 * matches the adapter built from that same list.
	 */
	private MessageBean mb;
	private View view;
	private MessageSaiShiAdapter messagesaishiadapter = null;
	/**
	 * Adapters are kept per section, but upDataMessage sets all of them to null on each rebuild,
	 * so the inflate methods then build new ones.
	 */
	private HotMessageBigAdapter dota2_big_adapter, lol_big_adapter, zonghe_big_adapter;
	private HotMessageSmallAdapter dota2_small_adapter, lol_small_adapter, zonghe_small_adapter;



	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		// The inflated root is kept in the view field because initView looks up every child
		// through it.
		view = inflater.inflate(R.layout.fragment_message, null);
		initView();
		return view;
	}

	private void initView() {

		svMain = (PullToRefreshScrollView) view.findViewById(R.id.sv_main);

		// 设置下拉刷新文本
		svMain.getLoadingLayoutProxy().setPullLabel(getString(R.string.pulltorefresh_pull));
		svMain.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pulltorefresh_refreshing));
		svMain.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pulltorefresh_release));
		svMain.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinshangjiantou));
		svMain.getLoadingLayoutProxy().setRefreshingDrawable(getResources().getDrawable(R.drawable.progressbar));
		// Only pulling down from the top starts a refresh; there is no pull-up loading.
		svMain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		svMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A pull only starts a new request; the spinner keeps turning until upDataMessage
				// calls onRefreshComplete.
				onRequestData();
			}
		});
		
		all_layout=(LinearLayout) view.findViewById(R.id.fragment_message_all);

		// 赛事
		messageLableSaishiInfo = (TextView) view.findViewById(R.id.message_lable_saishi_info);// 热门赛事信息
		showSaishiContent=(MessageListView) view.findViewById(R.id.show_saishi_content);
		layoutMessageSaishi=(LinearLayout) view.findViewById(R.id.layout_message_saishi);
		
		
		//dota2
		show_dota_small_img=(MessageGridView) view.findViewById(R.id.show_dota_content);
		layoutMessageDota=(LinearLayout) view.findViewById(R.id.layout_message_dota2);
		show_dota_big_img=(MessageListView) view.findViewById(R.id.show_dota_big_img);
		//LOL
		show_lol_small_img=(MessageGridView) view.findViewById(R.id.show_lol_content);
		layoutMessageLOL=(LinearLayout) view.findViewById(R.id.layout_message_LOL);
		show_lol_big_img=(MessageListView) view.findViewById(R.id.show_lol_big_img);
		//综合
		show_zonghe_small_img=(MessageGridView) view.findViewById(R.id.show_zonghe_content);
		layoutMessageZONGHE=(LinearLayout) view.findViewById(R.id.layout_message_ZONGHE);
		show_zonghe_big_img=(MessageListView) view.findViewById(R.id.show_zonghe_big_img);

		
		
		//更多
		doat_more=(TextView) view.findViewById(R.id.message_lable_dota_info);
		lol_more=(TextView) view.findViewById(R.id.message_lable_lol_info);
		zonghe_more=(TextView) view.findViewById(R.id.message_lable_zonghe_info);

		// Only the three news "more" labels get the listener here; the match label gets it in
		// inflateHotMessageListView once match data exists.
		doat_more.setOnClickListener(this);
		lol_more.setOnClickListener(this);
		zonghe_more.setOnClickListener(this);

	}

	@Override
	protected void onRequestData() {
		// The result is not handled here; nothing on screen changes until upDataMessage is called.
		MessageProtocol.getInstance().request();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * 更新数据
	 * 
	 * @param isRelist 是否重新加载列表
	 */
	public void upDataMessage(boolean isRelist) {
		try {
			// The refresh is ended before the isRelist check, so the spinner stops and the
			// last-updated label changes even when the lists are not rebuilt.
			svMain.onRefreshComplete();
			// 设置最后更新标签
			svMain.getLoadingLayoutProxy().setLastUpdatedLabel(getString(R.string.pulltorefresh_last_updated) + new Date().toLocaleString());
			all_layout.setVisibility(View.VISIBLE);

			// With false, only the refresh state and the container's visibility change; every list
			// keeps its old data.
			if (!isRelist) {
				return;
			}
			mb = MessageList.getInstance().getData();
			// Clearing the adapters makes each inflate method take its create branch, so new
			// adapters wrap the lists just read; otherwise notifyDataSetChanged would redraw
			// adapters still holding the old lists.
			dota2_big_adapter = lol_big_adapter = zonghe_big_adapter = null;
			dota2_small_adapter = lol_small_adapter = zonghe_small_adapter = null;

			// 首页信息赛事
			if (mb.getoutput().getRoom() == null || mb.getoutput().getRoom().isEmpty()) {
				layoutMessageSaishi.setVisibility(View.GONE);
			} else {
				layoutMessageSaishi.setVisibility(View.VISIBLE);
				inflateHotMessageListView(mb);
			}
			//首页信息dota2
			if (mb.getoutput().getInfo_s1() == null) {
				layoutMessageDota.setVisibility(View.GONE);
			} else {
				layoutMessageDota.setVisibility(View.VISIBLE);
				inflateHotMessageDota(mb);
			}
			//首页信息LOL
			if (mb.getoutput().getInfo_s2() == null) {
				layoutMessageLOL.setVisibility(View.GONE);
			} else {
				inflateHotMessageLOL(mb);
				layoutMessageLOL.setVisibility(View.VISIBLE);
			}
			//首页信息综合
			if (mb.getoutput().getInfo_szh() == null) {
				layoutMessageZONGHE.setVisibility(View.GONE);
			} else {
				layoutMessageZONGHE.setVisibility(View.VISIBLE);
				inflateHotMessageZongHE(mb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each half, when the adapter is null and the list is present, a new adapter and click
	 * listener are set; otherwise the cached adapter is reused or the view is hidden. After
	 * upDataMessage's reset the create branch runs whenever the list is present.
	 */
	private void inflateHotMessageDota(final MessageBean mb) {
		//dota2大图
		if (dota2_big_adapter == null && mb.getoutput().getInfo_b1()!=null) {
			show_dota_big_img.setVisibility(View.VISIBLE);
			dota2_big_adapter=new HotMessageBigAdapter(mb.getoutput().getInfo_b1());
			show_dota_big_img.setAdapter(dota2_big_adapter);
			show_dota_big_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					// The listener reads the URL from the same captured bean the adapter was built
					// from, so position indexes the shown list.
					openWebPage(mb.getoutput().getInfo_b1().get(position).getUrl());					
				}
			});
			
		} else {
			if (mb.getoutput().getInfo_b1()!=null) {
				show_dota_big_img.setVisibility(View.VISIBLE);
				show_dota_big_img.setAdapter(dota2_big_adapter);
				dota2_big_adapter.notifyDataSetChanged();
			}else {
				show_dota_big_img.setVisibility(View.GONE);
			}			
		}
		//dota2小图
		if (dota2_small_adapter == null && mb.getoutput().getInfo_s1()!=null) {
			show_dota_small_img.setVisibility(View.VISIBLE);
			dota2_small_adapter=new HotMessageSmallAdapter(mb.getoutput().getInfo_s1());
			show_dota_small_img.setAdapter(dota2_small_adapter);
			show_dota_small_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					openWebPage(mb.getoutput().getInfo_s1().get(position).getUrl());
					
				}
				
			});
			
		} else {
			// A null list hides only this grid; the section itself was already checked in
			// upDataMessage.
			if (mb.getoutput().getInfo_s1()!=null) {
				show_dota_small_img.setVisibility(View.VISIBLE);
				show_dota_small_img.setAdapter(dota2_small_adapter);
				dota2_small_adapter.notifyDataSetChanged();
			}else {
				show_dota_small_img.setVisibility(View.GONE);
			}			
		}
		
	}
	
	
	/**
	 * Same create-or-reuse pattern as the dota section, for info_b2 and info_s2.
	 */
	private void inflateHotMessageLOL(final MessageBean mb) {
		
		//lol大图
		if (lol_big_adapter == null && mb.getoutput().getInfo_b2()!=null) {
			show_lol_big_img.setAdapter(lol_big_adapter=new HotMessageBigAdapter(mb.getoutput().getInfo_b2()));
			show_lol_big_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					openWebPage(mb.getoutput().getInfo_b2().get(position).getUrl());
					
				}
				
			});
		} else if (mb.getoutput().getInfo_b2()!=null){
			show_lol_big_img.setAdapter(lol_big_adapter);
			lol_big_adapter.notifyDataSetChanged();
		}else {
			show_lol_big_img.setVisibility(View.GONE);
		}

		//lol小图
		if (lol_small_adapter == null&& mb.getoutput().getInfo_s2()!=null) {
			show_lol_small_img.setVisibility(View.VISIBLE);
			show_lol_small_img.setAdapter(lol_small_adapter=new HotMessageSmallAdapter(mb.getoutput().getInfo_s2()));
			show_lol_small_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					openWebPage(mb.getoutput().getInfo_s2().get(position).getUrl());
					
				}				
			});
		} else {
			if (mb.getoutput().getInfo_s2()!=null) {
				show_lol_small_img.setVisibility(View.VISIBLE);
				show_lol_small_img.setAdapter(lol_small_adapter);
				lol_small_adapter.notifyDataSetChanged();
			}else {
				show_lol_small_img.setVisibility(View.GONE);
			}			
		}
	}
	
	/**
	 * Same create-or-reuse pattern for the 综合 lists info_bzh and info_szh.
	 */
	private void inflateHotMessageZongHE(final MessageBean mb) {
		//综合大图
		if (zonghe_big_adapter == null && mb.getoutput().getInfo_bzh()!=null) {
			show_zonghe_big_img.setVisibility(View.VISIBLE);
			show_zonghe_big_img.setAdapter(zonghe_big_adapter=new HotMessageBigAdapter(mb.getoutput().getInfo_bzh()));
			show_zonghe_big_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					openWebPage(mb.getoutput().getInfo_bzh().get(position).getUrl());
					
				}
				
			});
		} else if(mb.getoutput().getInfo_bzh()!=null) {
			show_zonghe_big_img.setVisibility(View.VISIBLE);
			show_zonghe_big_img.setAdapter(zonghe_big_adapter);
			zonghe_big_adapter.notifyDataSetChanged();
		}else {
			show_zonghe_big_img.setVisibility(View.GONE);
		}

		//综合小图
		if (zonghe_small_adapter == null && mb.getoutput().getInfo_szh()!=null) {
			show_zonghe_small_img.setVisibility(View.VISIBLE);
			show_zonghe_small_img.setAdapter(zonghe_small_adapter=new HotMessageSmallAdapter(mb.getoutput().getInfo_szh()));
			show_zonghe_small_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					openWebPage(mb.getoutput().getInfo_szh().get(position).getUrl());
					
				}
				
			});
		} else if(mb.getoutput().getInfo_szh()!=null){
			show_zonghe_small_img.setVisibility(View.VISIBLE);
			show_zonghe_small_img.setAdapter(zonghe_small_adapter);
			zonghe_small_adapter.notifyDataSetChanged();
		}else {
			show_zonghe_small_img.setVisibility(View.GONE);
		}		
	}

	/**
	 * 初始化热门赛事ListView
	 * 
	 * @param mb
	 */

	private void inflateHotMessageListView(MessageBean mb) {

		// Label reads the "all" string, then the count, then the "number" string; with a count of
		// 12 it shows the first string, 12, then the second.
		messageLableSaishiInfo.setText(getResources().getString(R.string.all) + mb.getoutput().getNum() + getResources().getString(R.string.number));
		messageLableSaishiInfo.setOnClickListener(this);
		// Unlike the news sections, this list gets a new adapter on every rebuild, built from the
		// activity and the current room list.
		showSaishiContent.setAdapter(null);
		showSaishiContent.setAdapter(messagesaishiadapter = new MessageSaiShiAdapter(getActivity(), mb.getoutput().getRoom()));
		showSaishiContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {
				// Only the position is passed on; enterDetail looks the room up again in the
				// stored bean.
				enterDetail(position);

			}
		});
	}

	@Override
	public void onClick(View view) {
		// The match label switches to the match fragment; the three news labels open fixed URLs
		// from Contants; any other id does nothing.
		switch (view.getId()) {
		case R.id.message_lable_saishi_info: {
			FactoryFragment.getInstacne().changeToFragment(FactoryFragment.FRAG_TYPE.FRAG_MATCH);
			break;
		}
		case R.id.message_lable_dota_info: {
			openWebPage(Contants.DOTA_MESSAGE);
			break;
		}
		case R.id.message_lable_lol_info: {
			openWebPage(Contants.LOL_MESSAGE);
			break;
		}
		case R.id.message_lable_zonghe_info: {
			openWebPage(Contants.ZONGHE_MESSAGE);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * 打开外部链接
	 * 
	 * @param baseUrl
	 */
	private void openWebPage(String baseUrl) {
		// A null URL is ignored, so tapping an item that has no URL does nothing.
		if (baseUrl != null) {
			U9Utils.getInstance().openWebPages(baseUrl, Contants.WEB_TYPE_NEWS);
		}
	}

	/**
	 * 进入直播详情界面
	 * 
	 * @param position
	 */
	protected void enterDetail(int position) {
		try {
			// Any exception, such as a position outside the room list, is printed and no screen
			// opens.
			MessageData.RoomEntity entity = mb.getoutput().getRoom().get(position);
			String roomId = entity.getId();
			// URL is LIVE_URL, then the room id, then URL_POSTFIX; for room id "42" it is LIVE_URL
			// + "42" + URL_POSTFIX.
			String url = Contants.LIVE_URL + roomId + Contants.URL_POSTFIX;
			Bundle bundle = new Bundle();
			// The bundle carries this URL and both team names under the keys url, team_a and
			// team_b, and is passed with the room id to startLiveActivity.
			bundle.putString("url", url);
			bundle.putString("team_a", entity.getAname());
			bundle.putString("team_b", entity.getBname());
			U9Utils.startLiveActivity(getActivity(), roomId, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
