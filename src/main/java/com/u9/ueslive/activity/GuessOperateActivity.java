/*
 * Hosts a GuessFragment in the activity's frame layout and hands it the matchId extra from the
 * launching Intent. initGuessView must run before postMatchId, because it creates the fragment
 * that postMatchId calls setMatchId on. The back image finishes the activity.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.GuessFragment;
import com.u9.ueslive.interfaces.BackHandledInterface;
import com.dalbevia.eslive.R;

/**
 * 竞猜操作页面
 */
public class GuessOperateActivity extends BaseActivity implements View.OnClickListener, BackHandledInterface{

	ImageView guessOperateBack;//选择开奖方式返回

	GuessFragment guessFragment;//开奖方式碎片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guesses);
		initGuessView();

        postMatchId();
	}

    private void postMatchId(){
        Intent intent = getIntent();
        // If the launching Intent has no matchId extra, this is null and is passed to the fragment
        // unchanged.
        String matchId = intent.getStringExtra("matchId");
        guessFragment.setMatchId(matchId);
    }

	public void initGuessView(){
		guessOperateBack = (ImageView) findViewById(R.id.iv_GuessOperate_Back);
		// The fragment gets its mode before the transaction commits, so the mode is already set
		// when the fragment is attached.
		guessFragment = new GuessFragment();
		guessFragment.setMode(0);
		FragmentManager fm = getSupportFragmentManager();//这里用的是Support(getSupportFragmentManager)
		//开启事务
		FragmentTransaction ft = fm.beginTransaction();
		//替换
		ft.replace(R.id.fl_ActivityGuess_Layout,guessFragment);
		//提交事务
		ft.commit();
		
		guessOperateBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view == guessOperateBack){
			finish();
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

	/**
	 * Empty, so selections reported through BackHandledInterface are ignored here.
	 */
	@Override
	public void setSelectedFragment(BaseFragment fragment) {

	}
}
