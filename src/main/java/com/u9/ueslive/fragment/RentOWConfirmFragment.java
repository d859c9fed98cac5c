/*
 * Shows the result of a successful rent. Once the view is built and its three text views are
 * found, a caller passes the rented code bean to upDate, which fills in the code and its formatted
 * deadline. A long press on the download-address text opens a copy dialog, and a static helper
 * puts trimmed text on the system clipboard.
 */
package com.u9.ueslive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.bean.RentOWCodeBean;
import com.u9.ueslive.utils.TextCopyUtil;
import com.u9.ueslive.utils.TimeUtil;
import com.dalbevia.eslive.R;

/***
 * 租号页面，确认界面
 *
 */
public class RentOWConfirmFragment extends Fragment {
	private View fragmentView;// 主view
	private TextView tv_fragRentConfirm_code;// 显示激活码
	private TextView tv_fragRentConfirm_time;// 显示激活码使用时间
	private TextView tv_fragRentConfirm_downUrl;// 显示下载地址

	// 数据部分
	private RentOWCodeBean rentOWCodeBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, so the container's layout params are not
		// applied. initViews must run before initDatas, because the listener is attached to a view
		// that initViews finds.
		fragmentView = inflater.inflate(R.layout.fragmentview_rentow_confirm,
				null);
		initViews();
		initDatas();
		return fragmentView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		tv_fragRentConfirm_code = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentConfirm_code);
		tv_fragRentConfirm_time = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentConfirm_time);
		tv_fragRentConfirm_downUrl = (TextView) fragmentView
				.findViewById(R.id.tv_fragRentConfirm_downUrl);
	}

	/**
	 * 初始化数据
	 */
	private void initDatas() {
		tv_fragRentConfirm_downUrl
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						TextCopyUtil
								.copyDialog(getActivity(), tv_fragRentConfirm_downUrl);
						// Returning false leaves the long press unconsumed, so Android can still
						// hand it to other long-click handling on the view.
						return false;
					}
				});
	}

	/**
	 * 刷新页面数据，获取激活码成功
	 *
	 * @param rentOWCodeBean
	 */
	public void upDate(RentOWCodeBean rentOWCodeBean) {
		System.out.println("租号成功的:"+rentOWCodeBean);
		// This relies on onCreateView having run already; before that, the text view fields are
		// null and this line throws.
		tv_fragRentConfirm_code.setText(rentOWCodeBean.getCode());
		tv_fragRentConfirm_time.setText(TimeUtil.getTime(rentOWCodeBean.getDeadline()));
	}
	/**
	 * 复制到剪贴板方法
	 *
	 * @param str
	 */
	@SuppressWarnings("deprecation")
	public static void copy(String str, Context Mcontext) {
		// 得到剪贴板管理器
		android.text.ClipboardManager cmb = (android.text.ClipboardManager) Mcontext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Only leading and trailing whitespace is removed; a null str throws here.
		cmb.setText(str.trim());// 去掉首尾空格符
	}
}
