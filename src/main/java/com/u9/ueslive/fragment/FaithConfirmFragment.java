/*
 * Shows a confirmation screen for the faith choice already picked in PersonFaithActivity: two
 * round images of the chosen item's head image and a caption joining its team and name with the
 * logged-in user's nickname. When attached to a PersonFaithActivity it takes that activity's
 * handlers, and the confirm button posts a message with what 103 to it, leaving the activity to
 * act. Android calls onAttach before onCreateView, so the handler is set before the click listener
 * exists.
 */
package com.u9.ueslive.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.activity.PersonFaithActivity;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

/**
 * 确定信仰
 */
public class FaithConfirmFragment extends Fragment {
	
	private View fragmentView;
	private FaithBean faithBean;
	private RoundImageView riv_FaithConfim_big;
	private RoundImageView riv_FaithConfim_small;
	private TextView tv_FaithConfirm_nickName;
	private Button btn_confirm_ok;
	/**
	 * Taken from the host activity in onAttach; stays null when the host is any other kind of
	 * activity.
	 */
	private Handler handler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragmentview_confirm_faith, null);
		initViews();
		initDatas();
		return fragmentView;
	}
	
	private void initViews() {
		riv_FaithConfim_big = (RoundImageView) fragmentView.findViewById(R.id.riv_FaithConfim_big);
		riv_FaithConfim_small = (RoundImageView) fragmentView.findViewById(R.id.riv_FaithConfim_small);
		tv_FaithConfirm_nickName = (TextView) fragmentView.findViewById(R.id.tv_FaithConfirm_nickName);
		btn_confirm_ok = (Button) fragmentView.findViewById(R.id.btn_confirm_ok);
		
	}
	
	private void initDatas() {
		btn_confirm_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 103;
				handler.sendMessage(msg);
			}
		});
		
		String name = RyPlatform.getInstance().getUserCenter().getAccount().getNickName();
		// The selection is read from the host, so the host must be a PersonFaithActivity whose
		// selection is made before this view is created.
		faithBean = ((PersonFaithActivity)getActivity()).getFaithBeanSelect();
		UIUtils.getBitmapUtils().display(riv_FaithConfim_big, faithBean.getHead());
		UIUtils.getBitmapUtils().display(riv_FaithConfim_small, faithBean.getHead());
		// With team "A", name "B" and nickname "C" the caption reads "AB、C".
		tv_FaithConfirm_nickName.setText(faithBean.getTeam() + faithBean.getName() + "、" + name);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof PersonFaithActivity){
			this.handler = ((PersonFaithActivity)activity).handlers;
		}
	}

}
