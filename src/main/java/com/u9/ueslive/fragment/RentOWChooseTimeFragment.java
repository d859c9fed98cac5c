/*
 * Lets a user pick how many hours to rent an account for and request an activation code for that
 * length. The hosting RentOWActivity supplies a Handler in onAttach, and the login and get-code
 * clicks post message codes to it. Views are bound in initViews and listeners in initDatas, and
 * update refreshes the login state, the user's score and the per-hour price. Those values are
 * shared with a TextWatcher on the hours field, which checks each edit against the score and a
 * 72-hour cap and rolls rejected edits back. setNeedScore then sets the cost text and enables or
 * disables the plus and minus buttons.
 */
package com.u9.ueslive.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.activity.RentOWActivity;
import com.u9.ueslive.activity.SignLoginActivity;
import com.u9.ueslive.activity.WebActivity;
import com.u9.ueslive.bean.RentOWCreditBean;
import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

/***
 * 租号页面，选择时间
 *
 */
public class RentOWChooseTimeFragment extends Fragment {
	private View fragmentView;// 主view
	private LinearLayout linear_rentOwChoose_login;// 没登陆界面
	private LinearLayout linear_rentOwChoose_myScore;// 登陆成功，显示U菜花
	private TextView tv_rentOwChoose_myScore;// 显示我的分数

	private EditText et_fragRentChoose_long;// 显示时间长度
	private Button btn_fragRentChoose_getCode;// 获取激活码的按钮
	private TextView tv_fragRentChoose_rules;// 条款规则
	private ImageView btn_fragRentChoose_plus, btn_fragRentChoose_minus;// 修改时间的加减按钮

	private TextView tv_fragRentChoose_needScore;// 需要U菜花多少
	private TextView tv_fragRentChoose_leftNum;// 剩余可租数量

	/**
	 * Stays null unless the host activity is a RentOWActivity; both click handlers that post
	 * messages use it without a null check.
	 */
	private Handler hander;

	// 数据部分
	private int perHourScore = 0;// 一小时需要多少分
	/**
	 * Read from the user center only while logged in, so after a logout it keeps the last value
	 * seen.
	 */
	private int score;// 当前用户有多少分
	private RentOWCreditBean rentOWCreditBean;
	private boolean isLogin;// 是否已经登录

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The handler is taken from the activity's own field, so messages from this fragment reach
		// whatever the activity's handler does with codes 201 and 109.
		if (activity instanceof RentOWActivity)
			hander = ((RentOWActivity) activity).handlers;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragmentview_rentow_choose,
				null);
		initViews();
		initDatas();
		return fragmentView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		linear_rentOwChoose_login = (LinearLayout) fragmentView
				.findViewById(R.id.linear_rentOwChoose_login);
		linear_rentOwChoose_myScore = (LinearLayout) fragmentView
				.findViewById(R.id.linear_rentOwChoose_myScore);
		tv_rentOwChoose_myScore = (TextView) fragmentView
				.findViewById(R.id.tv_rentOwChoose_myScore);

		btn_fragRentChoose_plus = (ImageView) fragmentView
				.findViewById(R.id.iv_fragRentChoose_plus);
		btn_fragRentChoose_plus
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field counts as nothing chosen, so plus and minus both restore 1
				// instead of parsing.
				if (TextUtils.isEmpty(et_fragRentChoose_long.getText()
						.toString())) {
					et_fragRentChoose_long.setText("1");
				} else {
					int value = Integer.valueOf(et_fragRentChoose_long.getText()
							.toString());
					et_fragRentChoose_long.setText((++value) + "");
				}
			}
		});

		btn_fragRentChoose_minus = (ImageView) fragmentView
				.findViewById(R.id.iv_fragRentChoose_minus);
		btn_fragRentChoose_minus
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_fragRentChoose_long.getText()
						.toString())) {
					et_fragRentChoose_long.setText("1");
				} else {
					int value = Integer.valueOf(et_fragRentChoose_long.getText()
							.toString());
					et_fragRentChoose_long.setText((--value) + "");
				}
			}
		});

		// The listeners above read this field only when clicked, which is after this assignment
		// has run.
		et_fragRentChoose_long = (EditText) fragmentView
				.findViewById(R.id.et_fragRentChoose_long);

		btn_fragRentChoose_getCode = (Button) fragmentView
				.findViewById(R.id.btn_fragRentChoose_getCode);
		tv_fragRentChoose_rules = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentChoose_rules);
		tv_fragRentChoose_needScore = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentChoose_needScore);
		tv_fragRentChoose_leftNum = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentChoose_leftNum);
	}

	/**
	 * 初始化数据
	 */
	private void initDatas() {
		// 监听租赁时间
		et_fragRentChoose_long.setText("1");
		// Each setText call inside this watcher runs the watcher again, so a reset value is
		// checked and priced by a nested call.
		et_fragRentChoose_long.addTextChangedListener(new TextWatcher() {
			int value;
			int beforeValue;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				System.out.println("edit改变中：" + s + ":start:" + start
						+ ":before:" + before + ":count:" + count);
				if (TextUtils.isEmpty(s)) {
					value = 0;
					setNeedScore(0);
				} else {
					value = Integer.valueOf(s.toString());
				}

				// More than two digits is refused outright and reset to 1, which keeps the value
				// under three digits before the 72-hour check runs.
				if (et_fragRentChoose_long.getText().toString().length() > 2) {
					showToast("乖，别调皮~");
					et_fragRentChoose_long.setText("1");
				}

				// Example: with perHourScore 10 and score 55, typing 6 costs 60, which is more
				// than 55, so the field goes back to the previous value, 5.
				if (perHourScore * value <= score && value >= 0) {
					if (value <= 72) {
						setNeedScore(value);
					} else {
						showToast("最多租号72小时");
						// Rolls back to the value recorded in beforeTextChanged instead of
						// clamping to 72.
						et_fragRentChoose_long.setText(String.valueOf(beforeValue));
					}
				} else {
					System.out.println("修改text：" + perHourScore + "::" + value + "::"
							+ score);
					et_fragRentChoose_long.setText(String.valueOf(beforeValue));
					showToast("U菜花不足");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				System.out.println("edit改变前：" + s + ":start:" + start + ":after:"
						+ after);
				if (TextUtils.isEmpty(s)) {
					// An empty previous text is treated as 1, so a rejected edit made on an empty
					// field falls back to 1.
					beforeValue = 1;
				} else {
					beforeValue = Integer.parseInt(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				System.out.println("edit改变后：" + s);
				if (!TextUtils.isEmpty(et_fragRentChoose_long.getText())) {
					// Places the cursor after as many characters as the last parsed value has
					// digits, which keeps it at the end of the number.
					et_fragRentChoose_long.setSelection(String.valueOf(value)
							.length());
				}
			}
		});

		// Runs after the watcher is attached, so the reset to 1 inside update is priced by the
		// watcher; perHourScore is still 0 at this point.
		update(null, 0);

		linear_rentOwChoose_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SignLoginActivity.class);
				// Request code 1 and this extra go to the login screen.
				intent.putExtra("login_ok_skip_key", 3);
				Message message = new Message();
				message.what = 201;
				hander.sendMessage(message);
				startActivityForResult(intent, 1);
			}
		});

		btn_fragRentChoose_getCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin) {
					try {
						int count = Integer.parseInt(et_fragRentChoose_long
								.getText().toString());
						// Zero or a negative count is refused before any request is made.
						if (count < 1) {
							showToast("请重新选择");
						} else {
							// The raw field text is sent as the number of hours; message 109 is
							// posted only after this call returns.
							RyPlatform
							.getInstance()
							.getUserCenter()
							.getRentCode(
									et_fragRentChoose_long.getText()
									.toString());
							Message message = new Message();
							message.what = 109;
							hander.sendMessage(message);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
						showToast("请重新选择");
					}
				} else {
					showToast("无法获取");
				}
			}
		});

		tv_fragRentChoose_rules.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						WebActivity.class);
				intent.putExtra("url", "http://portal.example/201608/526506.shtml");
				startActivity(intent);
			}
		});
	}

	/**
	 * 显示Toast
	 * @param content 内容
	 */
	private void showToast(String content) {
		Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 根据时间，显示需要分数
	 *
	 * @param time
	 */
	private void setNeedScore(int time) {
		System.out.println("设置需求分数+" + time);
		if (isLogin){
			// Cost is price times hours, for example 10 per hour over 3 hours shows 30; logged-out
			// users see a fixed figure.
			tv_fragRentChoose_needScore.setText(perHourScore * time + "U菜花");
		}else{
			tv_fragRentChoose_needScore.setText("1000"+"U菜花");
		}
		// Minus is disabled at 1 hour or less.
		if (time < 2) {
			btn_fragRentChoose_minus.setBackgroundResource(R.color.gray_heavy);
			btn_fragRentChoose_minus.setEnabled(false);
			btn_fragRentChoose_minus.setClickable(false);
		} else {
			btn_fragRentChoose_minus.setEnabled(true);
			btn_fragRentChoose_minus.setClickable(true);
			btn_fragRentChoose_minus.setBackgroundResource(R.color.blue);
		}
		// Plus is enabled only if one more hour is affordable and the cap is not reached: with
		// price 10, score 30 and 3 hours, the next hour costs 40, so plus is disabled.
		if (time != 72 && (time + 1) * perHourScore <= score) {
			btn_fragRentChoose_plus.setEnabled(true);
			btn_fragRentChoose_plus.setClickable(true);
			btn_fragRentChoose_plus.setBackgroundResource(R.color.blue);
		} else {
			btn_fragRentChoose_plus.setBackgroundResource(R.color.gray_heavy);
			btn_fragRentChoose_plus.setEnabled(false);
			btn_fragRentChoose_plus.setClickable(false);
		}
	}

	/**
	 * 刷新界面上的数据，一小时需求分数，剩余可租账号
	 *
	 * @param rentOWCreditBean
	 */
	public void update(RentOWCreditBean rentOWCreditBean, int what) {
		// Called with null and 0 from initDatas; callers outside this file pass a bean to set the
		// price and stock count.
		System.out.println("选择时间页面，刷新"+rentOWCreditBean+":::"+what);
		isLogin = RyPlatform.getInstance().getUserCenter().isLogined();
		if (isLogin) {
			linear_rentOwChoose_login.setVisibility(View.GONE);
			linear_rentOwChoose_myScore.setVisibility(View.VISIBLE);
			score = RyPlatform.getInstance().getUserCenter().getAccount()
					.getScore();
			tv_rentOwChoose_myScore.setText(String.valueOf(score));
			System.out.println("已登录，显示积分--"+score);
		} else {
			linear_rentOwChoose_login.setVisibility(View.VISIBLE);
			linear_rentOwChoose_myScore.setVisibility(View.GONE);
		}
		// Login state is read a second time here; the controls below are enabled from this value.
		isLogin = RyPlatform.getInstance().getUserCenter().isLogined();
		// The reset goes through the watcher and its price check before the enable flags below are
		// set.
		et_fragRentChoose_long.setText("1");
		et_fragRentChoose_long.setFocusable(isLogin);
		et_fragRentChoose_long.setEnabled(isLogin);
		btn_fragRentChoose_plus.setClickable(isLogin);
		btn_fragRentChoose_plus.setEnabled(isLogin);
		btn_fragRentChoose_minus.setEnabled(isLogin);
		btn_fragRentChoose_minus.setClickable(isLogin);
		// setNeedScore runs after the login-based flags, so it can re-enable or disable plus and
		// minus again based on cost and score.
		if (rentOWCreditBean != null) {
			// The credit string must be an integer, or parseInt throws out of update.
			perHourScore = Integer.parseInt(rentOWCreditBean.getCredit());
			tv_fragRentChoose_leftNum.setText(rentOWCreditBean.getCount() + "个");
			setNeedScore(1);
		}
		// what equal to 1 locks every hour control last, overriding both the login and the cost
		// settings above.
		if (what == 1) {
			et_fragRentChoose_long.setFocusable(false);
			et_fragRentChoose_long.setEnabled(false);
			btn_fragRentChoose_plus.setClickable(false);
			btn_fragRentChoose_plus.setEnabled(false);
			btn_fragRentChoose_minus.setEnabled(false);
			btn_fragRentChoose_minus.setClickable(false);
		}
	}

}
