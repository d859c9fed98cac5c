/*
 * Shows a dialog that fetches share data for a match and fills a card with a faded background
 * image, a title, a date range and a vertical list. It then captures that card as a bitmap and
 * passes it to the Umeng share action for the platform the user taps. onCreateView reads the
 * arguments and starts the request, and the request's success callback stores the parsed bean and
 * calls initDatas, so the views are filled only after the response arrives. Sharing hides the
 * button bar and shows the code area before the snapshot, and cancelling puts them back. A
 * finished or failed share closes the dialog.
 */
package com.u9.ueslive.view;

import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.SaichengShareRecycleAdapter;
import com.u9.ueslive.bean.FightShareBean;
import com.u9.ueslive.config.Contants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 赛事多人分享
 */
public class FightShareMoreFragmentDialog extends DialogFragment {
    /**
     * Request parameters read from the arguments bundle in onCreateView; type also chooses the
     * branch in initDatas, where "1" uses gameImg and the bean's text instead of the match record.
     */
    String match_id;
    String gameId;
    String type;
    @BindView(R.id.iv_fight_share_game_bg)
    ImageView ivFightShareGameBg;
    @BindView(R.id.tv_fight_share_game_name)
    TextView tvFightShareGameName;
    @BindView(R.id.tv_fight_share_more_game_date)
    TextView tvFightShareMoreGameDate;
    @BindView(R.id.tv_fight_share_more_game_time)
    TextView tvFightShareMoreGameTime;
    @BindView(R.id.rv_dialog_share_more_main)
    RecyclerView rvDialogShareMoreMain;
    @BindView(R.id.relative_fight_share_details)
    RelativeLayout relativeFightShareDetails;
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
    /**
     * Keeps the binding made in onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_fight_share_des)
    TextView tvFightShareDes;
    @BindView(R.id.relative_fight_share_code)
    RelativeLayout relativeFightShareCode;
    @BindView(R.id.rflayout_fight_share_main)
    RoundAngleFrameLayout rflayoutFightShareMain;
    @BindView(R.id.iv_fight_share_close)
    ImageView ivFightShareClose;
    private View fragmentView;
    /**
     * Stays null until the share request succeeds; initDatas dismisses the dialog if it is still
     * null when called.
     */
    private FightShareBean fightShareBean;
    String gameImg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_dialog_fight_share_more, container, false);
        // Binding must happen before any annotated view field is used, including by initDatas when
        // the response arrives later.
        unbinder = ButterKnife.bind(this, fragmentView);
        match_id=getArguments().getString("match_id");
        gameId=getArguments().getString("gameId");
        type=getArguments().getString("type");
        gameImg=getArguments().getString("gameImg");
        // The request is asynchronous, so the view is returned before any data is loaded and the
        // card is filled later in the callback.
        getShareDetailData();
        // A color value of 0 is fully transparent, so the dialog window's own background does not
        // show around the rounded card.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        //可以自己更改宽高
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Setting the width here, once the dialog window exists, stretches it to the full screen
        // width instead of the default dialog width; the height keeps its existing value.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(attributes);
        super.onStart();
    }

    /**
     * Both branches fade the background image to 10% opacity so the text on it stays readable. The
     * "1" branch hides the date line; the other branch joins the start and end dates with a
     * hyphen, so start A and end B show as "A-B".
     */
    private void initDatas() {
        if (fightShareBean == null) {
            dismiss();
            return;
        }
        if ("1".equals(type)) {
            Glide.with(getActivity()).load(gameImg).into(ivFightShareGameBg);
            ivFightShareGameBg.setAlpha(0.1f);
            tvFightShareDes.setText("一起来看比赛吧");
            tvFightShareMoreGameDate.setVisibility(View.GONE);
            tvFightShareGameName.setText(fightShareBean.getTxt());
        } else {
            Glide.with(getActivity()).load(fightShareBean.getMatch().getLogo()).into(ivFightShareGameBg);
            ivFightShareGameBg.setAlpha(0.1f);
            tvFightShareGameName.setText(fightShareBean.getMatch().getMatch_name());
            tvFightShareMoreGameDate.setText(fightShareBean.getMatch().getStart_date() + "-" + fightShareBean.getMatch().getEnd_date());
            tvFightShareDes.setText("一起来看DOTA2比赛吧");
        }
        // The code area stays hidden while the user is browsing and is revealed only by showShare
        // just before the snapshot.
        relativeFightShareCode.setVisibility(View.GONE);
        // The bean's list becomes the rows of the vertical list; the third argument "3" is passed
        // to the adapter as given.
        SaichengShareRecycleAdapter saichengShareRecycleAdapter = new SaichengShareRecycleAdapter(fightShareBean.getList(),getActivity(),"3");
        rvDialogShareMoreMain.setAdapter(saichengShareRecycleAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvDialogShareMoreMain.setLayoutManager(linearLayoutManager1);
    }

    /**
     * Each share button maps to one SHARE_MEDIA value, and the close image only dismisses.
     */
    @OnClick({R.id.relative_share_weixin, R.id.relative_share_pengyouquan, R.id.relative_share_qq, R.id.relative_share_weibo, R.id.iv_fight_share_close})
    public void onClick(View view) {
        switch (view.getId()) {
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

    /**
     * 显示分享视图
     */
    private void showShare(SHARE_MEDIA share_media) {
        // Swapping the button bar for the code area changes what the card shows, so the captured
        // image contains the code area and not the buttons.
        relativeFightShareBars.setVisibility(View.GONE);
        relativeFightShareCode.setVisibility(View.VISIBLE);
        //延时100毫秒后截取分享视图
        Runnable task = new Runnable() {
            @Override
            public void run() {
                getImage(share_media);
            }
        };
        // Posting the capture 100 ms later gives the layout pass time to apply the visibility
        // changes before the bitmap is taken.
        rflayoutFightShareMain.postDelayed(task, 100);
    }

    /**
     * 获取分享视图图片
     */
    private void getImage(SHARE_MEDIA share_media) {
        // The card's drawing cache is the bitmap that gets shared, and the same image also serves
        // as its own thumbnail.
        rflayoutFightShareMain.setDrawingCacheEnabled(true);
        rflayoutFightShareMain.buildDrawingCache();
        Bitmap bitmap = rflayoutFightShareMain.getDrawingCache();
        UMImage image = new UMImage(getActivity(), bitmap);
        image.setThumb(image);
        new ShareAction(getActivity())
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        System.out.println("开始分享");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        System.out.println("分享 onResult");
                        // A finished share and a failed share both close the dialog; only a
                        // cancelled one leaves it open.
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        System.out.println("分享 onError");
                        System.out.println("分享 onError" + throwable);
                        dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        System.out.println("分享 onCancel");
                        // Restores the browsing layout changed by showShare so the user can pick
                        // another platform.
                        relativeFightShareBars.setVisibility(View.VISIBLE);
                        relativeFightShareCode.setVisibility(View.GONE);
                    }
                })
                .share();
    }

    /**
     * 获取赛程分享多人数据
     */
    private void getShareDetailData() {
        Map<String, String> map = new HashMap<>();
        map.put("match_id", match_id);
        map.put("gameId", gameId);
        map.put("type", type);
        // Sends a GET request to the match share endpoint, with the three arguments as query
        // parameters.
        OkGo.<String>get(Contants.SAISHI_SHARE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("分享数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only the data member of the JSON response is mapped onto
                            // FightShareBean. If the body is not JSON or has no data member, the
                            // exception is printed and initDatas is not called, so the card keeps
                            // its unfilled layout.
                            fightShareBean = gson.fromJson(jsonObject.getString("data"), FightShareBean.class);
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
