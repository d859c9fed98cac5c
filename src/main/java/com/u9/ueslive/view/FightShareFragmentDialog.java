/*
 * Shows a dialog card for one match, with both teams' logos, names and scores, a time line, the
 * event name and a share description, and lets the user send a snapshot of that card to one of
 * four social platforms. The match and share data come in as serializable fragment arguments, are
 * read once in onCreateView, and are then used to fill the bound views. Tapping a platform hides
 * the button bar and shows the code panel. After a short delay it captures the rounded main layout
 * as a bitmap and hands it to the Umeng ShareAction. A finished or failed share closes the dialog,
 * while a cancelled one restores the button bar.
 */
package com.u9.ueslive.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.FightHeaderBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dalbevia.eslive.R;


/**
 * 分享弹窗
 */
public class FightShareFragmentDialog extends DialogFragment
{
    private View fragmentView;
    Unbinder unbinder;
    @BindView(R.id.iv_fight_detail_share_ateam_logo)
    ImageView ivFightDetailShareAteamLogo;
    @BindView(R.id.tv_fight_detail_share_ateam_name)
    TextView tvFightDetailShareAteamName;
    @BindView(R.id.linear_fight_detal_team_a)
    LinearLayout linearFightDetalTeamA;
    @BindView(R.id.iv_fight_detail_share_bteam_logo)
    ImageView ivFightDetailShareBteamLogo;
    @BindView(R.id.tv_fight_detail_share_bteam_name)
    TextView tvFightDetailShareBteamName;
    @BindView(R.id.linear_fight_detal_team_b)
    LinearLayout linearFightDetalTeamB;
    @BindView(R.id.linear_fight_detail_share_t_m)
    LinearLayout linearFightDetailShareTM;
    @BindView(R.id.tv_fight_detail_share_score_a)
    TextView tvFightDetailShareScoreA;
    @BindView(R.id.tv_fight_detail_share_score_middle)
    TextView tvFightDetailShareScoreMiddle;
    @BindView(R.id.tv_fight_detail_share_score_b)
    TextView tvFightDetailShareScoreB;
    @BindView(R.id.tv_fight_detail_share_time)
    TextView tvFightDetailShareTime;
    @BindView(R.id.relative_share_weibo)
    RelativeLayout relativeShareWeibo;
    @BindView(R.id.relative_share_qq)
    RelativeLayout relativeShareQq;
    @BindView(R.id.relative_share_weixin)
    RelativeLayout relativeShareWeixin;
    @BindView(R.id.relative_share_pengyouquan)
    RelativeLayout relativeSharePengyouquan;
    @BindView(R.id.relative_fight_share_bars)
    LinearLayout relativeFightShareBars;
    @BindView(R.id.tv_fight_share_des)
    TextView tvFightShareDes;
    @BindView(R.id.relative_fight_share_code)
    RelativeLayout relativeFightShareCode;
    @BindView(R.id.rflayout_fight_share_main)
    RoundAngleFrameLayout rflayoutFightShareMain;
    @BindView(R.id.iv_fight_share_close)
    ImageView ivFightShareClose;
    @BindView(R.id.iv_fight_share_game)
    ImageView ivFightShareGame;
    @BindView(R.id.tv_fight_share_game)
    TextView tvFightShareGame;
    @BindView(R.id.relative_fight_share_details)
    RelativeLayout relativeFightShareDetails;

    /**
     * Match data from the "fight_detail" argument; initDatas dereferences it and its score strings
     * without null checks, so the caller must supply a complete object.
     */
    private FightHeaderBean.Fight_detail fight_detail;
    /**
     * Share text and game image from the "fight_share" argument, read the same way as the match
     * data.
     */
    private FightHeaderBean.ShareDesc fight_share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragmentView = inflater.inflate(R.layout.fragment_dialog_fight_share, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // getArguments() must be non-null and hold both keys as Serializable values of these exact
        // types, otherwise this throws before any view is filled.
        fight_detail = (FightHeaderBean.Fight_detail) getArguments().getSerializable("fight_detail");
        fight_share = (FightHeaderBean.ShareDesc) getArguments().getSerializable("fight_share");
        // Runs after bind so every bound view field is already set when the data is written into
        // it.
        initDatas();
        // A ColorDrawable with color 0 is fully transparent, so only the rounded card layout is
        // visible instead of an opaque window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return fragmentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart()
    {
        // Widens the dialog window to the full screen width and centres it each time the dialog
        // starts.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    private void initDatas()
    {
        Glide.with(getActivity()).load(fight_detail.getA_team_image()).into(ivFightDetailShareAteamLogo);
        Glide.with(getActivity()).load(fight_detail.getB_team_image()).into(ivFightDetailShareBteamLogo);
        tvFightDetailShareAteamName.setText(fight_detail.getA_team_name());
        tvFightDetailShareBteamName.setText(fight_detail.getB_team_name());
        // For example a best-of value of 3 gives "BO3 " followed by the formatted start date
        // string.
        tvFightDetailShareTime.setText("BO" + fight_detail.getBo() + " " + fight_detail.getFormat_start_date());

        // Only the exact status text 未开始 counts as not started; any other value, including null,
        // takes the score branch and shows both scores around a colon.
        if ("未开始".equals(fight_detail.getStatus()))
        {
            tvFightDetailShareScoreMiddle.setText("VS");
            tvFightDetailShareScoreMiddle.setTextColor(Color.parseColor("#ffffff"));
            tvFightDetailShareScoreA.setText("");
            tvFightDetailShareScoreB.setText("");
        } else
        {
            tvFightDetailShareScoreMiddle.setText(":");
            tvFightDetailShareScoreA.setText(fight_detail.getaTeam_score());
            tvFightDetailShareScoreB.setText(fight_detail.getbTeam_score());

            // Scores are compared as strings, with a length check as a second condition. For "1"
            // against "2" both conditions hold and compareTo is negative, so B is highlighted. For
            // "2" against "2" both stay white. For "3" against "1" compareTo is positive, so the
            // outer else highlights A.
            if (fight_detail.getaTeam_score().compareTo(fight_detail.getbTeam_score()) <= 0 && fight_detail.getaTeam_score().length() <= fight_detail.getbTeam_score().length())
            {
                if (fight_detail.getaTeam_score().compareTo(fight_detail.getbTeam_score()) < 0)
                {
                    tvFightDetailShareScoreA.setTextColor(Color.parseColor("#ffffff"));
                    tvFightDetailShareScoreB.setTextColor(Color.parseColor("#ff3300"));
                } else
                {
                    tvFightDetailShareScoreA.setTextColor(Color.parseColor("#ffffff"));
                    tvFightDetailShareScoreB.setTextColor(Color.parseColor("#ffffff"));
                }
            } else
            {
                tvFightDetailShareScoreA.setTextColor(Color.parseColor("#ff3300"));
                tvFightDetailShareScoreB.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        tvFightShareDes.setText(fight_share.getDesc());
        tvFightShareGame.setText(fight_detail.getMatch_name());
        Glide.with(getActivity()).load(fight_share.getImg()).into(ivFightShareGame);
        // The code panel starts hidden and is shown only while a snapshot is being prepared.
        relativeFightShareCode.setVisibility(View.GONE);//赛事二维码

    }

    /**
     * The four platform panels and the close icon all route here; each platform panel maps to one
     * SHARE_MEDIA value passed to showShare.
     */
    @OnClick({R.id.relative_share_weixin, R.id.relative_share_qq, R.id.relative_share_pengyouquan, R.id.relative_share_weibo, R.id.iv_fight_share_close})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.relative_share_weibo:
                showShare(SHARE_MEDIA.SINA);
                break;
            case R.id.relative_share_qq:
                showShare(SHARE_MEDIA.QQ);
                break;
            case R.id.relative_share_weixin:
                showShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.relative_share_pengyouquan:
                showShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_fight_share_close:
                dismiss();
                break;
        }
    }

    private void showShare(final SHARE_MEDIA share_media)
    {

        /**
         * 显示二维码后延时截图分享
         */
        relativeFightShareBars.setVisibility(View.GONE);
        // Swapping the button bar for the code panel makes the captured card show the code in
        // place of the share buttons.
        relativeFightShareCode.setVisibility(View.VISIBLE);
        Runnable timerTask = new Runnable()
        {
            @Override
            public void run()
            {
                getImage(share_media);
            }
        };
        // Posting with a 100 ms delay lets the visibility changes be laid out and drawn before
        // getImage builds the drawing cache, so the snapshot reflects the swapped panels.
        rflayoutFightShareMain.postDelayed(timerTask, 100);
    }


    private void getData()
    {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(relativeFightShareDetails);
        linearLayout.addView(relativeFightShareCode);
    }


    /**
     * Captures the card as it is currently drawn and starts the Umeng share for the chosen
     * platform; the listener then decides whether the dialog closes or returns to its button
     * state.
     */
    private void getImage(SHARE_MEDIA share_media)
    {
        RoundAngleFrameLayout rflayoutFightShareMain = this.rflayoutFightShareMain;


        //启用图像的缓存
        rflayoutFightShareMain.setDrawingCacheEnabled(true);
        //调用这个方法了,我们才能获取到这个图像
        rflayoutFightShareMain.buildDrawingCache();
        //这个bitmap就是要分享的图像
        Bitmap bmp = rflayoutFightShareMain.getDrawingCache();


        UMImage image = new UMImage(getActivity(), bmp);
        // Sets the library's scale compression style on the bitmap image; the same UMImage object
        // is then also used as its own thumbnail.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMImage thumb = image;
        image.setThumb(thumb);

        // The listener callbacks run after share() is called, so the dialog stays in its snapshot
        // state until one of them fires.
        new ShareAction(getActivity()).withMedia(image).setPlatform(share_media).setCallback(new UMShareListener()
        {
            @Override
            public void onStart(SHARE_MEDIA share_media)
            {
                System.out.println("开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media)
            {
                System.out.println("分享 onResult");
                // Dismissing after a completed share means the hidden button bar never has to be
                // restored on this path.
                dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable)
            {
                System.out.println("分享 onError");
                System.out.println("分享 onError" + throwable);
                // An error also closes the dialog instead of going back to the button state.
                dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media)
            {
                System.out.println("分享 onCancel");
                // After a cancel the dialog stays open, so the button bar and code panel are put
                // back the way initDatas left them and the user can choose another platform.
                relativeFightShareBars.setVisibility(View.VISIBLE);
                relativeFightShareCode.setVisibility(View.GONE);
            }
        }).share();

    }
}
