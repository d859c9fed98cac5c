/*
 * Shows a ranked statistics table whose rows are players, teams or heroes depending on the type
 * argument, and re-sorts it when a column header is tapped. newInstance packs the row list, type,
 * position and match id into the arguments. onCreateView either fetches the rows over HTTP when
 * type is "2" or reads them from the arguments, and both paths end in initData, which picks the
 * header texts, attaches the adapter and installs one click listener per column. Sorting
 * rearranges playerData in place and then calls notifyDataSetChanged to redraw the table.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaishiShujuPageRecycleAdapter;
import com.u9.ueslive.bean.SaishiShujuDetailsBean;
import com.u9.ueslive.bean.SaishiShujuDetailsBean.SSDDetail;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.view.HRecyclerView;
import com.dalbevia.eslive.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaishiShujuPageDetailFragment extends Fragment {
    private String type;
    private String position;
    private String match_id;
    private View fragmentView;
    private List<ImageView> imageFilterList;
    private List<RelativeLayout> relativeLayoutList;
    /**
     * -1 matches no column index, since columns start at 0, so the first tap on any column takes
     * the "new column" branch in onClick.
     */
    private int currentFilter = -1;
    /**
     * Number of taps on the current column; onClick uses its parity to pick the sort icon.
     */
    private int currentState = 0;
    Unbinder unbinder;
    @BindView(R.id.hrv_fight_data_page_detail_detail)
    HRecyclerView hrvFightDataPageDetailDetail;
    String[] headerList;
    String[] leftList;
    /**
     * Row data given to the adapter; resetList and onClick reorder this same list in place.
     */
    List<SaishiShujuDetailsBean.SSDDetail> playerData;
    SaishiShujuPageRecycleAdapter saishiShujuPageRecycleAdapter;

    public static SaishiShujuPageDetailFragment newInstance(List<SaishiShujuDetailsBean.SSDDetail> playerData, String type, String position, String match_id) {
        SaishiShujuPageDetailFragment fragment = new SaishiShujuPageDetailFragment();
        Bundle bundle = new Bundle();
        // A null list leaves the key out, so the later getSerializable("playerData") yields null.
        if (playerData != null)
            bundle.putSerializable("playerData", (Serializable) playerData);
        bundle.putString("type", type);
        bundle.putString("position", position);
        bundle.putString("match_id", match_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_saishi_shuju_page_details, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Assumes the fragment was built through newInstance; without arguments getArguments() is
        // null and this line throws.
        type = getArguments().getString("type");
        // For type "2" any list passed in is ignored, and the rows come from the server using
        // position and match_id.
        if ("2".equals(type)) {
            position = getArguments().getString("position");
            match_id = getArguments().getString("match_id");
            getDetailsData();
        } else {
            playerData = (List<SaishiShujuDetailsBean.SSDDetail>) getArguments().getSerializable("playerData");
            initData();
        }
        return fragmentView;
    }

    private void initData() {
        if ("2".equals(type)) {
            // Header order must match the case numbers in resetList: column i of each type sorts
            // by the field in case i there.
            headerList = new String[]{"均场KDA", "均场伤害", "均场GPM", "均场补刀", "参战率", "使用英雄", "胜率"};
            leftList = new String[]{"排名", "选手"};
        } else if ("3".equals(type)) {
            headerList = new String[]{"胜率", "使用英雄", "均场击杀", "均场死亡", "均场经济差", "均场时长", "比赛场次"};
            leftList = new String[]{"排名", "战队"};
        } else {
            leftList = new String[]{"排名", "英雄"};
            headerList = new String[]{"胜率", "BP率", "Pick", "Ban", "KDA", "场均Pick顺位", "场均Ban顺位"};
        }
        hrvFightDataPageDetailDetail.setHeaderListData(headerList, leftList);
        // The adapter is built with the current playerData, so it must be filled before initData
        // runs.
        saishiShujuPageRecycleAdapter = new SaishiShujuPageRecycleAdapter(getActivity(), playerData, R.layout.view_scroll_recycyle_view, type);
        imageFilterList = hrvFightDataPageDetailDetail.getImageViewList();
        relativeLayoutList = hrvFightDataPageDetailDetail.getRelativeLayoutList();
        hrvFightDataPageDetailDetail.setAdapter(saishiShujuPageRecycleAdapter);
        //筛选排序功能，根据点击切换排序
        for (int i = 0; i < imageFilterList.size(); i++) {
            // Each listener keeps its own column index i, which becomes currentFilter on a tap.
            relativeLayoutList.get(i).setOnClickListener(new ImageViewClickListener(i));
        }
    }

    //单个详情页的数据请求
    private void getDetailsData() {
        Map<String, String> passMap = new HashMap<>();
        passMap.put("match_id", match_id);
        passMap.put("position", position);
        System.out.println("数据详情请求2:" + passMap);
        // Asynchronous GET; the table is only built later, inside onSuccess.
        OkGo.<String>get(Contants.SAISHI_MATCH_LIST_DATA_PLAYER).params(passMap).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("数据详情返回211:" + response.body());
                            Gson gson = new Gson();
                            // The body must be a JSON object whose "data" field holds the row
                            // array; getString returns that array as text for Gson.
                            JSONObject jsonInfo = new JSONObject(response.body());
                            // The anonymous TypeToken subclass keeps the generic List<SSDDetail>
                            // type, which Gson needs to build SSDDetail elements.
                            playerData = gson.fromJson(jsonInfo.getString("data"), new TypeToken<List<SaishiShujuDetailsBean.SSDDetail>>() {
                            }.getType());
                            // Only runs if parsing succeeds; any exception above is printed and
                            // skips initData, so no headers or adapter are set up.
                            initData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback handling runs; nothing is shown to the user.
                        super.onError(response);
                    }
                });
    }

    //根据点击的列重新排序
    private void resetList(int position) {
        if ("2".equals(type)) {
            switch (position) {
                case 0:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        // Each comparator returns 1, 0 or -1 from the sign of the difference. For
                        // example, KDA 3.5 against 2.0 gives a positive difference and returns 1,
                        // so 3.5 is placed after 2.0 and the order is ascending.
                        return (o1.getKDA() - o2.getKDA()) > 0 ? 1 : (o1.getKDA() == o2.getKDA() ? 0 : -1);
                    });
                    break;
                case 1:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getHurt() - o2.getHurt()) > 0 ? 1 : (o1.getHurt() == o2.getHurt() ? 0 : -1);
                    });
                    break;
                case 2:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getFayu() - o2.getFayu()) > 0 ? 1 : (o1.getFayu() == o2.getFayu() ? 0 : -1);
                    });
                    break;
                case 3:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getLast_hits() - o2.getLast_hits()) > 0 ? 1 : (o1.getLast_hits() == o2.getLast_hits() ? 0 : -1);
                    });
                    break;
                case 4:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getCanzhan() - o2.getCanzhan()) > 0 ? 1 : (o1.getCanzhan() == o2.getCanzhan() ? 0 : -1);
                    });
                    break;
                case 5:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getHero() - o2.getHero()) > 0 ? 1 : (o1.getHero() == o2.getHero() ? 0 : -1);
                    });
                    break;
                case 6:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getWin_rate() - o2.getWin_rate()) > 0 ? 1 : (o1.getWin_rate() == o2.getWin_rate() ? 0 : -1);
                    });
                    break;

            }
        } else if ("3".equals(type)) {
            // Team table (type "3"): same ascending pattern, with the fields in the order of the
            // type "3" headers.
            switch (position) {
                case 0:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getWin_rate() - o2.getWin_rate()) > 0 ? 1 : (o1.getWin_rate() == o2.getWin_rate() ? 0 : -1);
                    });
                    break;
                case 1:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getHero_count() - o2.getHero_count()) > 0 ? 1 : (o1.getHero_count() == o2.getHero_count() ? 0 : -1);
                    });
                    break;
                case 2:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getKills_avg() - o2.getKills_avg()) > 0 ? 1 : (o1.getKills_avg() == o2.getKills_avg() ? 0 : -1);
                    });
                    break;
                case 3:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getDeath_avg() - o2.getDeath_avg()) > 0 ? 1 : (o1.getDeath_avg() == o2.getDeath_avg() ? 0 : -1);
                    });
                    break;
                case 4:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getGold_gap_avg() - o2.getGold_gap_avg()) > 0 ? 1 : (o1.getGold_gap_avg() == o2.getGold_gap_avg() ? 0 : -1);
                    });
                    break;
                case 5:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getDuration_avg() - o2.getDuration_avg()) > 0 ? 1 : (o1.getDuration_avg() == o2.getDuration_avg() ? 0 : -1);
                    });
                    break;
                case 6:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getCount() - o2.getCount()) > 0 ? 1 : (o1.getCount() == o2.getCount() ? 0 : -1);
                    });
                    break;

            }
        } else {
            // Every other type uses the hero table's fields, again in header order.
            switch (position) {
                case 0:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getWin_rate() - o2.getWin_rate()) > 0 ? 1 : (o1.getWin_rate() == o2.getWin_rate() ? 0 : -1);
                    });
                    break;
                case 1:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getBp_rate() - o2.getBp_rate()) > 0 ? 1 : (o1.getBp_rate() == o2.getBp_rate() ? 0 : -1);
                    });
                    break;
                case 2:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getPick() - o2.getPick()) > 0 ? 1 : (o1.getPick() == o2.getPick() ? 0 : -1);
                    });
                    break;
                case 3:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getBan() - o2.getBan()) > 0 ? 1 : (o1.getBan() == o2.getBan() ? 0 : -1);
                    });
                    break;
                case 4:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getKda() - o2.getKda()) > 0 ? 1 : (o1.getKda() == o2.getKda() ? 0 : -1);
                    });
                    break;
                case 5:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getPick_avg() - o2.getPick_avg()) > 0 ? 1 : (o1.getPick_avg() == o2.getPick_avg() ? 0 : -1);
                    });
                    break;
                case 6:
                    playerData.sort((SSDDetail o1, SSDDetail o2) -> {
                        return (o1.getBan_avg() - o2.getBan_avg()) > 0 ? 1 : (o1.getBan_avg() == o2.getBan_avg() ? 0 : -1);
                    });
                    break;

            }
        }

    }

    private void setRankName(String position) {
        for (SaishiShujuDetailsBean.SSDDetail ssdDetail : playerData) {
            ssdDetail.setRankName(ssdDetail.getKDA());
        }
    }

    //重置无过滤iamge
    private void resetImage() {
        // Sets every column back to the default icon, so only the newly chosen column shows a
        // direction.
        for (ImageView imageView : imageFilterList) {
            imageView.setImageResource(R.mipmap.ico_s_moren);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding and clears the bound view field; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * One instance per header column, handling the sort toggling for that column.
     */
    class ImageViewClickListener implements View.OnClickListener {

        /**
         * Column index of this listener; it is separate from the fragment's String position field.
         */
        private int position;

        public ImageViewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A repeat tap only reverses the list instead of sorting again. For example, three
            // taps on one column give state 1, 2, 3, and the list order goes sorted, reversed,
            // sorted.
            if (position == currentFilter) {
                currentState++;
                Collections.reverse(playerData);
            } else {
                resetImage();
                currentFilter = position;
                currentState = 1;
                // Logs each row's KDA before sorting; this loop does not change the list.
                for (int i = 0; i < playerData.size(); i++) {
                    System.out.println("数据：" + i + "::" + playerData.get(i).getKDA());
                }
                System.out.println("数据=====================：");
                resetList(currentFilter);
                // Sorts again by SSDDetail's own Comparable ordering, which sets the final order.
                // The sort is stable, so rows that compare equal keep the column order from
                // resetList.
                Collections.sort(playerData);
                for (int i = 0; i < playerData.size(); i++) {
                    System.out.println("数据：" + i + "::" + playerData.get(i).getKDA());
                }
            }
            //currentState---奇数升序（最大）偶数降序(最小)
            if (currentState % 2 == 1) {
                // Odd state shows ico_s_zuida and even state shows ico_s_zuixiao; the first tap on
                // a column always gives state 1.
                imageFilterList.get(currentFilter).setImageResource(R.mipmap.ico_s_zuida);

            } else {
                imageFilterList.get(currentFilter).setImageResource(R.mipmap.ico_s_zuixiao);

            }
            // The list was reordered in place, so a full refresh redraws every row.
            saishiShujuPageRecycleAdapter.notifyDataSetChanged();

        }
    }
}
