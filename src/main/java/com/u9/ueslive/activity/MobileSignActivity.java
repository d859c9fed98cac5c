/*
 * Three-step phone registration: enter the number and request an SMS code, enter and verify the
 * code, then set the password twice and register. Each step has a tab button and a layout. onClick
 * collapses them all and reopens the one for the clicked action. onEventMainThread(RegisterEvent)
 * moves forward on success: REQUEST_SMS opens the code step and starts the countdown, VERIFY_SMS
 * opens the password step, and REGISTER moves on to CompileDataActivity. Password fields are
 * checked on blur through onFocusChange and the shared isTrue flag, and checked again on submit.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.RegisterEvent;
import com.u9.ueslive.utils.AnimatorUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.Validation;
import com.u9.ueslive.view.CountDownButton;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

public class MobileSignActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener {

	ImageView signBack;
	Button inputMobile, inputYanzheng, inputPw;// 输入手机号，输入验证码，输入密码。
	LinearLayout inputMobileLayout, inputYanzhengLayout, inputPwLayout;// 手机号条目布局，验证码条目布局，密码条目布局
	EditText editMobile, editYanzheng, setPassWord, checkPassWord, editInvite;// 输入手机号，验证码文本，密码文本，重复密码文本，邀请码文本
	Button sendYanzheng, commitYanzheng, signAccount;// 发送验证码，提交验证码，注册
	LinearLayout userAgreement;
	CheckBox isAgree;

	Button getYanzheng;// 获取验证码
	private boolean isSendCaptcha;
	private boolean isSubmitCaptcha;
	String errorMessage;
	private CountDownButton downButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_sign);
		initMobileSignView();
		
		// Created after initMobileSignView, so getYanzheng is already found when it is handed to
		// init.
		downButton=new CountDownButton();
		downButton.init(this, getYanzheng);
	}

	public void initMobileSignView() {
		signBack = (ImageView) findViewById(R.id.iv_Sign_Back);
		inputMobile = (Button) findViewById(R.id.btn_Sign_InputMobile);
		// The phone step starts as the highlighted tab.
		inputMobile.setTextColor(getResources().getColor(R.color.rectangleblue));
		inputYanzheng = (Button) findViewById(R.id.btn_Sign_InputYanzheng);
		inputPw = (Button) findViewById(R.id.btn_Sign_InputPw);

		inputMobileLayout = (LinearLayout) findViewById(R.id.ll_Sign_InputMobile);
		inputYanzhengLayout = (LinearLayout) findViewById(R.id.ll_Sign_InputYanzheng);
		inputPwLayout = (LinearLayout) findViewById(R.id.ll_Sign_SetPw);

		editMobile = (EditText) findViewById(R.id.et_Sign_EditMobile);
		sendYanzheng = (Button) findViewById(R.id.btn_Sign_SendYanzheng);
		isAgree = (CheckBox) findViewById(R.id.cb_Sign_IsAgree);

		editYanzheng = (EditText) findViewById(R.id.et_Sign_EditYanzheng);
		getYanzheng = (Button) findViewById(R.id.fl_Sign_GetYanzheng);// 获取验证码
		editInvite = (EditText) findViewById(R.id.et_Sign_EditInviteCode);

		commitYanzheng = (Button) findViewById(R.id.btn_Sign_CommitYanzheng);

		setPassWord = (EditText) findViewById(R.id.et_Sign_SetPw);
		checkPassWord = (EditText) findViewById(R.id.et_Sign_CheckPw);
		signAccount = (Button) findViewById(R.id.btn_Sign_Signs);

		userAgreement = (LinearLayout) findViewById(R.id.ll_Sign_AgreeContent);

		setListener();
	}

	private void setListener() {
		signBack.setOnClickListener(this);
		getYanzheng.setOnClickListener(this);
		sendYanzheng.setOnClickListener(this);
		commitYanzheng.setOnClickListener(this);
		signAccount.setOnClickListener(this);
		userAgreement.setOnClickListener(this);

		// Focus listeners drive the on-blur password checks in onFocusChange.
		setPassWord.setOnFocusChangeListener(this);
		checkPassWord.setOnFocusChangeListener(this);

		// Both watchers have empty bodies, so typing triggers no checks.
		setPassWord.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		checkPassWord.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==signBack){
			finish();
		}
		// Starts the countdown and returns before the step reset below, so the visible step does
		// not change.
		if (v == getYanzheng) {
			downButton.start();
			return;
		}
		// Opens the agreement page and returns without touching the steps.
		if (v==userAgreement) {
			U9Utils.getInstance().openWebPages("http://agreement.example/user-agreement.shtml");
			return;
			
		}

		// Every click that reaches here first greys all three tabs and hides all three layouts.
		// The matching case below reopens only its own step.
		inputMobile.setTextColor(getResources().getColor(R.color.linecolor));
		inputMobileLayout.setVisibility(View.GONE);
		inputYanzheng.setTextColor(getResources().getColor(R.color.linecolor));
		inputYanzhengLayout.setVisibility(View.GONE);
		inputPw.setTextColor(getResources().getColor(R.color.linecolor));
		inputPwLayout.setVisibility(View.GONE);
		if (v == inputMobile) {
			inputMobile.setTextColor(getResources().getColor(
					R.color.rectangleblue));
			inputMobileLayout.setVisibility(View.VISIBLE);
			inputYanzhengLayout.setVisibility(View.GONE);
			inputPwLayout.setVisibility(View.GONE);
		}

		switch (v.getId()) {
		// Checks run in order: number not empty, number format, agreement ticked. The step only
		// advances when a successful REQUEST_SMS event arrives.
		case R.id.btn_Sign_SendYanzheng:// 发送验证码
			inputMobileLayout.setVisibility(View.VISIBLE);
			inputMobile.setTextColor(getResources().getColor(
					R.color.rectangleblue));
			if (editMobile.getText().toString().length() == 0) {
				showToast("手机号不能为空");
				AnimatorUtils.shakeAnimation(editMobile);
				return;
			}
			if (!Validation.isPhoneNum(editMobile.getText().toString())) {
				showToast("手机号格式错误");
				AnimatorUtils.shakeAnimation(editMobile);
				return;
			}
			if(!isAgree.isChecked()){
				showToast("您未同意《星河电竞用户协议》");
				return;
			}
			// A thrown exception is printed and dropped, leaving the screen on the phone step with
			// no message.
			try {
				RyPlatform
						.getInstance()
						.getUserCenter()
						.requestRegisterSms(editMobile.getText().toString(),editMobile.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.btn_Sign_CommitYanzheng:// 验证验证码
			inputYanzhengLayout.setVisibility(View.VISIBLE);
			inputYanzheng.setTextColor(getResources().getColor(
					R.color.rectangleblue));
			// An empty code gets its own message before the format check by Validation.isCaptcha.
			if (editYanzheng.getText().toString().length() == 0) {
				showToast("验证码不能为空");
				AnimatorUtils.shakeAnimation(editYanzheng);
				return;
			}
			if(!Validation.isCaptcha(editYanzheng.getText().toString())){
				showToast("验证码格式错误");
				return;
			}
			try {
				// Success comes back as VERIFY_SMS and opens the password step.
				RyPlatform.getInstance().getUserCenter().verifyRegisterSms(editYanzheng.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_Sign_Signs:// 完成注册
			inputPwLayout.setVisibility(View.VISIBLE);
			inputPw.setTextColor(getResources().getColor(R.color.rectangleblue));
			// An empty first password gets its own message. After that, each field goes through
			// validatePwd, which marks it red or white, and finally the two must match exactly.
			if (setPassWord.getText().toString().length() == 0) {
				showToast("密码不能为空");
				AnimatorUtils.shakeAnimation(setPassWord);
				return;
			}
			if(!validatePwd(setPassWord)){
				return;
			}
			if(!validatePwd(checkPassWord)){
				return;
			}
			if (!setPassWord.getText().toString()
					.equals(checkPassWord.getText().toString())) {
				showToast("两次密码填写不一致");
				AnimatorUtils.shakeAnimation(checkPassWord);
				checkPassWord
						.setBackgroundResource(R.drawable.rectangle_red);
				return;
			}
			try {
				// Sends the phone, the password, the phone again, the invite code and the SMS
				// code, in that order. The invite field is never checked, so it may be empty.
				RyPlatform.getInstance().getUserCenter()
						.register(editMobile.getText().toString(),setPassWord.getText().toString(),editMobile.getText().toString(),editInvite.getText().toString() ,editYanzheng.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows only the code step and highlights its tab; called when REQUEST_SMS succeeds.
	 */
	private void showInputCaptcha() {
		inputYanzheng.setTextColor(getResources().getColor(
				R.color.rectangleblue));
		inputMobile.setTextColor(getResources().getColor(R.color.linecolor));
		inputPw.setTextColor(getResources().getColor(R.color.linecolor));
		inputYanzhengLayout.setVisibility(View.VISIBLE);
		inputMobileLayout.setVisibility(View.GONE);
		inputPwLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows only the password step and highlights its tab; called when VERIFY_SMS succeeds.
	 */
	private void showPwd() {
		inputYanzheng.setTextColor(getResources().getColor(R.color.linecolor));
		inputMobile.setTextColor(getResources().getColor(R.color.linecolor));
		inputPw.setTextColor(getResources()
				.getColor(R.color.rectangleblue));
		inputPwLayout.setVisibility(View.VISIBLE);
		inputMobileLayout.setVisibility(View.GONE);
		inputYanzhengLayout.setVisibility(View.GONE);
	}

	/**
	 * Result of the last blur check on setPassWord, which gates the blur check on checkPassWord.
	 * It starts false, so leaving the confirm field before ever leaving the first field checks
	 * nothing.
	 */
	private  boolean isTrue;
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Checks run only when a field loses focus, not when it gains it.
		if (!hasFocus) {
			if (v == setPassWord) {
				isTrue=validatePwd((EditText) v);
			}
			if (v == checkPassWord && isTrue) {
				if (!validatePwd((EditText) v)) {
					return;
				}
				// Compared as exact strings, so "abc123" and "abc124" fail here even though both
				// pass validatePwd.
				if (!setPassWord.getText().toString()
						.equals(checkPassWord.getText().toString())) {
					showToast("两次密码填写不一致");
					AnimatorUtils.shakeAnimation(checkPassWord);
					checkPassWord.setBackgroundResource(R.drawable.rectangle_red);
					return;
				}

			}

		}
	}
	/**
	 * Returns Validation.isPassword for the field's text. On failure it shows a toast, paints the
	 * field red and shakes it. On success it paints the field white, which also clears a red mark
	 * left by an earlier mismatch.
	 */
	private boolean validatePwd(EditText editText){
		if (!Validation.isPassword(editText.getText().toString())) {
			showToast("请输入6-12位数字和字母的组合");
			editText.setBackgroundResource(R.drawable.rectangle_red);
			AnimatorUtils.shakeAnimation(editText);
			return false;
		}
		editText.setBackgroundResource(R.drawable.rectangle_white);
		return true;
	}

	/**
	 * Catch-all subscriber that receives posted events of any type and does nothing with them.
	 */
	public void onEvent(Object event) {
		
	}
	
	public void onEventMainThread(RegisterEvent event) {
		Log.e("tag",event.getErrorMessage());
		if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
			
			// Only successful events reach this switch; any failure shows the server message
			// instead.
			switch (event.getEventCode()) {
			case VERIFY_SMS:
				
				showPwd();
				break;
			case REQUEST_SMS:
				
				showInputCaptcha(); 
				// The countdown on getYanzheng starts only once the server has accepted the SMS
				// request.
				downButton.start();
				break;
			case REGISTER:
				Intent intent = new Intent(MobileSignActivity.this,
						CompileDataActivity.class);
				// Passes on the caller's login_ok_skip_key, defaulting to 0, so the next screen
				// sees the same value.
				intent.putExtra("login_ok_skip_key", getIntent().getIntExtra("login_ok_skip_key", 0));
				startActivity(intent);
				// The transition is set right after startActivity so it applies to that launch.
				overridePendingTransition(R.anim.start_in_from_right,
						R.anim.start_out_from_right);
				finish();
				break;
			default:
				break;
			}
			
		}else{
			showToast(event.getErrorMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register in onCreate, so a destroyed screen stops receiving RegisterEvent.
		EventBus.getDefault().unregister(this);
	}

	@Override
	void leftTextClick(View v) {

	}

	@Override
	void rightTextClick() {
	}

	@Override
	void updateUi(Message msg) {

	}


	@Override
	void onClicks(View v) {

	}

}
