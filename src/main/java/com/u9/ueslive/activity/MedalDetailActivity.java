/*
 * Shows one medal's details. The id passed in through create's Intent extra is posted to the medal
 * info endpoint. The reply's data field is parsed into a MedalDetailBean, which fills the icon,
 * name, description, holder count and a horizontal row of images. onCreate binds the views with
 * ButterKnife before getData, so initDatas, run from the network callback, finds them set. The
 * bound back layout triggers a back press, and the screen reports that it supports swipe back.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.MedalUserRecycleAdapter;
import com.u9.ueslive.bean.MedalDataBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MedalDetailActivity extends BaseActivity {
    @BindView(R.id.relative_all_back)
    RelativeLayout relativeAllBack;
    @BindView(R.id.iv_medal_detail_logo)
    ImageView ivMedalDetailLogo;
    @BindView(R.id.tv_medal_detail_name)
    TextView tvMedalDetailName;
    @BindView(R.id.tv_medal_detail_desc)
    TextView tvMedalDetailDesc;
    @BindView(R.id.tv_medal_detail_num)
    TextView tvMedalDetailNum;
    @BindView(R.id.rv_medal_detail_avatars)
    RecyclerView rvMedalDetailAvatars;
    private String medalId;

    private Context context = this;

    /**
     * Puts the id under the same "medalId" key that onCreate reads back.
     */
    public static void create(Context context, String medalId) {
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra("medalId", medalId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_detail);
        // Binding must come before getData, since the success callback writes to these views.
        ButterKnife.bind(this);
        // This is null when the activity was started without the extra.
        medalId = getIntent().getStringExtra("medalId");
        getData();
    }

    /**
     * Set only by the success callback, and null until a reply parses.
     */
    MedalDataBean.MedalDetailBean medalDetailBean;

    private void initDatas() {
        // Glide shows the local medal background both while the icon loads and if loading fails.
        Glide.with(context).load(medalDetailBean.getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalDetailLogo);
        tvMedalDetailName.setText(medalDetailBean.getName());
        tvMedalDetailDesc.setText(medalDetailBean.getDescription());
        // The holder count is concatenated into a fixed caption.
        tvMedalDetailNum.setText("已有" + medalDetailBean.getCount() + "人获得该勋章");
        MedalUserRecycleAdapter medalUserRecycleAdapter = new MedalUserRecycleAdapter(medalDetailBean.getImages(), context);
        rvMedalDetailAvatars.setAdapter(medalUserRecycleAdapter);
        // A new adapter and layout manager are made on every call, so a later reply would replace
        // the earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMedalDetailAvatars.setLayoutManager(layoutManager);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("medalId", medalId);
        // Only onSuccess is overridden, so a failed request leaves the views as the layout set
        // them.
        OkGo.<String>post(Contants.USER_MEDAL_INFO).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("MedalDetailActivity:" + response.body());
                    Gson gson = new Gson();
                    // The body must be a JSON object with a data field. getString turns a nested
                    // object into its JSON text, which Gson then maps onto MedalDetailBean, so
                    // {"data":{"name":"x"}} gives a bean named x.
                    JSONObject jsonObject = new JSONObject(response.body());
                    medalDetailBean = gson.fromJson(jsonObject.getString("data"), MedalDataBean.MedalDetailBean.class);
                    initDatas();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.relative_all_back})
    public void onClick() {
        onBackPressed();
    }

    /**
     * The BaseActivity hooks below have no work here, since this screen handles no handler
     * messages or base title bar clicks.
     */
    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    /**
     * Reports that this screen supports swipe back.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
