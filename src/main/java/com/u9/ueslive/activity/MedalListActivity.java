/*
 * Shows the logged-in user's medals. It fetches one MedalDataBean from the medal list endpoint,
 * then fills two four-column grids (earned and not earned) and three slots for worn medals.
 * currentState switches between viewing (0) and editing (1). While editing, the earned adapter's
 * plus action moves a medal into the worn list and the minus icons move it back, and refreshBind
 * redraws the slots after each move. Leaving editing mode posts the worn ids to the bind endpoint.
 * Every handler set up in initDatas reads medalDataBean, so the fetch callback must have run
 * first.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.adapter.recycle.MedalListRecycleAdapter;
import com.u9.ueslive.bean.MedalDataBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 勋章列表
 */
public class MedalListActivity extends BaseActivity {
    @BindView(R.id.tv_medal_list_title)
    TextView tvMedalListTitle;
    @BindView(R.id.iv_medal_list_change)
    ImageView ivMedalListChange;
    @BindView(R.id.tv_medal_list_change)
    TextView tvMedalListChange;
    @BindView(R.id.iv_medal_list_choose1)
    ImageView ivMedalListChoose1;
    @BindView(R.id.tv_medal_list_choose1)
    TextView tvMedalListChoose1;
    @BindView(R.id.iv_medal_list_minus1)
    ImageView ivMedalListMinus1;
    @BindView(R.id.iv_medal_list_choose2)
    ImageView ivMedalListChoose2;
    @BindView(R.id.tv_medal_list_choose2)
    TextView tvMedalListChoose2;
    @BindView(R.id.iv_medal_list_minus2)
    ImageView ivMedalListMinus2;
    @BindView(R.id.iv_medal_list_choose3)
    ImageView ivMedalListChoose3;
    @BindView(R.id.tv_medal_list_choose3)
    TextView tvMedalListChoose3;
    @BindView(R.id.iv_medal_list_minus3)
    ImageView ivMedalListMinus3;
    @BindView(R.id.tv_medal_list_owns)
    TextView tvMedalListOwns;
    @BindView(R.id.rv_medal_list_owns)
    RecyclerView rvMedalListOwns;
    @BindView(R.id.tv_medal_list_owns_not)
    TextView tvMedalListOwnsNot;
    @BindView(R.id.rv_medal_list_owns_not)
    RecyclerView rvMedalListOwnsNot;
    @BindView(R.id.relative_msg_all_back)
    RelativeLayout relativeMsgAllBack;
    @BindView(R.id.linear_medal_list_change)
    LinearLayout linearMedalListChange;

    /**
     * Edit-mode flag. refreshBind reads it to decide minus-icon visibility, refreshState reads it
     * for the toggle's icon and label, and it is handed to the earned-medal adapter.
     */
    private int currentState = 0;// 0 正常 1更换
    /**
     * Only the getDatas success callback sets this, so it is null until then, and every list
     * handler below dereferences it.
     */
    MedalDataBean medalDataBean;
    private Context context=this;
    /**
     * Adapter over the bean's earned list. It is kept as a field so the plus, minus and toggle
     * handlers can notify it after changing that same list.
     */
    MedalListRecycleAdapter medalListGetAdapter;
    /**
     * Set on each resume and reported together with the pause time in onPause.
     */
    long startTime=0l;

    /**
     * Starts the screen with a plain intent. No extras are passed or read.
     */
    public static void createAct(Context context) {
        Intent mIntent = new Intent(context, MedalListActivity.class);
        context.startActivity(mIntent);
    }


    /**
     * The layout and bindings must exist before getDatas, because its callback writes into the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_list);
        ButterKnife.bind(this);
        initViews();
        getDatas();
    }
   /**
    * Both adapters receive the bean's own lists rather than copies made here. Adding or removing
    * elements in getGet_medals therefore changes what the earned grid shows once it is notified.
    */
   private void initDatas(){
       // A null or empty list shows a count of 0 instead of failing on size().
       if(medalDataBean.getGet_medals()==null||medalDataBean.getGet_medals().isEmpty()){
           tvMedalListOwns.setText("已获得勋章0枚");
       }else {
           tvMedalListOwns.setText("已获得勋章"+medalDataBean.getGet_medals().size()+"枚");
       }
       if(medalDataBean.getNotGet_medals()==null||medalDataBean.getNotGet_medals().isEmpty()){
           tvMedalListOwnsNot.setText("未获得勋章0枚");
       }else {
           tvMedalListOwnsNot.setText("未获得勋章"+medalDataBean.getNotGet_medals().size()+"枚");
       }
       // Only the earned adapter follows currentState; the not-earned adapter below is always
       // built with 0.
       medalListGetAdapter = new MedalListRecycleAdapter(medalDataBean.getGet_medals(),context,currentState);
       rvMedalListOwns.setAdapter(medalListGetAdapter);
       GridLayoutManager layoutManager=new GridLayoutManager(context,4);
       rvMedalListOwns.setLayoutManager(layoutManager);
       medalListGetAdapter.setOnPlusClick(new MedalListRecycleAdapter.OnPlusClick() {
           @Override
           public void onPlusClick(int position) {
               // At most three medals can be worn. With three already bound, only the dialog
               // appears and nothing moves. Otherwise the medal at position leaves the earned list
               // and is appended to the worn list, filling the next free slot: with worn [A], it
               // goes to slot two.
               if(medalDataBean.getBind_medals()!=null&&medalDataBean.getBind_medals().size()==3){
                   MyConfirmAlertDialog myConfirmAlertDialog1=new MyConfirmAlertDialog(context, "提示", "已达添加上限");
                   myConfirmAlertDialog1.show();
               }else {
                   MedalDataBean.MedalDetailBean data = medalDataBean.getGet_medals().get(position);
                   medalDataBean.getBind_medals().add(data);
                   medalDataBean.getGet_medals().remove(position);
                   // Notify only after both list changes, so the grid re-reads the list that is
                   // now one shorter.
                   medalListGetAdapter.notifyDataSetChanged();
                   refreshBind();
               }
           }
       });
       MedalListRecycleAdapter medalListNotGetAdapter = new MedalListRecycleAdapter(medalDataBean.getNotGet_medals(),context,0);
       rvMedalListOwnsNot.setAdapter(medalListNotGetAdapter);
       GridLayoutManager layoutManager1=new GridLayoutManager(context,4);
       rvMedalListOwnsNot.setLayoutManager(layoutManager1);
       //更换
       linearMedalListChange.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // This listener replaces the one the view binding put on the same view, because a
               // view keeps a single click listener. Going from editing back to viewing saves the
               // worn list. Entering editing only flips the flag. In both cases the slots and the
               // toggle label are redrawn so the minus icons show or hide.
               if(currentState==1){
                   currentState=0;
                   medalListGetAdapter.setCurrentState(0);
                   postBindData();
               }else {
                   currentState=1;
                   medalListGetAdapter.setCurrentState(1);
               }
               refreshBind();
               refreshState();
           }
       });
       // Each minus icon returns the medal in its slot (index 0, 1 or 2) to the end of the earned
       // list, and later worn medals shift down one index. Example: worn [A,B,C], tap the second
       // minus, then worn is [A,C] and earned gains B at its end.
       ivMedalListMinus1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MedalDataBean.MedalDetailBean get = medalDataBean.getBind_medals().get(0);
               medalDataBean.getGet_medals().add(get);
               medalDataBean.getBind_medals().remove(0);
               medalListGetAdapter.notifyDataSetChanged();
               refreshBind();
           }
       });
       ivMedalListMinus2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MedalDataBean.MedalDetailBean get = medalDataBean.getBind_medals().get(1);
               medalDataBean.getGet_medals().add(get);
               medalDataBean.getBind_medals().remove(1);
               medalListGetAdapter.notifyDataSetChanged();
               refreshBind();
           }
       });
       ivMedalListMinus3.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MedalDataBean.MedalDetailBean get = medalDataBean.getBind_medals().get(2);
               medalDataBean.getGet_medals().add(get);
               medalDataBean.getBind_medals().remove(2);
               medalListGetAdapter.notifyDataSetChanged();
               refreshBind();
           }
       });
       // The first draw uses whatever currentState currently holds, which is not reset when the
       // data is fetched again.
       refreshState();
       refreshBind();
   }

    /**
     * 刷新绑定的
     */
    private void refreshBind() {
        // The branch is chosen by worn-list size 0 to 3. Filled slots get their name, and their
        // icon through Glide, with the frame image used as placeholder and on load failure. Empty
        // slots show the frame image and no text.
        if(medalDataBean.getBind_medals()==null||medalDataBean.getBind_medals().isEmpty()){
            tvMedalListChoose1.setText("");
            tvMedalListChoose2.setText("");
            tvMedalListChoose3.setText("");
            ivMedalListChoose1.setImageResource(R.mipmap.xiongzhangbg);
            ivMedalListChoose2.setImageResource(R.mipmap.xiongzhangbg);
            ivMedalListChoose3.setImageResource(R.mipmap.xiongzhangbg);
            ivMedalListMinus1.setVisibility(View.GONE);
            ivMedalListMinus2.setVisibility(View.GONE);
            ivMedalListMinus3.setVisibility(View.GONE);
        }else if(medalDataBean.getBind_medals().size()==1){
            tvMedalListChoose1.setText(medalDataBean.getBind_medals().get(0).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(0).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose1);
            tvMedalListChoose2.setText("");
            ivMedalListChoose2.setImageResource(R.mipmap.xiongzhangbg);
            // Minus icons appear only in editing mode and only over filled slots, so a minus
            // handler's index always refers to an existing worn medal.
            if(currentState==1) {
                ivMedalListMinus1.setVisibility(View.VISIBLE);
                ivMedalListMinus2.setVisibility(View.GONE);
                ivMedalListMinus3.setVisibility(View.GONE);
            }else {
                ivMedalListMinus1.setVisibility(View.GONE);
                ivMedalListMinus2.setVisibility(View.GONE);
                ivMedalListMinus3.setVisibility(View.GONE);
            }
        }else if(medalDataBean.getBind_medals().size()==2){
            tvMedalListChoose1.setText(medalDataBean.getBind_medals().get(0).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(0).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose1);
            tvMedalListChoose2.setText(medalDataBean.getBind_medals().get(1).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(1).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose2);
            tvMedalListChoose3.setText("");
            ivMedalListChoose3.setImageResource(R.mipmap.xiongzhangbg);
            if(currentState==1) {
                ivMedalListMinus1.setVisibility(View.VISIBLE);
                ivMedalListMinus2.setVisibility(View.VISIBLE);
                ivMedalListMinus3.setVisibility(View.GONE);
            }else {
                ivMedalListMinus1.setVisibility(View.GONE);
                ivMedalListMinus2.setVisibility(View.GONE);
                ivMedalListMinus3.setVisibility(View.GONE);
            }
        }else if(medalDataBean.getBind_medals().size()==3){
            tvMedalListChoose1.setText(medalDataBean.getBind_medals().get(0).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(0).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose1);
            tvMedalListChoose2.setText(medalDataBean.getBind_medals().get(1).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(1).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose2);
            tvMedalListChoose3.setText(medalDataBean.getBind_medals().get(2).getName());
            Glide.with(context).load(medalDataBean.getBind_medals().get(2).getIcon()).apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg)).into(ivMedalListChoose3);
            if(currentState==1) {
                ivMedalListMinus1.setVisibility(View.VISIBLE);
                ivMedalListMinus2.setVisibility(View.VISIBLE);
                ivMedalListMinus3.setVisibility(View.VISIBLE);
            }else {
                ivMedalListMinus1.setVisibility(View.GONE);
                ivMedalListMinus2.setVisibility(View.GONE);
                ivMedalListMinus3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the change label and icon while viewing, and the done label and icon while editing.
     */
    private void refreshState() {
        if(currentState==0){
            ivMedalListChange.setImageResource(R.mipmap.xz_genghuan);
            tvMedalListChange.setText("更换");
        }else {
            ivMedalListChange.setImageResource(R.mipmap.xz_wancheng);
            tvMedalListChange.setText("完成");
        }
    }


    /**
     * Intentionally empty: clicks here are routed through onClick and the listeners set in
     * initDatas.
     */
    @Override
    void onClicks(View clickView) {

    }
    /**
     * Closes the screen at once when nobody is logged in, because the request needs the session's
     * access token in the authorization header. On success, the JSON body's "data" field is parsed
     * by Gson into medalDataBean and the screen is built. Any parse error is only printed, and the
     * screen stays unfilled.
     */
    private void getDatas(){
        if(!RyPlatform.getInstance().getUserCenter().isLogined()) {
            finish();return;
        }
        // Sent as is, so the request carries no query parameters.
        HashMap<String, String> params = new HashMap<>();
        GetRequest<String> request = OkGo.<String>get(Contants.USER_MEDAL_LIST).headers(Contants.AUTHORIZATION, RyPlatform.getInstance().getUserCenter().getSession().getAccessToken()).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("medal_list:"+response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    medalDataBean = gson.fromJson(jsonObject.getString("data"),MedalDataBean.class);
                    initDatas();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the worn ids as one comma-joined string in the medalIds field, then toasts the
     * server's "message" field. Each id is prepended, so worn ids 5, 8, 9 give "9,8,5," with a
     * trailing comma. With no worn medals the string is empty.
     */
    private void  postBindData(){
        System.out.println("佩戴："+medalDataBean.getBind_medals());
        Map<String,String> params=new HashMap<>();
        String ids="";
        for (MedalDataBean.MedalDetailBean  id: medalDataBean.getBind_medals()) {
            ids=id.getId()+","+ids;
        }
        params.put("medalIds",ids);
        System.out.println("佩戴："+params);
        PostRequest<String> request = OkGo.<String>post(Contants.USER_MEDAL_BIND).headers(Contants.AUTHORIZATION, RyPlatform.getInstance().getUserCenter().getSession().getAccessToken()).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("medal_list:"+response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    String message = jsonObject.getString("message");
                    Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    void updateUi(Message msg) {
    }

    private void initViews() {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View view) {
    }

    /**
     * Called by the binding's debounced listeners. Only the back area has a case. The change area
     * reaches this method only until initDatas installs its own listener.
     */
    @Override
    @OnClick({R.id.relative_msg_all_back, R.id.linear_medal_list_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_msg_all_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each pause reports only the most recent visible interval.
        startTime=System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the visible interval from startTime to now through TrackDeviceUtils with fixed
        // arguments.
        TrackDeviceUtils.getInstance().addData("52",startTime,System.currentTimeMillis(),"3","0");
    }

}
