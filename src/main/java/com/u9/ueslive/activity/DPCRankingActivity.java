/*
 * Downloads a list of DPCListBean items and shows it in a vertical RecyclerView, with a back
 * button and time-on-screen tracking. onCreate binds views through ButterKnife, then getData
 * fetches JSON, reads its "data" array into dpcListBeanList, and only after that calls initDatas
 * to attach the adapter and layout manager. onResume and onPause bracket each visible period and
 * report it to TrackDeviceUtils.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.DPCParentFirstAdapter;
import com.u9.ueslive.bean.DPCListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.List;

import org.json.JSONObject;

public class DPCRankingActivity extends BaseActivity {
    @BindView(R.id.iv_dpc_back)
    ImageView ivDpcBack;
    @BindView(R.id.tv_dpc_title_visible)
    TextView tvDpcTitleVisible;
    @BindView(R.id.rv_dpc_main)
    RecyclerView rvDpcMain;
    private Context context = this;
    /**
     * Null until a response parses; initDatas passes it to the adapter, so it must run after the
     * assignment.
     */
    private List<DPCListBean> dpcListBeanList;
    /**
     * Starts this screen from the given context without any extras.
     */
    public static void create(Context context){
        Intent intent = new Intent(context,DPCRankingActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_p_c_ranking);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * A new adapter and layout manager are built on each call, replacing any earlier ones.
     */
    private void initDatas(){
        DPCParentFirstAdapter adapter = new DPCParentFirstAdapter(dpcListBeanList,context);
        rvDpcMain.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(RecyclerView.VERTICAL);
        rvDpcMain.setLayoutManager(llm);
    }

    private void getData(){
        OkGo.get(Contants.SAISHI_DPC).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("DPC:"+response.body());
                    Gson gson = new Gson();
                    // Expects a body shaped like {"data":[...]}; a malformed body or a missing
                    // "data" key throws, the trace is printed, and no adapter is ever set, so the
                    // list stays blank.
                    JSONObject jsonObject = new JSONObject(response.body());
                    dpcListBeanList = gson.fromJson(jsonObject.getString("data"),new TypeToken<List<DPCListBean>>(){}.getType());
                    initDatas();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_dpc_back)
    public void onClick() {
       onBackPressed();
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Wall-clock start of the current visible period, reset on every onResume.
     */
    long startTime=0;

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Reports the span from the last onResume until now, before super.onPause runs; the string
        // codes are passed through unchanged.
        TrackDeviceUtils.getInstance().addData("60",startTime,System.currentTimeMillis(), "3", "0");
        super.onPause();
    }
}
