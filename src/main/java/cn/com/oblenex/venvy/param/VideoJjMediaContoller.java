/*
 * Drives the on-screen playback controls of a video player: a top control bar, a bottom info panel
 * with seek bar and times, a centred brightness/volume readout, a seek-preview panel and three
 * drop-down popups for more options, quality and aspect ratio. One Handler carries all timed work:
 * auto-hide, the once-a-second time tick, hiding the overlays and re-enabling the more-options
 * gestures, so most actions cancel and re-post its messages rather than keeping timers. Touch
 * gestures arrive through mTouchListener, key presses through dispatchKeyEvent and seek-bar drags
 * through mSeekListener, and each routes into show or hide plus a player call. mShowing,
 * mDragging, mPlanPos and mPopwindowIsShow are shared between these paths and decide whether ticks
 * keep running. setMediaPlayer must be called before any control is used, because almost every
 * handler reads mPlayer without a null check.
 */
package cn.com.oblenex.venvy.param;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.oblenex.venvy.k.f;

/**
 * The constructor must run initFloatingWindow before initResources, because findViewItems (called
 * at the end of initResources) attaches listeners to mMassListView and mMoreListView, which
 * initFloatingWindow creates.
 */
public class VideoJjMediaContoller extends cn.com.oblenex.venvy.f.a_2 {
	/**
	 * Period of the position tick in milliseconds; the tick re-posts itself aligned to the next
	 * whole second of playback.
	 */
	private final static int TIME_TICK_INTERVAL = 1000;
	/**
	 * Used by every user action that reveals the controls, and by the touch-idle timer in
	 * onTouchEvent.
	 */
	private final static int DEFAULT_TIME_OUT = 5000; // mediaController
														// disable timeout in
														// ms
	private final static int SHOW_TIME_CONTINUE = 0;// default: show the
													// controller continuously
	private final static int DEFAULT_SEEKBAR_VALUE = 1000;
	/**
	 * Handler message codes; each handleMessage case below is selected by one of these values.
	 */
	private final static int MSG_FADE_OUT = 1;
	private final static int MSG_SHOW_PROGRESS = 2;
	private final static int MSG_HIDE_SYSTEM_UI = 3;
	private final static int MSG_TIME_TICK = 4;
	private static final int MSG_HIDE_OPERATION_INFO = 5;
	private final static int MSG_HIDE_OPERATION_VOLLUM = 6;
	/**
	 * These two codes set and clear the gestures' more-disable flag. Only the OPEN code is ever
	 * posted in this class, always after removing both codes, so a newer request replaces an older
	 * pending one.
	 */
	private final static int MSG_SET_MORE_DISABLE = 15;
	private final static int MSG_SET_MORE_DISABLE_OPEN = 16;
	/**
	 * Twenty minutes in milliseconds. The progress message multiplies it by TIME_TICK_INTERVAL to
	 * get its re-post delay.
	 */
	private final static int DEFAULT_LONG_TIME_SHOW = 20 * 60 * 1000;// long
																		// display
																		// time of
																		// the
																		// controller
	MediaPlayerControl mPlayer;
	/**
	 * True while the lock button is engaged; the seek bar is disabled, touch gestures are detached
	 * and double-tap is ignored.
	 */
	boolean mScreenLocked;
	/**
	 * When true, the player seeks on every drag step and audio is muted during the drag. When
	 * false, one seek is made on release.
	 */
	boolean mInstantSeeking;
	private ImageButton mDirectionView;
	TextView mQualityView;
	cn.com.oblenex.venvy.a.a_2 mAdapter;
	private ListView mMoreListView;
	private ListView mMassListView;
	private cn.com.oblenex.venvy.a.a_2 mMoreAdapter;
	private ImageView mPlanImage;
	private TextView mPlanTimeView;
	private TextView mVolLumTextView;
	private ImageView mVolLumBg;
	private TextView mFileName;
	View mControlsLayout;
	View mMediaController;

	Animation mAnimSlideOutBottom;
	Animation mAnimSlideOutTop;
	private Animation mAnimSlideInBottom;
	private Animation mAnimSlideInTop;
	SeekBar mProgress;
	private TextView mEndTime;
	TextView mCurrentTime;
	/**
	 * Last duration read from the player, in ms. Drag and step offsets scale by it, so it stays 0
	 * until a tick or a progress update has run.
	 */
	long mDuration;
	Handler mHandler;
	boolean mShowing;
	/**
	 * Set for the whole seek-bar drag; setProgress and setPlanProgress return 0 immediately while
	 * it is set, so ticks don't fight the user's thumb.
	 */
	boolean mDragging;
	boolean mCompletiond;
	View mOperationVolLum;
	AudioManager mAM;
	cn.com.oblenex.venvy.g.b mBuilder;
	Gestures mGestures;
	private ImageButton mLock;
	View mSystemInfoLayout;
	View mPlanVolLum;
	/**
	 * Target position of the gesture seek preview, in ms; the time tick compares playback against
	 * it to know when to hide the preview panel.
	 */
	long mPlanPos;
	int mMaxVolume;
	private ImageButton mMoreView;
	/**
	 * Last brightness fraction set by a gesture, 0.01 to 1.0 once clamped by setBrightness.
	 */
	float mBrightness = 0.01f;
	/**
	 * Music stream volume in device steps; refreshed from AudioManager on volume keys and
	 * accumulated by the volume gesture.
	 */
	int mVolume = 0;
	private ImageButton mBackButton;
	private ImageButton mPauseButton;
	PopupWindow mMassPopupWindow;
	PopupWindow mMorePopupWindow;
	PopupWindow mScalePopupWindow;
	cn.com.oblenex.venvy.a.a_2 mScaleAdapter;
	TextView mPopupInfoView;
	TextView mScaleView;
	/**
	 * True while one of the drop-down popups is open; hide() keeps the controls up while it is
	 * set, so the popup's anchor stays on screen.
	 */
	boolean mPopwindowIsShow;

	/**
	 * useFastForward is only passed to the superclass. The lock starts off and instant seeking
	 * starts on.
	 */
	public VideoJjMediaContoller(Context context, boolean useFastForward) {
		super(context, useFastForward);
		mScreenLocked = false;
		mInstantSeeking = true;
		initFloatingWindow(context);
		initResources();

	}

	/**
	 * Toggles play/pause and refreshes the button icon to match the new state.
	 */
	final void doPauseResume() {
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		} else {
			mPlayer.start();
		}
		updatePausePlay();
	}

	/**
	 * Binds every control view inside the root view v and wires its listener. Runs once, from
	 * initResources, after the popup list views exist.
	 */
	private void findViewItems(View v) {
		mScaleView = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_scale"));
		mScaleView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the scale popup re-enables the more-options gesture one second later,
				// after cancelling any pending enable or disable.
				mHandler.removeMessages(MSG_SET_MORE_DISABLE);
				mHandler.removeMessages(MSG_SET_MORE_DISABLE_OPEN);
				mHandler.sendEmptyMessageDelayed(MSG_SET_MORE_DISABLE_OPEN, 1000);
				mScalePopupWindow.showAsDropDown(v, 0, -2);
				mPopwindowIsShow = true;
			}
		});
		mPopupInfoView = (TextView) v.findViewById(f.e(mContext, "sdk_ijk_show_popup_view"));
		// The whole controller root is what show() later makes visible.
		mMediaController = mRootView;
		mSystemInfoLayout = v.findViewById(f.e(mContext, "sdk_media_controller_panel"));
		mEndTime = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_time_total"));
		mCurrentTime = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_time_current"));
		mFileName = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_video_name"));
		mControlsLayout = v.findViewById(f.e(mContext, "sdk_media_controller_control"));
		mBackButton = (ImageButton) v.findViewById(f.e(mContext, "sdk_media_controller_back"));
		mBackButton.setOnClickListener(mBackListener);
		mMoreView = (ImageButton) v.findViewById(f.e(mContext, "sdk_media_controller_video_set_more"));
		mMoreView.setOnClickListener(mMoreListener);
		mOperationVolLum = v.findViewById(f.e(mContext, "sdk_media_controller_operation_volume_brightness"));
		mPlanVolLum = v.findViewById(f.e(mContext, "sdk_media_controller_plan_layout"));
		mPlanImage = (ImageView) v.findViewById(f.e(mContext, "sdk_sdk_media_controller_plan"));
		mPlanTimeView = (TextView) v.findViewById(f.e(mContext, "sdk_sdk_media_controller_plan_time"));
		mVolLumBg = (ImageView) v.findViewById(f.e(mContext, "sdk_media_controller_operation_bg"));
		mVolLumTextView = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_tv_volume_percentage"));
		mLock = (ImageButton) v.findViewById(f.e(mContext, "sdk_media_controller_video_lock"));
		mLock.setOnClickListener(mLockClickListener);
		mPauseButton = (ImageButton) v.findViewById(f.e(mContext, "sdk_media_controller_play_pause"));
		mPauseButton.setOnClickListener(mPauseListener);
		mProgress = (SeekBar) v.findViewById(f.e(mContext, "sdk_media_controller_seek"));
		mProgress.setOnSeekBarChangeListener(mSeekListener);
		// The seek bar works in tenths of a percent, 0 to 1000, whatever the video length.
		mProgress.setMax(DEFAULT_SEEKBAR_VALUE);

		mDirectionView = (ImageButton) v.findViewById(f.e(mContext, "sdk_media_controller_direction"));
		mDirectionView.setOnClickListener(mDirectionListener);
		mQualityView = (TextView) v.findViewById(f.e(mContext, "sdk_media_controller_video_mass"));
		mQualityView.setOnClickListener(mQualityListener);
		mAdapter = new cn.com.oblenex.venvy.a.a_2();
		// mMassListView already exists here only because initFloatingWindow ran first in the
		// constructor.
		mMassListView.setOnItemClickListener(mQualityItemListener);

		mBuilder = cn.com.oblenex.venvy.g.b.a(mContext);
		// When the more-options popup from mBuilder closes, the popup flag is cleared and the
		// controls are shown again.
		mBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mPopwindowIsShow = false;
				show();
			}
		});

		// The three entries map to positions 0, 1 and 2 in mMoreItemListener: player switch,
		// gesture enabling and gesture ban message, in that order.
		mMoreAdapter = new cn.com.oblenex.venvy.a.a_2();
		List<String> mMoreList = new ArrayList<String>();
		mMoreList.add(mContext.getString(f.b(mContext, "sdk_video_more_state_string")));
		mMoreList.add(mContext.getString(f.b(mContext, "sdk_video_more_gestures_open_string")));
		mMoreList.add(mContext.getString(f.b(mContext, "sdk_video_more_gestures_ban_string")));
		mMoreAdapter.a(mMoreList);
		mMoreListView.setAdapter(mMoreAdapter);
		mMoreListView.setOnItemClickListener(mMoreItemListener);
	}

	/**
	 * Formats milliseconds as mm:ss, or hh:mm:ss when there is at least one hour. Fractions of a
	 * second are dropped. Example: 3,725,000 ms gives 3725 s, so hours 1, minutes 2, seconds 5 and
	 * "01:02:05"; 65,000 ms gives "01:05".
	 */
	public static String generateTime(long time) {
		int totalSeconds = (int) (time / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d",
				minutes, seconds);
	}

	/**
	 * Builds the three popups (more, quality, scale), each 100 units wide as converted by
	 * cn.com.oblenex.venvy.k.a_2.a, wrap-content high and focusable. It also sets what each does
	 * when dismissed.
	 */
	private void initFloatingWindow(Context context) {

		mMoreListView = new ListView(mContext);
		mMoreListView.setDividerHeight(0);
		mMoreListView.setCacheColorHint(0x00000000);// 设置拖动背景为透明
		mMorePopupWindow = new PopupWindow(mMoreListView, cn.com.oblenex.venvy.k.a_2.a(mContext, 100),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mMorePopupWindow.setFocusable(true);
		mMorePopupWindow.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the focusable popup can dismiss it.
		mMorePopupWindow.setBackgroundDrawable(new ColorDrawable());
		/**
		 * mass setting
		 */
		mMassListView = new ListView(mContext);
		mMassListView.setDividerHeight(0);
		mMassListView.setCacheColorHint(0x00000000);// 设置拖动背景为透明
		mMassPopupWindow = new PopupWindow(mMassListView, cn.com.oblenex.venvy.k.a_2.a(mContext, 100),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mMassPopupWindow.setFocusable(true);
		mMassPopupWindow.setOutsideTouchable(true);
		mMassPopupWindow.setBackgroundDrawable(new ColorDrawable());
		// Closing the quality popup schedules the more-options gesture to re-enable after
		// DEFAULT_TIME_OUT and clears the popup flag so hide() works normally again.
		mMassPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mHandler.removeMessages(MSG_SET_MORE_DISABLE);
				mHandler.removeMessages(MSG_SET_MORE_DISABLE_OPEN);
				mHandler.sendEmptyMessageDelayed(MSG_SET_MORE_DISABLE_OPEN, DEFAULT_TIME_OUT);
				mPopwindowIsShow = false;
			}
		});
		// more popupWindow setting
		mMorePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				show();
				mGestures.setMorePopupWindowShow(false);
			}
		});
		/**
		 * scale setting
		 */
		ListView mScaleListView = new ListView(mContext);
		mScaleListView.setDividerHeight(0);
		mScaleListView.setCacheColorHint(0x00000000);// 设置拖动背景为透明
		mScalePopupWindow = new PopupWindow(mScaleListView, cn.com.oblenex.venvy.k.a_2.a(mContext, 100),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mScalePopupWindow.setFocusable(true);
		mScalePopupWindow.setOutsideTouchable(true);
		mScalePopupWindow.setBackgroundDrawable(new ColorDrawable());
		mScalePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mHandler.removeMessages(MSG_SET_MORE_DISABLE);
				mHandler.removeMessages(MSG_SET_MORE_DISABLE_OPEN);
				mHandler.sendEmptyMessageDelayed(MSG_SET_MORE_DISABLE_OPEN, DEFAULT_TIME_OUT);
				mPopwindowIsShow = false;
				mGestures.setMorePopupWindowShow(false);
			}
		});
		// Adapter entries 0, 1 and 2 are default, 16:9 and 4:3; the item switch below depends on
		// this order.
		mScaleAdapter = new cn.com.oblenex.venvy.a.a_2();
		mScaleAdapter.b(mContext.getString(f.b(mContext, "sdk_video_scale_default_string")));
		mScaleAdapter.b(mContext.getString(f.b(mContext, "sdk_video_scale_16_9_string")));
		mScaleAdapter.b(mContext.getString(f.b(mContext, "sdk_video_scale_4_3_string")));
		mScaleListView.setAdapter(mScaleAdapter);
		mScaleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mGestures.setMorePopupWindowShow(false);
				mScaleAdapter.b(position);
				mScaleAdapter.e();
				mScaleAdapter.notifyDataSetChanged();
				// Position 1 selects 16:9 and 2 selects 4:3. Any other position falls back to
				// fitting the video's own aspect, so a stray index still yields a valid ratio.
				switch (position) {
				case 1:
					mPlayer.setAspectRatio(IMediaPlayer.AR_16_9_FIT_PARENT);
					mScaleView.setText(mScaleAdapter.getItem(1));
					break;
				case 2:
					mPlayer.setAspectRatio(IMediaPlayer.AR_4_3_FIT_PARENT);
					mScaleView.setText(mScaleAdapter.getItem(2));
					break;
				default:
					mPlayer.setAspectRatio(IMediaPlayer.AR_ASPECT_FIT_PARENT);
					mScaleView.setText(mScaleAdapter.getItem(0));
				}
				mScalePopupWindow.dismiss();
			}
		});
	}

	/**
	 * Creates the message handler, the audio and gesture objects and the four slide animations,
	 * then binds the views last, once everything the view listeners touch already exists.
	 */
	private void initResources() {
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				long pos;
				switch (msg.what) {
				// Auto-hide after the timeout set by show(int).
				case MSG_FADE_OUT:
					hide();
					break;
				case MSG_SHOW_PROGRESS:
					// Refreshes the bar and re-posts itself only while the controls are visible,
					// the user is not dragging and the player is playing; otherwise the chain
					// stops until show() restarts it.
					pos = setProgress();
					if (!mDragging && mShowing && mPlayer.isPlaying()) {
						msg = obtainMessage(MSG_SHOW_PROGRESS);
						sendMessageDelayed(msg, DEFAULT_LONG_TIME_SHOW * TIME_TICK_INTERVAL
								- (pos % (DEFAULT_LONG_TIME_SHOW * TIME_TICK_INTERVAL)));
					}
					break;
				case MSG_HIDE_OPERATION_INFO:
					if (mPopupInfoView.getVisibility() == View.VISIBLE) {
						mPopupInfoView.setVisibility(View.GONE);
					}
					break;
				// Idle-touch timeout posted by onTouchEvent; ignored when the controls are already
				// hidden.
				case MSG_HIDE_SYSTEM_UI:
					if (!mShowing)
						return;
					hide();
					break;
				// While the seek-preview panel is visible, the tick only polls every 100 ms until
				// playback passes mPlanPos, then hides the panel and stops. The normal bar update
				// is skipped during this time.
				case MSG_TIME_TICK:
					long cur2 = mPlayer.getCurrentPosition();
					if (mPlanVolLum.getVisibility() == View.VISIBLE) {
						if (mDuration > 0) {
							if (cur2 < mPlanPos) {
								this.removeMessages(MSG_TIME_TICK);
								this.sendEmptyMessageDelayed(MSG_TIME_TICK, 100);
							} else if (cur2 > mPlanPos) {
								this.removeMessages(MSG_TIME_TICK);
								mPlanVolLum.setVisibility(View.GONE);
							}
						}
						return;
					}
					// A position past the known duration is treated as the end, and the controls
					// fade out instead of updating.
					if (mDuration > 0 && cur2 > mDuration) {
						this.sendEmptyMessage(MSG_FADE_OUT);
						return;
					}
					long cur3 = mPlayer.getCurrentPosition();
					long dur2 = mPlayer.getDuration();
					if (dur2 > 0) {
						// Scales the position into the 0–1000 bar range, using a long product to
						// avoid overflow; for example 30,000 ms of 120,000 ms gives 250.
						long pos3 = 1000L * cur3 / dur2;
						mProgress.setProgress((int) pos3);
					}
					int percent3 = mPlayer.getBufferPercentage();
					// Buffer percentage 0–100 times 10 fits the same 0–1000 scale.
					mProgress.setSecondaryProgress(percent3 * 10);

					mDuration = dur2;

					mEndTime.setText(generateTime(mDuration));
					mCurrentTime.setText(generateTime(cur3));
					if (mShowing) {
						msg = obtainMessage(MSG_TIME_TICK);
						// Aligns the next tick to the next whole second of playback; at 12,345 ms
						// the delay is 1000 − 345 = 655 ms.
						sendMessageDelayed(msg, TIME_TICK_INTERVAL - (cur3 % TIME_TICK_INTERVAL));
					}
					break;
				case MSG_HIDE_OPERATION_VOLLUM:
					mOperationVolLum.setVisibility(View.GONE);
					break;
				case MSG_SET_MORE_DISABLE:
					mGestures.setIsMoreDisable(true);
					break;
				case MSG_SET_MORE_DISABLE_OPEN:
					mGestures.setIsMoreDisable(false);
					break;
				}
			}
		};
		// The maximum music volume in steps bounds setVolume and is the denominator of the volume
		// percentage.
		mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mGestures = new Gestures(mContext);
		// Gestures start attached; lock and the layout methods later detach or reattach
		// mTouchListener.
		mGestures.setTouchListener(mTouchListener, true);
		mAnimSlideOutBottom = AnimationUtils.loadAnimation(mContext,
				f.c(mContext, "venvy_slide_out_bottom"));
		mAnimSlideOutTop = AnimationUtils.loadAnimation(mContext,
				f.c(mContext, "venvy_slide_out_top"));
		mAnimSlideInBottom = AnimationUtils.loadAnimation(mContext,
				f.c(mContext, "venvy_slide_in_bottom"));
		mAnimSlideInTop = AnimationUtils.loadAnimation(mContext,
				f.c(mContext, "venvy_slide_in_top"));
		// Only the bottom slide-out hides both layouts, once it ends. hide() starts both
		// slide-outs together, so both panels are gone when it finishes.
		mAnimSlideOutBottom.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (mControlsLayout != null) {
					mControlsLayout.setVisibility(View.GONE);
				}
				if (mSystemInfoLayout != null) {
					mSystemInfoLayout.setVisibility(View.GONE);
				}
			}
		});
		findViewItems(mRootView);
	}

	/**
	 * Swaps the lock icon, disables or enables the seek bar and detaches or reattaches the gesture
	 * listener. The one-second toast appears only when the lock state actually changes.
	 */
	final void lock(boolean lock) {
		if (lock) {
			mLock.setImageResource(f.d(mContext, "venvy_sdk_media_controller_lock_bg"));
			mProgress.setEnabled(false);
			if (mScreenLocked != lock)
				setOperationInfo(mContext.getString(f.b(mContext, "sdk_video_screen_locked_string")), 1000);
		} else {
			mLock.setImageResource(f.d(mContext, "venvy_sdk_media_controller_unlock_bg"));
			mProgress.setEnabled(true);
			if (mScreenLocked != lock)
				setOperationInfo(mContext.getString(f.b(mContext, "sdk_video_screen_unlocked_string")), 1000);
		}
		mScreenLocked = lock;
		mGestures.setTouchListener(mTouchListener, !mScreenLocked);
	}

	/**
	 * Moves the preview target back 3 s, with a floor of 3000 ms, and shows it against the
	 * duration; 10,000 becomes 7,000, while 2,000 becomes 3,000.
	 */
	final void setBackwardPlan() {
		mPlanImage.setImageResource(f.d(mContext, "venvy_sdk_media_controller_backward_bg"));
		long dur = mPlayer.getDuration();
		if (mPlanPos > 3000)
			mPlanPos -= 3000;
		else
			mPlanPos = 3000;
		mPlanTimeView.setText(generateTime(mPlanPos) + "/" + generateTime(dur));
		mPlanVolLum.setVisibility(View.VISIBLE);
	}

	/**
	 * Applies a window brightness fraction, clamped to 0.01–1.0, so a gesture can never fully
	 * black out the screen.
	 */
	final void setBrightness(float brightness) {
		WindowManager.LayoutParams winParams = mContext.getWindow().getAttributes();
		winParams.screenBrightness = brightness;
		if (winParams.screenBrightness > 1.0f)
			winParams.screenBrightness = 1.0f;
		else if (winParams.screenBrightness < 0.01f)
			winParams.screenBrightness = 0.01f;
		mContext.getWindow().setAttributes(winParams);
	}

	/**
	 * Shows the brightness icon and the fraction as a whole percent; 0.42 shows "42".
	 */
	final void setBrightnessScale(float brightnessScale) {
		mVolLumBg.setImageResource(f.d(mContext, "venvy_sdk_media_controller_bright_big"));
		mVolLumTextView.setText(String.valueOf((int) (100f * brightnessScale)));
		mOperationVolLum.setVisibility(View.VISIBLE);
	}

	/**
	 * Moves the preview target forward 3 s while it is more than 16 s before the end; otherwise
	 * sets it to 10 s before the end. With a 600,000 ms duration, 100,000 becomes 103,000 and
	 * 590,000 becomes 590,000.
	 */
	final void setForwardPlan() {
		mPlanImage.setImageResource(f.d(mContext, "venvy_sdk_media_controller_forward_bg"));
		long dur = mPlayer.getDuration();
		if (mPlanPos < (dur - 16000))
			mPlanPos += 3000;
		else
			mPlanPos = dur - 10000;
		mPlanTimeView.setText(generateTime(mPlanPos) + "/" + generateTime(dur));
		mPlanVolLum.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows a short text toast. Any pending hide is cancelled first, so a new message always gets
	 * its full showtime.
	 */
	final void setOperationInfo(String text, long showtime) {
		mPopupInfoView.setText(text);
		mPopupInfoView.setVisibility(View.VISIBLE);
		mHandler.removeMessages(MSG_HIDE_OPERATION_INFO);
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_OPERATION_INFO, showtime);
	}

	/**
	 * Updates the bar and time labels for a target position, then seeks there and returns it. It
	 * returns 0 without seeking when there is no player or a drag is in progress, and callers read
	 * 0 as nothing done.
	 */
	final long setPlanProgress(long progress) {
		long position = 0;
		if (mPlayer == null || mDragging) {
			return position;
		}
		long dur = mPlayer.getDuration();
		if (dur > 0) {
			// use long to avoid overflow
			long pos = 1000L * progress / dur;
			mProgress.setProgress((int) pos);
		}
		int percent = mPlayer.getBufferPercentage();
		mProgress.setSecondaryProgress(percent * 10);

		mDuration = dur;

		mEndTime.setText(generateTime(mDuration));
		mCurrentTime.setText(generateTime(progress));
		mPlayer.seekTo(progress);
		return progress;
	}

	/**
	 * Reads the player position into the bar, buffer and time labels, caches the duration and
	 * returns the position. It returns 0 without touching the views while dragging or with no
	 * player.
	 */
	final long setProgress() {
		long position = 0;
		if (mPlayer == null || mDragging) {
			return position;
		}
		position = mPlayer.getCurrentPosition();
		long dur = mPlayer.getDuration();
		if (dur > 0) {
			// use long to avoid overflow
			long pos = 1000L * position / dur;
			mProgress.setProgress((int) pos);
		}
		int percent = mPlayer.getBufferPercentage();
		mProgress.setSecondaryProgress(percent * 10);

		mDuration = dur;
		mEndTime.setText(generateTime(mDuration));
		mCurrentTime.setText(generateTime(position));
		return position;
	}

	/**
	 * Toggles between landscape and portrait: any requested orientation other than landscape
	 * becomes landscape.
	 */
	public static void setScreenlandscape(Activity activity) {
		if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Clamps the requested step count to 0..mMaxVolume, applies it with no system UI flag, then
	 * shows it as a percentage. The percentage uses integer division before widening, so 7 of 15
	 * steps gives 46.
	 */
	final void setVolume(int volume) {
		if (volume > mMaxVolume) {
			volume = mMaxVolume;
		} else if (volume < 0) {
			volume = 0;
		}
		mAM.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		float vol = volume * 100 / mMaxVolume;
		setVolumeScale(vol);
	}

	/**
	 * Zero shows the mute icon and anything else the volume icon; the label is the truncated whole
	 * percent.
	 */
	private void setVolumeScale(float volumeScale) {
		if (volumeScale != 0f) {
			mVolLumBg.setImageResource(f.d(mContext, "venvy_sdk_media_controller_volume"));
		} else {
			mVolLumBg.setImageResource(f.d(mContext, "venvy_sdk_media_controller_silence"));
		}
		mVolLumTextView.setText(String.valueOf((int) volumeScale));
		mOperationVolLum.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the hardware button backlight through reflection on the window attributes field
	 * buttonBrightness: −1 leaves it at the system default and 0 turns it off. Any reflection
	 * failure is ignored, so the window attributes are still reapplied.
	 */
	final void showButtons(boolean show) {
		Window win = mContext.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		float brightness = -1;
		if (!show) {
			brightness = 0;
		}
		try {
			winParams.getClass().getField("buttonBrightness").set(winParams, brightness);
		} catch (Exception e) {
			// do nothing
		}
		win.setAttributes(winParams);
	}

	final void updatePausePlay() {
		if (mPlayer.isPlaying()) {
			mPauseButton.setImageResource(f.d(mContext, "venvy_sdk_media_controller_pause_bg"));
		} else {
			mPauseButton.setImageResource(f.d(mContext, "venvy_sdk_media_controller_play_bg"));
		}
	}

	/**
	 * Volume keys act only on key-down and are consumed on key-up too. Mute goes to the
	 * superclass. When locked, any other key just reveals the controls and is consumed.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (event.getAction() != KeyEvent.ACTION_DOWN)
				return true;
			// One step up or down from the current system volume; the hidden readout disappears
			// 500 ms after the last press.
			int index = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
			mVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
			setVolume((mVolume + index));
			mHandler.removeMessages(MSG_HIDE_OPERATION_VOLLUM);
			mHandler.sendEmptyMessageDelayed(MSG_HIDE_OPERATION_VOLLUM, 500);
			break;
		case KeyEvent.KEYCODE_VOLUME_MUTE:
			return super.dispatchKeyEvent(event);
		default:
			if (isLocked()) {
				show();
				return true;
			}
			// Play/pause keys toggle only on the first key-down, so holding the key does not
			// toggle repeatedly.
			if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
					|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					doPauseResume();
					show(DEFAULT_TIME_OUT);
				}
				return true;
			}
			// Stop only pauses, and only if playing; the key is consumed either way.
			if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
					updatePausePlay();
				}
				return true;
			}
			show(DEFAULT_TIME_OUT);
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	public boolean getShowing() {
		return mShowing;
	}

	/**
	 * The quality list fills the adapter and list only the first time, that is, when the new list
	 * is non-empty and the adapter still has no items. Its first entry becomes the button label.
	 * Any other call only invokes mAdapter.e().
	 */
	@Override
	public void getVideoQuality(List dataVideoQualityList) {
		super.getVideoQuality(dataVideoQualityList);
		if (dataVideoQualityList.size() == 0 || mAdapter == null
				|| mAdapter.getCount() != 0) {
			mAdapter.e();
		} else {
			mQualityView.setText((CharSequence) dataVideoQualityList.get(0));
			mAdapter.a(dataVideoQualityList);
			mMassListView.setAdapter(mAdapter);
		}
	}

	/**
	 * Hides with the slide-out animations unless a popup is open. In that case mShowing stays true
	 * so the controls stay up, while the tick and progress messages are still cancelled.
	 */
	@Override
	public void hide() {
		super.hide();
		if (mShowing) {
			try {
				mHandler.removeMessages(MSG_TIME_TICK);
				mHandler.removeMessages(MSG_SHOW_PROGRESS);
				if (!mPopwindowIsShow) {
					mControlsLayout.startAnimation(mAnimSlideOutTop);
					mSystemInfoLayout.startAnimation(mAnimSlideOutBottom);
					mShowing = false;
				}
				else {
					mShowing = true;
				}

			} catch (IllegalArgumentException ex) {
			}
		}
	}

	public boolean isLocked() {
		return mScreenLocked;
	}

	/**
	 * Every touch restarts the idle timer, so the controls hide DEFAULT_TIME_OUT after the last
	 * touch. Gestures get the first chance to consume the event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		mHandler.removeMessages(MSG_HIDE_SYSTEM_UI);
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_SYSTEM_UI, DEFAULT_TIME_OUT);
		if (mGestures.onTouchEvent(event) || super.onTouchEvent(event)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(DEFAULT_TIME_OUT);
		return false;
	}

	/**
	 * The flag is set before show() so the completion state is recorded when the controls
	 * reappear.
	 */
	@Override
	public void onVideoCompletion() {
		super.onVideoCompletion();
		mCompletiond = true;
		show();
	}

	@Override
	public void setAnchorView(ViewGroup view) {
		super.setAnchorView(view);
	}

	@Override
	public void setFileName(String name) {
		super.setFileName(name);
		mFileName.setText(name);
	}

	/**
	 * Horizontal layout: detaches gestures and hides the more, lock, quality and scale buttons if
	 * visible.
	 */
	public void setHLayout() {
		mGestures.setTouchListener(mTouchListener, false);
		if (mMoreView != null && mMoreView.getVisibility() == View.VISIBLE) {
			mMoreView.setVisibility(View.GONE);
		}
		if (mLock != null && mLock.getVisibility() == View.VISIBLE) {
			mLock.setVisibility(View.GONE);
		}
		if (mQualityView != null && mQualityView.getVisibility() == View.VISIBLE) {
			mQualityView.setVisibility(View.GONE);
		}
		if (mScaleView != null && mScaleView.getVisibility() == View.VISIBLE) {
			mScaleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Live layout: like setHLayout but also hides both time labels and the seek bar. The quality
	 * button is left as it is, and each view is null-checked.
	 */
	public void setHliveMediaContoller() {
		if (mGestures != null) {
			mGestures.setTouchListener(mTouchListener, false);
		}
		if (mCurrentTime != null && mCurrentTime.getVisibility() == View.VISIBLE) {
			mCurrentTime.setVisibility(View.GONE);
		}
		if (mEndTime != null && mEndTime.getVisibility() == View.VISIBLE) {
			mEndTime.setVisibility(View.GONE);
		}
		if (mProgress != null && mProgress.getVisibility() == View.VISIBLE) {
			mProgress.setVisibility(View.GONE);
		}
		if (mMoreView != null && mMoreView.getVisibility() == View.VISIBLE) {
			mMoreView.setVisibility(View.GONE);
		}
		if (mLock != null && mLock.getVisibility() == View.VISIBLE) {
			mLock.setVisibility(View.GONE);
		}
		if (mScaleView != null && mScaleView.getVisibility() == View.VISIBLE) {
			mScaleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Restores the scale label to the default text after the superclass reset.
	 */
	@Override
	public void setMediaControllerResetState() {
		super.setMediaControllerResetState();
		if (mScaleView != null) {
			mScaleView.setText(mContext.getString(f.b(mContext, "sdk_video_scale_default_string")));
		}
	}

	/**
	 * Stores the player and syncs the play/pause icon; most other methods depend on mPlayer being
	 * set here first.
	 */
	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		super.setMediaPlayer(player);
		mPlayer = player;
		updatePausePlay();
	}

	/**
	 * Reverses setHLayout: reattaches gestures and makes the four buttons visible again.
	 */
	public void setVLayout() {
		 mGestures.setTouchListener(mTouchListener, true);
		 if (mMoreView != null && mMoreView.getVisibility() == View.GONE) {
			 mMoreView.setVisibility(View.VISIBLE);
		 }
		 if (mLock != null && mLock.getVisibility() == View.GONE) {
			 mLock.setVisibility(View.VISIBLE);
		 }
		 if (mQualityView != null && mQualityView.getVisibility() == View.GONE) {
			 mQualityView.setVisibility(View.VISIBLE);
		 }
		 if (mScaleView != null && mScaleView.getVisibility() == View.GONE) {
			 mScaleView.setVisibility(View.VISIBLE);
		 }
	}

	/**
	 * Live variant of the vertical layout: gestures stay detached and the time and seek views are
	 * hidden, while more, lock and scale are shown.
	 */
	public void setVLiveMediaContoller() {
		 mGestures.setTouchListener(mTouchListener, false);
		 if (mCurrentTime != null && mCurrentTime.getVisibility() == View.VISIBLE)
		 {
			 mCurrentTime.setVisibility(View.GONE);
		 }
		 if (mEndTime != null && mEndTime.getVisibility() == View.VISIBLE) {
			 mEndTime.setVisibility(View.GONE);
		 }
		 if (mProgress != null && mProgress.getVisibility() == View.VISIBLE) {
			 mProgress.setVisibility(View.GONE);
		 }
		 if (mMoreView != null && mMoreView.getVisibility() == View.GONE) {
			 mMoreView.setVisibility(View.VISIBLE);
		 }
		 if (mLock != null && mLock.getVisibility() == View.GONE) {
			 mLock.setVisibility(View.VISIBLE);
		 }
		 if (mScaleView != null && mScaleView.getVisibility() == View.GONE) {
			 mScaleView.setVisibility(View.VISIBLE);
		 }
	}

	/**
	 * Landscape also adds the fullscreen window flag; setVideoCofPort removes it.
	 */
	@Override
	public void setVideoCofLand() {
		super.setVideoCofLand();
		mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void setVideoCofPort() {
		super.setVideoCofPort();
		mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * A non-zero timeout re-arms the auto-hide, so each call extends visibility; 0
	 * (SHOW_TIME_CONTINUE) keeps the controls up indefinitely. The animations, system UI and the
	 * tick and progress chains start only on the hidden-to-shown transition, so repeated calls
	 * don't stack ticks.
	 */
	@Override
	public void show(int timeout) {
		super.show(timeout);
		if (timeout != 0) {
			mHandler.removeMessages(MSG_FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_FADE_OUT), timeout);
		}
		if (!mShowing) {
			showButtons(true);
			mHandler.removeMessages(MSG_HIDE_SYSTEM_UI);
			showSystemUi(true);
			mPauseButton.requestFocus();
			mControlsLayout.startAnimation(mAnimSlideInTop);
			mSystemInfoLayout.startAnimation(mAnimSlideInBottom);
			mShowing = true;
			mMediaController.setVisibility(View.VISIBLE);
			updatePausePlay();
			mHandler.sendEmptyMessage(MSG_TIME_TICK);
			mHandler.sendEmptyMessage(MSG_SHOW_PROGRESS);
		}
	}

	/**
	 * Drives seeking from the bar's thumb, in the 0–1000 scale, and pauses automatic bar updates
	 * for the length of the drag.
	 */
	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		public void onStartTrackingTouch(SeekBar bar) {
			// Keeps the controls up for an hour during the drag; stopping the drag resets this to
			// the normal timeout.
			show(3600000);
			mDragging = true;
			mHandler.removeMessages(MSG_SHOW_PROGRESS);
			if (mInstantSeeking) {
				mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		// Converts the thumb position to milliseconds through the cached duration; with 200,000 ms
		// and progress 250 the target is 50,000 ms.
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser) {
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;
			}

			long newposition = (mDuration * progress) / DEFAULT_SEEKBAR_VALUE;
			mCurrentTime.setText(generateTime(newposition));
			if (mInstantSeeking) {
				mPlayer.seekTo(newposition);
			}
			mGestures.setDragChange(true);
			// After the instant seek, if the player reports more than 100 ms away from the target,
			// it issues a further seek 100 ms from its reported position toward the target.
			long currentTime = mPlayer.getCurrentPosition();
			if (Math.abs(newposition - currentTime) > 100) {
				if (newposition < currentTime) {
					mPlayer.seekTo(currentTime - 100);
				} else {
					mPlayer.seekTo(currentTime + 100);
				}
			}
			if (mInfoListener != null) {
				mInfoListener.showOrHide(mShowing);
			}
		}

		// Without instant seeking, the single seek happens here on release. Audio is unmuted and
		// progress updates resume one second later, once the seek has had time to apply.
		public void onStopTrackingTouch(SeekBar bar) {
			if (!mInstantSeeking) {
				mPlayer.seekTo((mDuration * bar.getProgress()) / 1000);
			}
			show(DEFAULT_TIME_OUT);
			mHandler.removeMessages(MSG_SHOW_PROGRESS);
			mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
			mDragging = false;
			mHandler.sendEmptyMessageDelayed(MSG_SHOW_PROGRESS, 1000);
		}
	};
	/**
	 * Toggles orientation, then picks the icon by the new request; 1 is the portrait constant.
	 */
	private View.OnClickListener mDirectionListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setScreenlandscape(mContext);
			if (mContext.getRequestedOrientation() == 1) {
				mDirectionView.setImageResource(f.d(mContext, "venvy_sdk_uisdk_vertical"));
			} else {
				mDirectionView.setImageResource(f.d(mContext, "venvy_sdk_media_controller_vertical"));
			}
			show(DEFAULT_TIME_OUT);
		}
	};
	/**
	 * Opens the more-options popup from mBuilder anchored at the button, hides the controls and
	 * marks a popup as open. The more-options gesture re-enable is re-armed for DEFAULT_TIME_OUT.
	 */
	private View.OnClickListener mMoreListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mHandler.removeMessages(MSG_SET_MORE_DISABLE);
			mHandler.removeMessages(MSG_SET_MORE_DISABLE_OPEN);
			mHandler.sendEmptyMessageDelayed(MSG_SET_MORE_DISABLE_OPEN, DEFAULT_TIME_OUT);
			mBuilder.a_2(v).setBackgroundColor(0xff262626).setAdapter(mMoreAdapter)
					.setBackgroundColor(mContext.getResources().getColor(f.h(mContext, "venvy_full_screen_popwindow_bg"))).show();
			mGestures.setMorePopupWindowShow(true);
			hide();
			mPopwindowIsShow = true;
		}
	};

	/**
	 * Receives gesture callbacks from Gestures; these are detached whenever the screen is locked
	 * or a layout method turns gestures off.
	 */
	MediaContollerTouchListener mTouchListener = new MediaContollerTouchListener() {
		@Override
		public void back(float percent) {
			mBrightness = percent;
			setBrightness(mBrightness);
			int volumeScale = (int) (100 * percent);
			setBrightnessScale(percent);
			setVolumeScale(volumeScale);
		}

		@Override
		public void forwardOrBackward(boolean isFast) {
			// Acts only while a drag gesture is in progress. Forward seeks 15 s ahead and backward
			// 8 s back, floored at 0. A non-zero result starts the preview panel, whose plan
			// method shifts the shown target a further 3 s, and starts the 100 ms tick polling
			// that hides it. From 60,000 ms, forward seeks to 75,000 and previews 78,000.
			if (isDragging()) {
				if (isFast) {
					long timeoutPlan = setPlanProgress(mPlayer.getCurrentPosition() + 15000);
					if (timeoutPlan != 0) {
						mPlanPos = timeoutPlan;
						setForwardPlan();
						mHandler.removeMessages(MSG_TIME_TICK);
						mHandler.sendEmptyMessageDelayed(MSG_TIME_TICK, 100);
					}
				} else {
					long timeoutPlan = setPlanProgress(Math.max(mPlayer.getCurrentPosition() - 8000, 0));
					if (timeoutPlan != 0) {
						mPlanPos = timeoutPlan;
						setBackwardPlan();
						mHandler.removeMessages(MSG_TIME_TICK);
						mHandler.sendEmptyMessageDelayed(MSG_TIME_TICK, 100);
					}
				}
			}
			// The drag state is cleared whether or not a seek happened, so the next gesture starts
			// fresh.
			setDragging(false);
		}

		@Override
		public void changeBrightness(float percent) {
			mBrightness = percent;
			setBrightness(percent);
			setBrightnessScale(percent);
		}

		// Only a step under 100 is applied, as thousandths of the duration; with 600,000 ms, a
		// step of 5 adds 3,000 ms. A target at or past the end is ignored.
		@Override
		public void step(long percent) {
			long cur = mPlayer.getCurrentPosition();
			boolean dur = (percent < 100);
			if (dur) {
				long offset = mDuration * percent / DEFAULT_SEEKBAR_VALUE;
				long newPos = cur + offset;
				if (newPos < mDuration) {
					setPlanProgress(newPos);
					setForwardPlan();
				}
			}
		}

		@Override
		public void changeVolume(float percent) {
			// The fractional change is truncated into the int step count by the compound
			// assignment before setVolume clamps it.
			mVolume += percent;
			setVolume(mVolume);
		}

		@Override
		public void onDoubleTap() {
			if (!mScreenLocked) { // disable double tap while lock screen
				doPauseResume();
				show(DEFAULT_TIME_OUT);
			}
		}

		// A single tap toggles the controls.
		@Override
		public void onSingleTap() {
			if (isShowing()) {
				hide();
			} else {
				show(DEFAULT_TIME_OUT);
			}
		}

		@Override
		public void onVideoTouch() {
			show(DEFAULT_TIME_OUT);
		}
	};

	/**
	 * Toggling the lock also restarts the auto-hide, so the toast and new icon stay visible.
	 */
	private View.OnClickListener mLockClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			lock(!mScreenLocked);
			show(DEFAULT_TIME_OUT);
		}
	};
	private View.OnClickListener mPauseListener = new View.OnClickListener() {
		public void onClick(View v) {
			doPauseResume();
			show(DEFAULT_TIME_OUT);
		}
	};
	private View.OnClickListener mBackListener = new View.OnClickListener() {
		public void onClick(View v) {
			((Activity) mContext).finish();
		}
	};
	/**
	 * Position 1 sets brightness from f.b(mContext) scaled by 1/255 and enables auto brightness in
	 * the gestures. Position 2 shows the gesture ban message. Position 0 (default) shows a message
	 * chosen before the flag flips, toggles the flag through f.i and f.d, then passes 0 or 1 to
	 * the player by the new flag value.
	 */
	private AdapterView.OnItemClickListener mMoreItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch (position) {
			case 1:
				setBrightness(f.b(mContext) / (float) 255);
				setBrightnessScale(f.b(mContext) / (float) 255);
				mGestures.setAutoBrightness(true);
				break;
			case 2:
				String str = "sdk_video_more_gestures_ban_string";
				setOperationInfo(mContext.getString(f.b(mContext, str)), 1000);
				break;
			default:
				String state = f.d(mContext) ? "播放器切换到 IjkMediaPlayer"
						: "播放器切换到 MediaPlayer";
				setOperationInfo(state, 1000);
				f.i(mContext, !f.d(mContext));
				mPlayer.setMediaPlayer(f.d(mContext) ? 0 : 1);
			}
			mBuilder.getPopupWindow().dismiss();
			mGestures.setMorePopupWindowShow(false);
		}
	};
	/**
	 * Opens the quality popup below its button and marks a popup as open so hide() keeps the
	 * controls visible.
	 */
	private View.OnClickListener mQualityListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mHandler.removeMessages(MSG_SET_MORE_DISABLE);
			mHandler.removeMessages(MSG_SET_MORE_DISABLE_OPEN);
			mHandler.sendEmptyMessageDelayed(MSG_SET_MORE_DISABLE_OPEN, DEFAULT_TIME_OUT);
			mMassPopupWindow.showAsDropDown(v, 0, -2);
			mPopwindowIsShow = true;
		}
	};

	/**
	 * Marks and relabels the chosen quality, passes its index to beforeGetVideoQuality and to the
	 * gestures, then closes the popup. hide() runs while the popup flag is still set, so the
	 * controls stay up, and show() runs after the dismiss listener has cleared the flag.
	 */
	private AdapterView.OnItemClickListener mQualityItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			mGestures.setMorePopupWindowShow(false);
			hide();
			mAdapter.b(position);
			mAdapter.e();
			mAdapter.notifyDataSetChanged();
			mQualityView.setText(mAdapter.getItem(position));
			beforeGetVideoQuality(position);
			mMassPopupWindow.dismiss();
			mGestures.setSelectVideoQuality(position);
			show();
		}
	};
}
