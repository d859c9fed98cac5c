/*
 * Shows a list backed by MarkAdapter with a result line under it. The adapter is given the
 * inherited handler, and updateUi shows the string from any message whose what is 4096. The title
 * bar has a left back label and a middle title, and its right label is hidden.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.u9.ueslive.adapter.MarkAdapter;
import com.dalbevia.eslive.R;

public class MarkActivity extends BaseActivity{
	private ListView list_mark;
	private TextView tv_result;
	private MarkAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mark);
		initViews();
	}


	private void initViews(){
		// Runs BaseActivity's setup before the inherited title bar fields below are used.
		initView();
		left_text.setText(getResources().getString(R.string.title_left2));
		right_text.setVisibility(View.INVISIBLE);
		right_text.setText("");
		title_middle_framelayout.setVisibility(View.GONE);
		middle_text.setVisibility(View.VISIBLE);
		middle_text.setText(getResources().getString(R.string.mark_title));


		tv_result = (TextView) findViewById(R.id.mark_result);
		list_mark = (ListView)findViewById(R.id.mark_list);
		adapter = new MarkAdapter(MarkActivity.this, handler);
		list_mark.setAdapter(adapter);
	}

	@Override
	void leftTextClick(View v) {
		// The left label only closes this screen.
		finish();
	}

	@Override
	void rightTextClick() {

	}

	@Override
	void onClicks(View v) {

	}

	@Override
	void updateUi(Message msg) {
		// result text posted by the adapter
		if(msg.what == 4096){
			// The cast expects msg.obj to be a String for this code, and messages with any other
			// what are ignored.
			String result = (String)msg.obj;
			tv_result.setText(result);
		}
	}
}
