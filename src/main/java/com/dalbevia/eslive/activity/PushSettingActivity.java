/*
 * Lets the user switch push messages on or off with one image button. A click flips the button
 * image at once, then calls enable or disable on the PushAgent from a new thread. The register and
 * unregister callbacks post updateStatus through the shared handler, so the image is reset on the
 * UI thread to the state the agent reports.
 */
package com.dalbevia.eslive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.dalbevia.eslive.R;
import com.dalbevia.eslive.util.UtilMethod;

public class PushSettingActivity extends AbActivity {

	protected static final String TAG = PushSettingActivity.class.getSimpleName();
	
	private ImageButton pushSetBtn;
	  
	private PushAgent mPushAgent;
	  
	/**
	 * Seeded from the agent in onCreate and inverted on each click, so it can differ from the
	 * agent's real state until a callback arrives.
	 */
	private boolean isEnable;
	
	/**
	 * Created with the activity on the UI thread, so runnables posted to it from the push
	 * callbacks run there.
	 */
	public Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.push_setting_layout);
		setLogo(R.drawable.top_bg);
		setTitleText(getResources().getString(R.string.setting_title));
		setTitleLayoutBackground(R.drawable.button_selector_back);
		setTitleTextMargin(0, 0, 200, 0);
		
		pushSetBtn = (ImageButton)findViewById(R.id.push_img_btn);
		UtilMethod.enlargeClickArea(pushSetBtn, 40);
		
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		
		isEnable = mPushAgent.isEnabled();
		pushSetBtn.setImageResource(isEnable ? R.drawable.open_button : R.drawable.close_button);
		
		pushSetBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The image is set from this local flag straight away, before the background call
				// has finished.
				isEnable = !isEnable;
				
				pushSetBtn.setImageResource(isEnable ? R.drawable.open_button : R.drawable.close_button);
				
				// Enabling or disabling push is done off the UI thread
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						
						// The branch goes by the agent's own state, not by isEnable: enable is
						// called only when the agent is disabled and the device is not registered,
						// and disable is called in every other case.
						if (!mPushAgent.isEnabled() && !UmengRegistrar.isRegistered(PushSettingActivity.this)) {  
							mPushAgent.enable(mRegisterCallback);  
						} else {
							mPushAgent.disable(mUnregisterCallback);
						}  
						
						
					}
				}).start();
			}
		});
	}
	
	public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() { 
		        @Override      
		        public void onRegistered(String registrationId) {    
		        	// The button is touched only through handler.post, so the view is updated on
		        	// the UI thread whichever thread calls back.
		        	handler.post(new Runnable() {
						
						@Override
						public void run() {
							updateStatus();
						}
					});
		        }    
	}; 
	
	public IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {  
	        @Override      
	        public void onUnregistered(String registrationId) {  
	        	
	        	handler.post(new Runnable() {
					
					@Override
					public void run() {
						updateStatus();
					}
				});  
	        	
	        }  
	}; 
	
	/**
	 * Replaces the image set in onClick with the state the agent now reports, and makes the button
	 * clickable.
	 */
	private void updateStatus() {
		pushSetBtn.setImageResource(mPushAgent.isEnabled() ? R.drawable.open_button : R.drawable.close_button);  
		pushSetBtn.setClickable(true);
	}
}
