/*
 * Shows the signed-in user's guess records in a pull-to-refresh list, or a prompt panel with a
 * button to MainActivity when no user is logged in. onCreate inflates the layout, initGuessView
 * looks up the views, and initViewByGuessRecord picks the panel by login state and starts a
 * request through LotteryMineProtocol. Results come back through the static updateGuessRecordData,
 * which copies the protocol's lotteries into a shared static list and refreshes the adapter. The
 * list view, list and adapter are static so that method can reach them, and it needs
 * initViewByGuessRecord to have run first.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.adapter.GuessListViewAdapter;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.LotteryMineData;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.protocol.LotteryMineProtocol;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜記錄
 */
public class GuessActivity extends BaseActivity implements View.OnClickListener{

	ImageView guessBack;//竞猜記錄返回键
	TextView guessShare;//竞猜記錄分享键
	RoundImageView userPhoto;//竞猜記錄用戶头像
	TextView nickName;//竞猜記錄用戶呢称
	TextView userScore;//竞猜記錄用戶积分

	Boolean isHaveGuessRecord = null;
	/**
	 * Static so the static updateGuessRecordData can reach it; each new instance overwrites it
	 * with its own list view.
	 */
	static PullToRefreshListView haveGuessRecordView;
	
	RelativeLayout noGuessRecordView,guessUserMessage;
	TextView guessButton;
	Button quickGuess;
	Button guessRule;
	/**
	 * Backing list given to the adapter; updateGuessRecordData refills it in place so the adapter
	 * keeps the same reference.
	 */
	static List<LotteryMineData> lotteryMineList;
	static GuessListViewAdapter guessListViewAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guess);
		initGuessView();
	}

	public void initGuessView(){
		guessBack = (ImageView) findViewById(R.id.iv_Guess_Back);
		guessShare = (TextView) findViewById(R.id.tv_Guess_Share);
		
		userPhoto = (RoundImageView) findViewById(R.id.riv_Guess_HeadPhoto);
		
		nickName = (TextView)findViewById(R.id.tv_Guess_NickName);
		userScore = (TextView)findViewById(R.id.tv_Guess_Score);
		
		guessButton = (TextView)findViewById(R.id.btn_Guess_Guesses);
		guessButton.setVisibility(View.GONE);
		guessRule = (Button) findViewById(R.id.btn_Guess_Rule);
		
		guessUserMessage = (RelativeLayout) findViewById(R.id.rl_Guess_UserMessage);
		haveGuessRecordView = (PullToRefreshListView) findViewById(R.id.lv_Guess_ListView);
		guessUserMessage.setBackgroundColor(getResources().getColor(R.color.personloginnobg));
		noGuessRecordView = (RelativeLayout) findViewById(R.id.rl_Guess_NoRecord);
		// Runs after the list and no-record views are looked up, because it sets their visibility.
		initViewByGuessRecord();
		
		guessBack.setOnClickListener(this);
		guessRule.setOnClickListener(this);
		guessButton.setOnClickListener(this);
	}
	
	public void initViewByGuessRecord(){
		// The login state is read twice, once for the no-record panel and once for the list, so
		// the two panels always end up in opposite states.
		if(!RyPlatform.getInstance().getUserCenter().isLogined()){
			noGuessRecordView.setVisibility(View.VISIBLE);
			quickGuess = (Button) findViewById(R.id.btn_Guess_NoRecord);
			quickGuess.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(GuessActivity.this,MainActivity.class);
					intent.putExtra("matchTag","MatchTag");
					startActivity(intent);
				}
			});
		}else{
			noGuessRecordView.setVisibility(View.GONE);
		}
		if(RyPlatform.getInstance().getUserCenter().isLogined()){
			haveGuessRecordView.setPullUpable(true);
			haveGuessRecordView.setVisibility(View.VISIBLE);
			requestGuessRecordData();

			// Built only once per process. Later instances reuse the old list and adapter, so
			// their new list view gets no adapter here; updateGuessRecordData attaches it when
			// getAdapter() returns null.
			if(lotteryMineList == null || guessListViewAdapter == null){
				lotteryMineList = new ArrayList<>();
				guessListViewAdapter = new GuessListViewAdapter(lotteryMineList,haveGuessRecordView);
				haveGuessRecordView.setAdapter(guessListViewAdapter,false);
			}
			// Pulling past the end of the list sends another request through
			// requestGuessRecordDataUp.
			haveGuessRecordView.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					requestGuessRecordDataUp();
				}
			});
		}else{
			haveGuessRecordView.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 请求竞猜记录
	 */
	private void requestGuessRecordData(){
		LotteryMineProtocol.getInstance().request();
	}
	public void requestGuessRecordDataUp(){
		LotteryMineProtocol.getInstance().request(FactoryFragment.getInstacne().getHandler(),"0");
	}
	public static void updateGuessRecordData(Boolean flag){
		// Stops the refresh indicator before the flag check, so it also stops when the request
		// reports failure.
		haveGuessRecordView.onRefreshComplete();
		if(!flag)return;
		List<LotteryMineData> list = LotteryMineProtocol.getInstance().getLotteries();
		// Clearing and then adding keeps the adapter's list reference valid; an empty response
		// leaves the list empty.
		lotteryMineList.clear();
		lotteryMineList.addAll(list);
		if(haveGuessRecordView.getAdapter()==null){
			haveGuessRecordView.setAdapter(guessListViewAdapter);
		}
		guessListViewAdapter.notifyDataSetChanged();
		if(lotteryMineList.isEmpty())return;
		haveGuessRecordView.onRefreshComplete();
	}

	@Override
	public void onClick(View view) {
		// Runs the base class handling first, then handles the back image and the rule button.
		super.onClick(view);
		if(view == guessBack){
			finish();
		}
		if(view == guessRule){
			startActivity(new Intent(GuessActivity.this,GuessRuleActivity.class));
		}
	}

	//自动更新UI
	@Override
	void updateUi(Message msg) {

	}

	@Override
	void onClicks(View view) {

	}

	//左Btn点击事件实现
	@Override
	void leftTextClick(View view) {

	}

	//右Btn点击事件实现
	@Override
	void rightTextClick() {

	}

	public void onEvent(Object obj) {

	}

}
