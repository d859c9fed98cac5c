package com.u9.ueslive.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.activity.CompileDataActivity;
import com.u9.ueslive.activity.EarnMoneyActivity;
import com.u9.ueslive.activity.EverydayTaskActivity;
import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.MedalListActivity;
import com.u9.ueslive.activity.MessageAllActivity;
import com.u9.ueslive.activity.MyCollectActivity;
import com.u9.ueslive.activity.MyCommunityActivity;
import com.u9.ueslive.activity.MyExpActivity;
import com.u9.ueslive.activity.MyGuessActivity;
import com.u9.ueslive.activity.MyGuessDetailsActivity;
import com.u9.ueslive.activity.UserQuanCareActivity;
import com.u9.ueslive.adapter.UserCenterAdapter;
import com.u9.ueslive.bean.UserNewBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.MessageRefreshEvent;
import com.u9.ueslive.net.MessageTask;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.FansConfirmDialog;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人中心新
 */
public class UserNewFragment extends BaseFragment {

    private View fragmentView;
    // 专属特权
    private GridView gv_new_user_person_center;
    // 活动专区
    private GridView gv_new_user_act_center;


    private ImageView iv_user_new_message;
    // 用户昵称
    private TextView tv_user_new_name;
    // 财富值
    private TextView tv_user_new_credit;

    // 认证图标
    private ImageView iv_user_new_auth;
    // 头像
    private ImageView riv_user_new_avater;

    // 提示登录
    private RelativeLayout relative_new_user_layer2;
    //用户信息
    private RelativeLayout relative_new_user_layer1;
    //等级图标
    private ImageView iv_user_new_medal;

    // 点赞数量
    private TextView tv_user_detail_zan_num;
    // 关注数量
    private TextView tv_user_detail_follow_num;
    // 粉丝数量
    private TextView tv_user_detail_fans_num;
    //关注
    private LinearLayout linear_user_new_care;
    //粉丝
    private LinearLayout linear_user_new_fans;
    //赞
    private LinearLayout linear_user_new_zan;
    //设置
    private RelativeLayout relative_user_new_set;
    //消息
    private RelativeLayout relative_user_new_message;
    // 专属特权实体类
    private List<UserNewBean.PersonalCenter> userNewBeanListInfo;
    //包含所有区域数据的集合
    private UserNewBean userNewBean = new UserNewBean();

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        fragmentView = inflater.inflate(R.layout.user_new_fragment, null);
        initViews();
        return fragmentView;
    }

    @Override
    protected void onRequestData() {
        getLogonData();
    }


    private void initViews() {
        TrackDeviceUtils.getInstance().addData("41", System.currentTimeMillis(), 0, "1", "0");
        gv_new_user_person_center = (GridView) fragmentView.findViewById(R.id.gv_new_user_person_center);
        gv_new_user_act_center = (GridView) fragmentView.findViewById(R.id.gv_new_user_act_center);
        iv_user_new_message = (ImageView) fragmentView.findViewById(R.id.iv_user_new_message);
        tv_user_new_name = (TextView) fragmentView.findViewById(R.id.tv_user_new_name);
        tv_user_new_credit = (TextView) fragmentView.findViewById(R.id.tv_user_new_credit);
        iv_user_new_auth = (ImageView) fragmentView.findViewById(R.id.iv_user_new_auth);
        riv_user_new_avater = (ImageView) fragmentView.findViewById(R.id.riv_user_new_avater);

        relative_new_user_layer2 = (RelativeLayout) fragmentView.findViewById(R.id.relative_new_user_layer2);
        relative_new_user_layer1 = (RelativeLayout) fragmentView.findViewById(R.id.relative_new_user_layer1);

        iv_user_new_medal = (ImageView) fragmentView.findViewById(R.id.iv_user_new_medal);

        tv_user_detail_zan_num = (TextView) fragmentView.findViewById(R.id.tv_user_detail_zan_num);
        tv_user_detail_follow_num = (TextView) fragmentView.findViewById(R.id.tv_user_detail_follow_num);
        tv_user_detail_fans_num = (TextView) fragmentView.findViewById(R.id.tv_user_detail_fans_num);
        linear_user_new_fans = (LinearLayout) fragmentView.findViewById(R.id.linear_user_new_fans);
        linear_user_new_care = (LinearLayout) fragmentView.findViewById(R.id.linear_user_new_care);
        linear_user_new_zan = (LinearLayout) fragmentView.findViewById(R.id.linear_user_new_zan);


        // 提示登录
        relative_new_user_layer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LoginTypePopview(getActivity()).initViews();
            }
        });


        tv_user_new_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });


        riv_user_new_avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });


        relative_user_new_set = (RelativeLayout) fragmentView.findViewById(R.id.relative_user_new_set);
        relative_user_new_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CompileDataActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });


        relative_user_new_message = (RelativeLayout) fragmentView.findViewById(R.id.relative_user_new_message);
        relative_user_new_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    MessageAllActivity.createAct(getActivity());
                    iv_user_new_message.setImageResource(R.mipmap.tit_xiaoxi_d);
                    MessageTask.getInstance().clear();
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });

        System.out.println("initviews---down");
    }


    private void updateDatas() {
        UMAnylaTool.getInstance().showCount(getActivity(), 3, "", "", "");
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            relative_new_user_layer2.setVisibility(View.GONE);
            relative_new_user_layer1.setVisibility(View.VISIBLE);
            tv_user_new_name.setText(RyPlatform.getInstance().getUserCenter().getAccount().getNickName());
            tv_user_new_credit.setText(RyPlatform.getInstance().getUserCenter().getAccount().getCredit());
            if(TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())){
                riv_user_new_avater.setImageResource(R.mipmap.img_touxiang_weidengl);
            }else {
                if(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar().toLowerCase().endsWith("gif")){
                    Glide.with(this)
                            .asGif()
                            .load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(riv_user_new_avater);
                }else {
                    Glide.with(this)
                            .load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(riv_user_new_avater);
                }
            }
            if (RyPlatform.getInstance().getUserCenter().getAccount().getNamestatus() == 1) {
                iv_user_new_auth.setImageResource(R.mipmap.ico_renzheng);
            } else {
                iv_user_new_auth.setImageResource(R.mipmap.ico_weirenzheng);
            }

            U9Utils.setLevel(RyPlatform.getInstance().getUserCenter().getAccount().getLevel(), iv_user_new_medal);
            tv_user_detail_zan_num.setText(RyPlatform.getInstance().getUserCenter().getAccount().getLike_num());
            tv_user_detail_fans_num.setText(RyPlatform.getInstance().getUserCenter().getAccount().getFuns_count());
            tv_user_detail_follow_num.setText(RyPlatform.getInstance().getUserCenter().getAccount().getFollower_count());

            linear_user_new_care.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserQuanCareActivity.createAct(getActivity(), RyPlatform.getInstance().getUserCenter().getAccount().getUserId(), 1);
                    TrackDeviceUtils.getInstance().addData("43", System.currentTimeMillis(), 0, "1", "0");

                }
            });

            linear_user_new_fans.setOnClickListener(view -> {
                UserQuanCareActivity.createAct(getActivity(), RyPlatform.getInstance().getUserCenter().getAccount().getUserId(), 2);
                TrackDeviceUtils.getInstance().addData("44", System.currentTimeMillis(), 0, "1", "0");
            });

            linear_user_new_zan.setOnClickListener(view -> {
                new FansConfirmDialog(getActivity())
                        .build()
                        .setData(RyPlatform.getInstance().getUserCenter().getAccount().getNickName(), RyPlatform.getInstance().getUserCenter().getAccount().getLike_num())
                        .show();
                TrackDeviceUtils.getInstance().addData("42", System.currentTimeMillis(), 0, "1", "0");
            });
        } else {
            relative_new_user_layer2.setVisibility(View.VISIBLE);
            relative_new_user_layer1.setVisibility(View.GONE);
            tv_user_new_name.setText("未登录");
            riv_user_new_avater.setImageResource(R.drawable.user);
            iv_user_new_auth.setImageResource(R.mipmap.ico_weirenzheng);
        }

        UserCenterAdapter adapter = new UserCenterAdapter(userNewBean.getPersonalCenter(), getActivity(),0);
        gv_new_user_person_center.setAdapter(adapter);
        gv_new_user_person_center.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(getActivity()).initViews();
                    return;
                }

                if ("1".equals(userNewBean.getPersonalCenter().get(position).getId())) {


                } else if ("2".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    System.out.println("点击了实名认证11:" + RyPlatform.getInstance().getUserCenter().getAccount().getNamestatus());
                    if (RyPlatform.getInstance().getUserCenter().getAccount().getNamestatus() == 0) {
                        FactoryFragment.getInstacne().getFragmentActivity().showAuth();
                        System.out.println("点击了实名认证");
                    } else {
                        Toast.makeText(getActivity(), "已实名认证", Toast.LENGTH_LONG).show();
                    }
                } else if ("3".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    Intent intent = new Intent(getActivity(), MyGuessActivity.class);
                    getActivity().startActivity(intent);

                } else if ("4".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    TrackDeviceUtils.getInstance().addData("47", System.currentTimeMillis(), 0, "1", "0");
                    MyExpActivity.createActivity(getActivity(), "1");
                } else if ("5".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    TrackDeviceUtils.getInstance().addData("48", System.currentTimeMillis(), 0, "1", "0");
                    EverydayTaskActivity.createAct(getActivity());
                } else if ("6".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    TrackDeviceUtils.getInstance().addData("49", System.currentTimeMillis(), 0, "1", "0");
                    MyCommunityActivity.createActivity(getActivity(), "1");

                } else if ("7".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    MyExpActivity.createActivity(getActivity(), "0");

                } else if ("8".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    TrackDeviceUtils.getInstance().addData("50", System.currentTimeMillis(), 0, "1", "0");
                    MyCollectActivity.createActivity(getActivity());
                }else if ("10".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    MyGuessDetailsActivity.createAct(getActivity());
                    TrackDeviceUtils.getInstance().addData("51", System.currentTimeMillis(), 0, "1", "0");
                }
                else if ("11".equals(userNewBean.getPersonalCenter().get(position).getId())) {
                    TrackDeviceUtils.getInstance().addData("52", System.currentTimeMillis(), 0, "1", "0");
                    MedalListActivity.createAct(getActivity());
                }

            }
        });

        UserCenterAdapter adapter1 = new UserCenterAdapter(userNewBean.getActivity(), getActivity(),0);
        gv_new_user_act_center.setAdapter(adapter1);
        gv_new_user_act_center.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(getActivity()).initViews();
                    return;
                }
                if ("1".equals(userNewBean.getActivity().get(position).getId())) {
                    Intent intent = new Intent(getActivity(), MallActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    EarnMoneyActivity.createActivity(getActivity());
                }
            }
        });

        if (TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                || "0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_user_new_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        } else {
            iv_user_new_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        }


    }

    private void getLogonData() {
        Map<String, String> map = new HashMap<>();
        map.put("system", "android");
        OkGo.<String>get(Contants.USER_NEW_TAG)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("获取用户返回:" + response.body());
                            Gson gson = new Gson();
                            JSONObject result = new JSONObject(response.body());
                            userNewBeanListInfo = gson.fromJson(result.getString(Contants.OUTPUT),
                                    new TypeToken<List<UserNewBean.PersonalCenter>>() {
                                    }.getType());
                            userNewBean.setPersonalCenter(userNewBeanListInfo);
                            updateDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onEventMainThread(UserInfoChangedEvent event) {
        System.out.println("刷新数据：：" + event);
        getLogonData();
    }

    public void onEventMainThread(LoginEvent event) {
        getLogonData();
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            TaskUtils.getInstance().submitTast("0", getActivity());
        }
    }

    public void RefreshEvent(MessageRefreshEvent event) {
        if (iv_user_new_message == null) {
            return;
        }
        if (TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                || "0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_user_new_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        } else {
            iv_user_new_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        }
    }
    long startTime = 0L;
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("埋点数据saveData------onResume");
        startTime = System.currentTimeMillis();
    }

    long currentTime;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            TrackDeviceUtils.getInstance().addData("41", startTime, System.currentTimeMillis(), "3", "0");
        } else {
            startTime = System.currentTimeMillis();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        TrackDeviceUtils.getInstance().addData("41", startTime, System.currentTimeMillis(), "3", "0");
        super.onPause();
    }
}
