/*
 * Shows the betting (guess) options for one match and lets a logged-in user place a bet.
 * newInstance packs the match id, game id and a header bean into arguments. onCreateView binds the
 * views, reads the arguments back and starts getDatas, whose network callback parses the reply
 * into guessListBean and calls initData to fill the summary text and the list. Choosing an option
 * opens a bet dialog, and closing that dialog calls getDatas again, so the list is fetched and
 * rebuilt after each bet attempt. setMenuVisibility separately records enter and leave tracking
 * events keyed by the match id.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.activity.MyGuessDetailsActivity;
import com.u9.ueslive.activity.WebViewActivity;
import com.u9.ueslive.adapter.recycle.GuessListRecycleAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.bean.GuessListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.DialogGuessBet;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FightGuessFragment extends Fragment {


    /**
     * Set in onCreateView and released in onDestroyView; onDestroyView assumes onCreateView has
     * already run.
     */
    Unbinder unbinder;
    private View fragmentView;
    private String fightid;
    private String gameId;
    @BindView(R.id.tv_fight_guess_desc)
    TextView tvFightGuessDesc;
    @BindView(R.id.tv_fight_guess_my)
    TextView tvFightGuessMy;
    @BindView(R.id.rv_fight_guess_main)
    RecyclerView rvFightGuessMain;

    List<Fragment> fragmentList;

    /**
     * Replaced as a whole on each successful fetch and null until the first one; the click handler
     * reads it by parent and child index.
     */
    GuessListBean guessListBean;
    GuessListRecycleAdapter guessListRecycleAdapter;
    DialogGuessBet dialogGuessBet;

    @BindView(R.id.iv_fight_guess_rules)
    ImageView ivFightGuessRules;

    FightHeaderBean fightHeaderBean;

    /**
     * The arguments travel in a Bundle so they survive fragment recreation; because of this,
     * fightHeaderBean must be Serializable.
     */
    public static FightGuessFragment newInstance(String s, String gameId, FightHeaderBean fightHeaderBean) {
        FightGuessFragment fragment = new FightGuessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fightid", s);
        bundle.putString("gameId", gameId);
        bundle.putSerializable("fightHeaderBean", fightHeaderBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fight_guess, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // getArguments() is assumed to be non-null, so the fragment must be created through
        // newInstance.
        fightid = getArguments().getString("fightid");
        gameId = getArguments().getString("gameId");
        fightHeaderBean= (FightHeaderBean) getArguments().getSerializable("fightHeaderBean");
        getDatas();
        return fragmentView;
    }

    /**
     * Runs after each successful fetch, so every refetch registers the listeners again and builds
     * a new adapter on the latest guessListBean.
     */
    private void initData() {

        // Set up before the null check so the "my guesses" entry still works when the fetch
        // returned no data; a logged-out user gets the login popup instead.
        tvFightGuessMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()){
                    MyGuessDetailsActivity.createAct(getActivity());
                }else {
                    LoginTypePopview loginPopview = new LoginTypePopview(getActivity());
                    loginPopview.initViews();
                }

            }
        });

        if(guessListBean==null){
            return;
        }
        // Summary line: for example, 12 users and 3400 credits give "12人下注3400U菜花".
        tvFightGuessDesc.setText(guessListBean.getBet_user_count() +"人下注"+ guessListBean.getBet_credit_count() + "U菜花");
        guessListRecycleAdapter =new GuessListRecycleAdapter(guessListBean.getGuess(),getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFightGuessMain.setAdapter(guessListRecycleAdapter);
       rvFightGuessMain.setLayoutManager(linearLayoutManager);


        // parent indexes a guess group in getGuess(), child indexes an entry in that group's list,
        // and type picks the side.
        guessListRecycleAdapter.setOnParentClick(new GuessListRecycleAdapter.OnParentClick() {
            @Override
            public void onParentClick(int parent, int child, int type) {
                System.out.println("点击情况：" + parent + ":" + child + ":" + type);

                /***是否已经登录，启动竞猜下注*/
                if(RyPlatform.getInstance().getUserCenter().isLogined()){
                    dialogGuessBet = new DialogGuessBet();
                    Bundle bundle = new Bundle();
                    // type 1 takes side A's current price and marks A as chosen; any other value
                    // takes side B. The dialog receives the entry id, the choice as a string such
                    // as "1", and that price.
                    bundle.putString("guessId", guessListBean.getGuess().get(parent).getList().get(child).getId());
                    bundle.putString("guessChoose", type + "");
                    if (type == 1) {
                        bundle.putDouble("price", guessListBean.getGuess().get(parent).getList().get(child).getA_current_price());
                        guessListBean.getGuess().get(parent).getList().get(child).setA_choose("1");
                    } else {
                        bundle.putDouble("price", guessListBean.getGuess().get(parent).getList().get(child).getB_current_price());
                        guessListBean.getGuess().get(parent).getList().get(child).setB_choose("1");
                    }

                    dialogGuessBet.setArguments(bundle);
                    // Refetching on dismiss means that, when the request succeeds, the counts,
                    // prices and choices come from the server again and replace the choice flag
                    // set locally above.
                    dialogGuessBet.setOnDialogDis(new DialogGuessBet.OnDialogDis() {
                        @Override
                        public void onDialogDis() {
                            getDatas();
                        }
                    });
                    dialogGuessBet.show(getChildFragmentManager(), "video");
                    // Redraws at once so the side marked as chosen shows while the dialog is open.
                    guessListRecycleAdapter.notifyDataSetChanged();
                }else{
                    LoginTypePopview loginPopview = new LoginTypePopview(getActivity());
                    loginPopview.initViews();
                }
            }
        });

    }

    private void getDatas() {
        Map map = new HashMap<>();
        map.put("fight_id", fightid);
        System.out.println("竞猜请求1:" + map);

        // A logged-out user still sends the authorization header, but with an empty value.
        String atk = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            atk = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        OkGo.<String>get(Contants.SAISHI_FIGHT_GUESS)
                .headers(Contants.AUTHORIZATION, atk)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("FightPreViewFragment数据:" + response.body());

                            Gson gson = new Gson();
                            // The body must be a JSON object whose "data" member holds the guess
                            // list. Any parse failure is only printed; initData is then skipped
                            // and the screen keeps its previous content.
                            JSONObject object = new JSONObject(response.body());
                            guessListBean = gson.fromJson(object.getString("data"), GuessListBean.class);
                            initData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding is single-use, so a second unbind would throw.
        unbinder.unbind();
    }


    /**
     * Start time of the current visible stretch. It stays 0 until the fragment is first shown,
     * which suppresses a leave event for a page never entered.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Entering logs two events, "1" and "2", with the same start time and an end of 0. Leaving
        // logs "3" with the start and the current time: for example, shown at 1000 ms and hidden
        // at 6000 ms records the span 1000 to 6000.
        if (menuVisible) {
            //进入页面
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("28", startTime, 0, "1", fightid);
            TrackDeviceUtils.getInstance().addData("28", startTime, 0, "2", fightid);
        } else {
            //退出页面
            if (startTime != 0 && !TextUtils.isEmpty(fightid)) {
                TrackDeviceUtils.getInstance().addData("28", startTime, System.currentTimeMillis(), "3", fightid);
            }
        }
    }

    /**
     * Opens the rules page at Contants.GUESS_RULES in the in-app web view.
     */
    @OnClick(R.id.iv_fight_guess_rules)
    public void onClick() {
        WebViewActivity.create(getActivity(), Contants.GUESS_RULES);
    }
}
