/*
 * Builds the settings screen: a grid of apps fetched from the server, rows that open web pages or
 * other screens, a cache size label with a clear action, and an update check. Network requests get
 * the activity's handler, and their replies come back as messages that updateUi sorts by their
 * what code. A click on the version row posts a delayed message to that same handler, so the
 * loading dialog and the version request both start from updateUi. The version the user declined
 * is stored through U9Utils and read back at startup to decide whether the update tip icon shows.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u9.ueslive.adapter.AppAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.AppBean;
import com.u9.ueslive.bean.AppData;
import com.u9.ueslive.bean.VersionBean;
import com.u9.ueslive.utils.DataCleanManager;
import com.u9.ueslive.utils.FileUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UpdateUtils;
import com.u9.ueslive.view.NoScroollGridView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
	private NoScroollGridView appView;
	private AppAdapter adapter;
	private List<AppData> appList;
	private LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9;
	private TextView tv_cacheSize;
	/**
	 * Starts as "0M" and falls back to it, so the cache label gets a value even when measuring
	 * throws.
	 */
	private String tempCache = "0M";
	private TextView tvCurrentVersion;
	private ImageView ivVersionTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
	}
	

	private void initViews() {
		initView();
		left_text.setText(getResources().getString(R.string.title_left2));
		right_text.setVisibility(View.INVISIBLE);
		right_text.setText("");
		title_middle_framelayout.setVisibility(View.GONE);
		middle_text.setVisibility(View.VISIBLE);
		middle_text.setText(getResources().getString(R.string.title_setting));

		// The adapter holds this same list, so updateAppList refills it in place and notifies the
		// adapter instead of replacing it.
		appList = new ArrayList<AppData>();
		adapter = new AppAdapter(SettingActivity.this, appList,handler);
		appView = (NoScroollGridView) findViewById(R.id.setting_appgrid);
		appView.setAdapter(adapter);

		layout1 = (LinearLayout) findViewById(R.id.setting_layout1);
		layout2 = (LinearLayout) findViewById(R.id.setting_layout2);
		layout3 = (LinearLayout) findViewById(R.id.setting_layout3);
		layout4 = (LinearLayout) findViewById(R.id.setting_layout4);
		layout5 = (LinearLayout) findViewById(R.id.setting_layout5);
		layout6 = (LinearLayout) findViewById(R.id.setting_layout6);
		layout7 = (LinearLayout) findViewById(R.id.setting_layout7);
		layout8 = (LinearLayout) findViewById(R.id.setting_layout8);
		layout9 = (LinearLayout) findViewById(R.id.setting_layout9);
		tv_cacheSize =(TextView) findViewById(R.id.setting_cachesize);
		tvCurrentVersion = (TextView)findViewById(R.id.tv_Setting_currentVersion);
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
		layout7.setOnClickListener(this);
		layout8.setOnClickListener(this);
		layout9.setOnClickListener(this);
		
		ivVersionTip = (ImageView) findViewById(R.id.version_tip);
		// The tip icon's visibility comes straight from checking the last ignored version, so a
		// version the user declined does not keep the tip lit.
		String ignoredVersion = U9Utils.getInstance().getCurrentIgnoredVersion();
		boolean updateExist = U9Utils.getInstance().checkVersion(ignoredVersion,false);
		ivVersionTip.setVisibility(updateExist ? View.VISIBLE : View.GONE);

		// The reply arrives later on handler as what 8194 with an AppBean, or 8195 on failure,
		// both handled in updateUi.
		U9Application.getTtApi().appList(handler);
		getCacheM();
		// getTotalCacheSize may throw; the catch prints the trace and leaves "0M" for the label.
		try {
			tempCache = DataCleanManager.getTotalCacheSize(SettingActivity.this);
		} catch (Exception e) {
			tempCache = "0M";
			e.printStackTrace();
		}
		tv_cacheSize.setText(tempCache);
		// The version name comes from the package manager and is empty when that lookup fails.
		tvCurrentVersion.setText("当前版本:"+getCurrentVersion());

	}
	
	private long getCacheM(){
		long cc=FileUtil.getCachePath().length()%1024;
		long oo = cc %1024;
		return oo;
	}

	@Override
	void leftTextClick(View v) {
		finish();
	}

	@Override
	void rightTextClick() {
	}

	@Override
	void updateUi(Message msg) {

		// app list loaded
		if (msg.what == 8194) {
			AppBean bean = (AppBean) msg.obj;
			updateAppList(bean);
		}
		// app list failed
		if (msg.what == 8195) {
			updateAppList(null);

		}
		// start version check
		if (msg.what == 4097) {
			// The loading dialog stays up until the version reply (8196) or failure (8197) below
			// dismisses it.
			showLoading("加载中");
			U9Application.getTtApi().updateVersion(handler);
		}
		// version info received
		if (msg.what == 8196) {
			VersionBean bean = (VersionBean) msg.obj;
			String newVersion = bean.getOutput().getVersion();
			// U9Utils decides from the server's version string whether to offer an update; when it
			// does not, only a toast is shown.
			boolean showUpdateTip = U9Utils.getInstance().checkVersion(newVersion, false);
			
			if (showUpdateTip) {	
				StringBuilder sb = new StringBuilder("更新内容：\n");
				List<String> updateLogs = bean.getOutput().getUpdateLogs();
				// Null or empty update logs leave just the header line in the dialog body.
				if (updateLogs != null && !updateLogs.isEmpty()) {
					for (String log : updateLogs) {
						sb.append(log).append("\n");
					}
				}

				showAlertDialog("更新至版本："+newVersion, sb.toString(), 
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								showToast("下载更新");
								U9Utils.getInstance().ignoreVersion("");
								UpdateUtils.update(SettingActivity.this,getResources().getString(R.string.app_name),"http://dota.example/app/ueslive_m.apk");
								
							}
						},new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The declined version is stored through ignoreVersion; initViews
								// later reads the ignored version through getCurrentIgnoredVersion
								// to set the tip icon.
								U9Utils.getInstance().ignoreVersion(newVersion);
							}
						});
			} else {
				toastMsg("当前是最新版本");
			}
			// Runs in both branches, after the dialog or toast has been set up.
			dismissLoading();
		}
		// version check failed
		if (msg.what == 8197) {
			toastMsg("检测失败");
			dismissLoading();
		}
	
	}

	private void updateAppList(AppBean bean) {
		// A null bean or null output, as on the failure path, leaves the current list and grid
		// untouched.
		if (bean != null && bean.getOutput() != null ) {
			if (appList == null) {
				appList = new ArrayList<AppData>();
			}
			appList.clear();
			appList.addAll(bean.getOutput());
			adapter.notifyDataSetChanged();
		}
	}

	public void onEvent(Object arguemt) {

	}

	@Override
	void onClicks(View v) {
		// Rows are matched by identity against the stored layouts; layout4 has no action.
		if (v == layout1) {
			Intent intent = new Intent(SettingActivity.this,
					SettingWebActivity.class);
			// Tag 1 makes SettingWebActivity load the attention page; tag 2 makes it ask the
			// server for the event page address.
			intent.putExtra("tag", 1);
			startActivity(intent);
		} else if (v == layout2) {
			try {
				DataCleanManager.clearAllCache(SettingActivity.this);
				Toast.makeText(SettingActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
				// The label is reset to "0M" only after clearing succeeds; on an exception neither
				// the toast nor the reset happens.
				tv_cacheSize.setText("0M");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == layout3) {
			Intent intent = new Intent(SettingActivity.this,
					SettingWebActivity.class);
			intent.putExtra("tag", 2);
			startActivity(intent);
		} else if (v == layout4) {
		} else if (v == layout5) {
			startActivity(new Intent(SettingActivity.this, com.dalbevia.eslive.activity.AboutUsActivity.class));
		} else if (v == layout6) {
			startActivity(new Intent(SettingActivity.this,FaceBookActivity.class));
		} else if (v == layout7) {
			// The 400 ms delayed message (what 4097) sends the version check through handler to
			// updateUi, which shows loading and sends the request.
			handler.sendEmptyMessageDelayed(4097, 400);
		} else if (v == layout8) {
			startActivity(new Intent(SettingActivity.this, InviteActivity.class));
		} else if (v == layout9) {
			startActivity(new Intent(SettingActivity.this, CoverActivity.class));
		}
	}
	
	
	
	/**
	 * Returns the installed versionName, or "" when getPackageInfo throws NameNotFoundException.
	 */
	private String getCurrentVersion(){
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pinfo.versionName;
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
		
	}
}
