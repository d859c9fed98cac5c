/*
 * Shows the community-updates screen: onCreate inflates its layout and wires the back icon to
 * normal back navigation. Swipe-back is on, and the base-class click and update hooks do nothing
 * here.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalbevia.eslive.R;

/**
 * @Description: 社区动态
 */
public class MyCommuNewActivity extends BaseActivity {

	private void initViews() {

		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCommuNewActivity.this.onBackPressed();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_commu_new);

		// Must follow setContentView, since findViewById only finds views in the inflated layout.
		initViews();
	}

	@Override
	public boolean isSupportSwipeBack() {
		return true;
	}

	@Override
	void onClicks(View v) {

	}

	@Override
	void rightTextClick() {

	}

	@Override
	void leftTextClick(View v) {

	}

	@Override
	void updateUi(Message message) {

	}
}
