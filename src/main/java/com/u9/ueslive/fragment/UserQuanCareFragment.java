/*
 * Shows one of three user lists in a single RecyclerView, chosen by the "types" argument: accounts
 * the user follows, circles the user belongs to, or the user's fans. onCreateView binds the views,
 * reads the arguments and calls initDatas, which sends one OkGo GET. Its success callback parses
 * the JSON body with Gson, shows or hides the empty-state text, and installs a fresh adapter with
 * a vertical LinearLayoutManager. A row click flips that item's follow or join flag locally, sends
 * the matching request and redraws the list.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.UserCareRecycleAdapter;
import com.u9.ueslive.adapter.recycle.UserQuanRecycleAdapter;
import com.u9.ueslive.bean.QuanMenuBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.model.UserNew;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserQuanCareFragment extends Fragment {

    /**
     * Target user for every list: appended to the follow and fans URLs, and sent as the user_id
     * param for circles.
     */
    private String user_id;
    /**
     * List selector: "1" loads follows, "2" loads circles, and anything else, null included, loads
     * fans.
     */
    private String types;
    private View fragmentView;
    @BindView(R.id.rv_frag_user_quan_care_main)
    RecyclerView rvFragUserQuanCareMain;
    @BindView(R.id.tv_user_quan_nothing)
    TextView tvUserQuanNothing;
    /**
     * Circles parsed from the response's output array; it is also the adapter's backing list, so
     * click handlers change it in place.
     */
    private List<QuanMenuBean> quanMenuBeanList;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Backing list for both the follow and fans views; each instance loads only one of them,
     * because types never changes after onCreateView.
     */
    List<UserNew> userNewList;
    UserCareRecycleAdapter userCareRecycleAdapter;
    UserQuanRecycleAdapter userQuanRecycleAdapter;


    /**
     * Stores both values in the arguments Bundle, which Android keeps when it recreates the
     * fragment; onCreateView reads them through getArguments(), so instances made without this
     * factory fail there on a null Bundle.
     */
    public static UserQuanCareFragment newInstance(String user_id, String types) {
        UserQuanCareFragment reportInstance = new UserQuanCareFragment();
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        args.putString("types", types);
        reportInstance.setArguments(args);
        return reportInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_user_quan_care, container, false);
        //注入Fragment
        unbinder = ButterKnife.bind(this, fragmentView);
        user_id = getArguments().getString("user_id");
        types = getArguments().getString("types");
        initDatas();
        return fragmentView;
    }

    /**
     * @description 初始化信息
     */
    private void initDatas() {
        // Calling equals on the literal keeps a null types from throwing; null falls through to
        // the fans list.
        if ("1".equals(types)) {
            getCareList();
        } else if ("2".equals(types)) {
            getQuanMenu();
        } else {
            getFansList();
        }
    }

    /**
     * @description 获得关注的人
     */
    private void getCareList() {
        // When logged out, the empty token is still sent as the Authorization header, so the
        // follow list is requested without a session.
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        OkGo.<String>get(Contants.USER_FOLLOWERS + user_id).headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("队员详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    int status = object.getInt("code");
                    // Any other code leaves the list and the empty-state text as they were;
                    // malformed JSON ends in the catch below.
                    if (status == 200) {
                        userNewList = gson.fromJson(object.getString("data"), new TypeToken<List<UserNew>>() {
                        }.getType());
                        // A null or empty result shows the "nothing" text, but the adapter is
                        // still installed with that list.
                        if (userNewList == null || userNewList.isEmpty()) {
                            tvUserQuanNothing.setVisibility(View.VISIBLE);
                        } else {
                            tvUserQuanNothing.setVisibility(View.GONE);
                        }
                        // Every successful load creates a new adapter and layout manager rather
                        // than updating existing ones.
                        userCareRecycleAdapter = new UserCareRecycleAdapter(userNewList, getActivity());
                        rvFragUserQuanCareMain.setAdapter(userCareRecycleAdapter);
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvFragUserQuanCareMain.setLayoutManager(manager);

                        // Sends the request with the flag's current value, then flips the flag
                        // without waiting for a reply; for example, followed true calls the
                        // unfollow endpoint and sets followed to false.
                        userCareRecycleAdapter.setOnCareClick(new UserCareRecycleAdapter.OnCareClick() {
                            @Override
                            public void onClick(int postion) {
                                followUser(userNewList.get(postion).getId(), userNewList.get(postion).isFollowed());
                                userNewList.get(postion).setFollowed(!userNewList.get(postion).isFollowed());
                                userCareRecycleAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * @description 获得用户的圈子列表
     */
    private void getQuanMenu() {
        // Circles need a session: when logged out, nothing is requested and the list stays in its
        // initial state.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "2");
        params.put("user_id", user_id);
        OkGo.<String>get(Contants.COMMUNITY_MENUS).headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("队员详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    // Unlike the two user lists, this response is read from output, and its code
                    // field is not checked.
                    quanMenuBeanList = gson.fromJson(object.getString("output"), new TypeToken<List<QuanMenuBean>>() {
                    }.getType());
                    if (quanMenuBeanList == null || quanMenuBeanList.isEmpty()) {
                        tvUserQuanNothing.setVisibility(View.VISIBLE);
                    } else {
                        tvUserQuanNothing.setVisibility(View.GONE);
                    }
                    userQuanRecycleAdapter = new UserQuanRecycleAdapter(quanMenuBeanList, getActivity());
                    rvFragUserQuanCareMain.setAdapter(userQuanRecycleAdapter);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvFragUserQuanCareMain.setLayoutManager(manager);
                    userQuanRecycleAdapter.setOnCareClick(new UserQuanRecycleAdapter.OnCareClick() {
                        @Override
                        public void onClick(int postion) {
                            // is_join is a string flag: "0" sends a join ("1") for the row's
                            // menu_id and marks it "1"; any other value, null included, marks it
                            // "0" and sends "0". No callback is passed, so the row changes
                            // whatever the server answers.
                            if ("0".equals(quanMenuBeanList.get(postion).getIs_join())) {
                                NewsTopicRun.getInstance().quanziGuanzhu("1", quanMenuBeanList.get(postion).getMenu_id(), null);
                                quanMenuBeanList.get(postion).setIs_join("1");
                            } else {
                                quanMenuBeanList.get(postion).setIs_join("0");
                                NewsTopicRun.getInstance().quanziGuanzhu("0", quanMenuBeanList.get(postion).getMenu_id(), null);
                            }
                            userQuanRecycleAdapter.notifyDataSetChanged();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * @description 获取用户粉丝
     */
    private void getFansList() {
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        // Same flow as getCareList, but against the fans endpoint for the same user_id.
        OkGo.<String>get(Contants.USER_FANS + user_id).headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("队员详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    int status = object.getInt("code");
                    if (status == 200) {
                        userNewList = gson.fromJson(object.getString("data"), new TypeToken<List<UserNew>>() {
                        }.getType());
                        if (userNewList == null || userNewList.isEmpty()) {
                            tvUserQuanNothing.setVisibility(View.VISIBLE);
                        } else {
                            tvUserQuanNothing.setVisibility(View.GONE);
                        }
                        userCareRecycleAdapter = new UserCareRecycleAdapter(userNewList, getActivity());
                        rvFragUserQuanCareMain.setAdapter(userCareRecycleAdapter);
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvFragUserQuanCareMain.setLayoutManager(manager);
                        // Uses the same toggle as the follow list, so a fan can be followed back
                        // or unfollowed from this row.
                        userCareRecycleAdapter.setOnCareClick(new UserCareRecycleAdapter.OnCareClick() {
                            @Override
                            public void onClick(int postion) {
                                followUser(userNewList.get(postion).getId(), userNewList.get(postion).isFollowed());
                                userNewList.get(postion).setFollowed(!userNewList.get(postion).isFollowed());
                                userCareRecycleAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * @description 关注或取消关注用户
     */
    private void followUser(String id, boolean followed) {
        // followed chooses the endpoint: true posts to USER_FOLLOW_UN, false posts to USER_FOLLOW,
        // with the target id as user_id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", id);
        // When logged out, a login toast is shown and nothing is posted.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<String>post(followed ? Contants.USER_FOLLOW_UN : Contants.USER_FOLLOW).headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    // The server's message is shown as a toast whatever the code value is.
                    Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                    object.getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binding; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
