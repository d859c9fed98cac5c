/*
 * Phone-number-and-password login screen that hands the credentials to the platform user center
 * and waits for the result. onCreate sets the layout, registers with EventBus and prepares the
 * views and a reusable Toast. A login click validates the phone and password and starts the login.
 * The outcome arrives later as a LoginEvent: success closes the screen, and failure shows the
 * server's message. The forgot-password link opens ForgetPasswordActivity with request code 1, and
 * this screen also closes when that activity returns the "finish" marker.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.utils.AnimatorUtils;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.Validation;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

public class MobileLoginActivity extends BaseActivity implements View.OnClickListener {

	private ImageView person_mobilelogin_back;
	EditText phoneNum, pwd;
	Button btn;
	ImageView person_mobilelogin_photo;
	Toast toast;
	private TextView forgetPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilelogin);
		// Paired with the unregister in onDestroy; until this runs, onEventMainThread receives no
		// LoginEvent.
		EventBus.getDefault().register(this);
		initMobileLoginView();
		initToast();
	}

	public void initMobileLoginView() {
		person_mobilelogin_back = (ImageView) findViewById(R.id.person_mobilelogin_back);
		pwd = (EditText) findViewById(R.id.person_mobilelogin_editpw);
		phoneNum = (EditText) findViewById(R.id.person_mobilelogin_editmobile);
		forgetPwd = (TextView) this.findViewById(R.id.forget_password);
		btn = (Button) findViewById(R.id.person_mobilelogin_framelayout);
		person_mobilelogin_photo = (ImageView) findViewById(R.id.person_mobilelogin_set);
		person_mobilelogin_back.setOnClickListener(this);
		btn.setOnClickListener(this);
		forgetPwd.setOnClickListener(this);
	}

	/** 登录结果回调 */
	public void onEventMainThread(LoginEvent event) {
		// Only a successful LOGIN event closes the screen; a successful event with any other code
		// is ignored.
		if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {

			if (event.getEventCode() == LoginEvent.EventCode.LOGIN) {

				TaskUtils.getInstance().submitTast("0",
						FactoryFragment.getInstacne().getFragmentActivity());

				// Defaults to 0 when the caller sent no extra; every branch of the switch ends in
				// finish().
				int skip_key = getIntent().getIntExtra(
						"login_ok_skip_key", 0);

				System.out.println("---skip:" + skip_key);
				switch (skip_key) {
				case 0:
					finish();
					break;
				case 1:
					finish();
					break;
				case 2:
					finish();
					break;
				case 3:
					finish();
					break;
				default:
					finish();
					break;
				}
			}
		}else{
			showToast(event.getErrorMessage());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Back is handled before validation, so leaving never needs a valid number.
		if (v == person_mobilelogin_back) {

			finish();
			return;
		}
		// The forgot-password link and the login button both pass through these phone checks, so
		// an empty or malformed number blocks either one.
		if (phoneNum.getText().toString().length() == 0) {
			showToast("请填写手机号");
			AnimatorUtils.shakeAnimation(phoneNum);
			return;
		}
		if (!Validation.isPhoneNum(phoneNum.getText().toString())) {
			showToast("手机号填写有误！");
			AnimatorUtils.shakeAnimation(phoneNum);
			return;
		}
		switch (v.getId()) {
		case R.id.forget_password:
			// Request code 1 is what onActivityResult matches to close this screen too.
			Intent mIntent = new Intent(this, ForgetPasswordActivity.class);
			mIntent.putExtra("mobilecode", phoneNum.getText().toString());
			startActivityForResult(mIntent, 1);
			break;
		case R.id.person_mobilelogin_framelayout:
			if (pwd.getText().toString().length() == 0) {
				showToast("密码不能为空！");
				AnimatorUtils.shakeAnimation(pwd);
				return;
			}
			if (!Validation.isPassword(pwd.getText().toString())) {
				showToast("请填写6-12位数字和字母组合");
				return;
			}

			// No result is read here; success or failure comes back through onEventMainThread.
			RyPlatform.getInstance().getUserCenter()
					.login(phoneNum.getText().toString(), pwd.getText().toString());

			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the child finishes without setting a result.
		String finish = data != null ? data.getStringExtra("finish") : null;
		if (requestCode == 1 && finish != null && finish.equals("finish")) {

			finish();
			
		}
	};
	@Override
	void rightTextClick() {
	}

	@Override
	void leftTextClick(View v) {
	}

	@Override
	void updateUi(Message msg) {
	}

	public void popupToast() {
		View toastRoot = LayoutInflater.from(this).inflate(
				R.layout.view_loginsign_pop, null);
		// Reuses the Toast created in initToast, so initToast must run first.
		toast.setView(toastRoot);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public void initToast() {
		toast = new Toast(
				this.getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides any toast still showing once the screen leaves the foreground.
		toast.cancel();
	}

	@Override
	void onClicks(View v) {

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
