/*
 * Shows one player's detail rows in a vertical list, built from a serializable record passed in
 * through the fragment arguments. newInstance stores the record under the "playerData" key.
 * onCreateView inflates the layout, binds the views, reads the record back and calls initData,
 * which picks the row adapter from the record's type. onDestroyView releases the bindings.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.u9.ueslive.adapter.recycle.FightDataPageDetailShujuAdapter;
import com.u9.ueslive.adapter.recycle.FightDataPageDetailZhuangbeiAdapter;
import com.u9.ueslive.bean.FightPreviewDetailBean;
import com.dalbevia.eslive.R;

public class FightDataPageDetailFragment extends Fragment {
    @BindView(R.id.rv_fight_data_page_detail_detail)
    RecyclerView rvFightDataPageDetailDetail;
    Unbinder unbinder;
    private View fragmentView;
    FightPreviewDetailBean.PlayerData playerData;

    public static FightDataPageDetailFragment newInstance(FightPreviewDetailBean.PlayerData playerData) {
        FightDataPageDetailFragment fragment = new FightDataPageDetailFragment();
        Bundle bundle = new Bundle();
        // The key written here must match the one read back in onCreateView.
        bundle.putSerializable("playerData", playerData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fight_data_page_details, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance. Binding runs first so the RecyclerView field is set before initData uses
        // it.
        playerData = (FightPreviewDetailBean.PlayerData) getArguments().getSerializable("playerData");

        initData();
        return fragmentView;
    }

    private void initData() {
        // Only the exact string "1" selects the Zhuangbei adapter. Any other value, null included,
        // falls through to the Shuju adapter, and both adapters get the same data list.
        if ("1".equals(playerData.getType())) {
            FightDataPageDetailZhuangbeiAdapter zhuangbeiAdapter = new FightDataPageDetailZhuangbeiAdapter(playerData.getData(), getActivity());
            rvFightDataPageDetailDetail.setAdapter(zhuangbeiAdapter);
        } else {
            FightDataPageDetailShujuAdapter shujuAdapter = new FightDataPageDetailShujuAdapter(playerData.getData(), getActivity());
            rvFightDataPageDetailDetail.setAdapter(shujuAdapter);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFightDataPageDetailDetail.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound RecyclerView field once the fragment's view is destroyed.
        unbinder.unbind();
    }


}
