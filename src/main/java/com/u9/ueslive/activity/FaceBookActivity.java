/*
 * Collects feedback text and a contact entry, checks that both are non-empty and that a user is
 * logged in, then posts them to Contants.MESSAGE_BACK. The request also carries the app version
 * and U9Application.value(), with the session access token in the authorization header. A response
 * code of 200 clears the inputs and shows a dialog that closes the screen when dismissed. Any
 * other code shows the server's message instead.
 */
package com.u9.ueslive.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.DeviceUtil2;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FaceBookActivity extends BaseActivity{

	private EditText et_content;
	private EditText et_phone;
	private TextView btn_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facebook);
		initViews();
	}

	/**
	 * The inherited initView() runs before the inherited title-bar fields below are configured.
	 */
	private void initViews() {
		initView();
		findViewById(R.id.relative_face_detail_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		left_text.setText(getResources().getString(R.string.title_left2));
		right_text.setVisibility(View.INVISIBLE);
		right_text.setText("");
		title_middle_framelayout.setVisibility(View.GONE);
		middle_text.setVisibility(View.VISIBLE);
		middle_text.setText(getResources().getString(R.string.facebook_title));
		et_content = (EditText) findViewById(R.id.facebook_edit_content);
		et_phone = (EditText) findViewById(R.id.facebook_edit_num);
		btn_submit = (TextView) findViewById(R.id.facebook_submit);
		// The activity itself is the listener, and onClicks compares the clicked view against
		// btn_submit by reference.
		btn_submit.setOnClickListener(this);
	}

	@Override
	void leftTextClick(View view) {
		finish();
	}

	@Override
	void updateUi(Message msg) {
		// For 8192 it toasts, clears both fields and hides loading; 8193 toasts and hides loading;
		// any other value is ignored.
		if(msg.what == 8192){
			toastMsg("提交信息成功");
			et_content.setText("");
			et_phone.setText("");
			dismissLoading();
		}else if(msg.what ==8193){
			toastMsg("提交信息失败");
			dismissLoading();
		}
	}

	@Override
	void rightTextClick() {

	}

	@Override
	void onClicks(View view) {
		if(view == btn_submit){
			//提交信息
			submitInfo();
		}
	}

	private void submitInfo() {
		// Inputs are trimmed, so whitespace-only input such as "   " becomes "" and fails the
		// check. Content is checked before contact, so only one prompt appears at a time.
		String content = et_content.getText().toString().trim();
		String phone = et_phone.getText().toString().trim();
		if(TextUtils.isEmpty(content)){
			toastMsg("请填写反馈内容");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			toastMsg("请填写联系方式");
			return;
		}
		// Loading is shown before the login check, so the not-logged-in branch must dismiss it
		// again.
		showLoading("加载中");
		if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
			dismissLoading();
			toastMsg("请先登录");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("content", content);
		params.put("mobile", phone);
		//版本
		String versionName = DeviceUtil2.getAppVersion(this);
		params.put("version", versionName);
		params.put("_secdata", U9Application.value());

		// The header value stays empty unless a session is logged in.
		String token = "";

		if (RyPlatform.getInstance().getUserCenter().isLogined()) {
			token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
		}

		System.out.println("");

		OkGo.<String>post(Contants.MESSAGE_BACK)
				.headers(Contants.AUTHORIZATION, token)
				.params(params)
				.execute(new StringCallback() {
					@Override

					public void onSuccess(Response<String> response) {

						try {
							System.out.println("MessageTask:" + response.body());
							Gson gson = new Gson();





							// A body that isn't JSON or lacks an integer "code" throws into the
							// catch below, which only prints the stack trace.
							JSONObject jsonObject = new JSONObject(response.body());
							dismissLoading();
							int code = jsonObject.getInt("code");
								if(code==200) {
									et_content.setText("");
									et_phone.setText("");

									MyConfirmAlertDialog alertDialog = new MyConfirmAlertDialog(FaceBookActivity.this, "提示", "提交成功！");
									// Finishing waits for the dialog's dismissal, so the user sees
									// the confirmation first.
									alertDialog.setDismisListener(new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialogInterface) {
											finish();
										}
									}).show();
								}else{
									// The inputs keep their text here, so the user can edit and
									// resend.
									MyConfirmAlertDialog alertDialog = new MyConfirmAlertDialog(FaceBookActivity.this, "提示", jsonObject.getString("message"));
									alertDialog.show();
								}



						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// Network or HTTP failures hide loading and toast, leaving the inputs
						// intact.
						dismissLoading();
						toastMsg("提交信息失败");
					}
				});

	}

	@Override
	public boolean isSupportSwipeBack() {
		return true;
	}
}
