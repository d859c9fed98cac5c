/*
 * Shows one category of search results for a query. newInstance stores the type and query in the
 * arguments, and onCreateView reads them back, sets up pull-to-refresh and posts the search
 * request. A reply with code 200 is parsed into searchResultBean, and initDatas picks an adapter
 * and a layout manager for the type string. A non-200 code or a network error shows the no-data
 * text. The inflated view is kept in a field, so a later onCreateView returns it again without
 * sending a new request.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.activity.SearchActivity;
import com.u9.ueslive.adapter.recycle.NewsMainRecycleAdapter;
import com.u9.ueslive.adapter.recycle.SaichengRecycleAdapter;
import com.u9.ueslive.adapter.recycle.SaishiGridRecycleAdapter;
import com.u9.ueslive.adapter.recycle.SearchAllRecycleAdapter;
import com.u9.ueslive.adapter.recycle.SearchCommunityRecycleAdapter;
import com.u9.ueslive.adapter.recycle.SearchTeamPlayerGridRecycleAdapter;
import com.u9.ueslive.bean.SearchResultBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchResultFragment extends Fragment {

    @BindView(R.id.rv_fragment_search_result)
    RecyclerView rvFragmentSearchResult;
    @BindView(R.id.srl_fragment_search_result)
    SmartRefreshLayout srlFragmentSearchResult;
    @BindView(R.id.tv_search_result_no_data)
    TextView tvSearchResultNoData;
    /**
     * Category code sent as the "type" parameter and matched by initDatas. It is read from the
     * arguments only when the view is first created.
     */
    private String search_type;
    private String search_content;
    private Unbinder unbinder;
    /**
     * Sent as the "page" parameter. It starts at 1 and nothing in this class changes it, so every
     * refresh asks for the first page again.
     */
    private int page = 1;
    /**
     * Replaced on every successful reply; initDatas builds a fresh adapter from it each time.
     */
    private SearchResultBean searchResultBean;
    SearchAllRecycleAdapter searchAllRecycleAdapter;
    SearchCommunityRecycleAdapter communityRecycleAdapter;
    /**
     * Types "4" and "5" both store their adapter in this one field, through different
     * constructors.
     */
    SearchTeamPlayerGridRecycleAdapter searchTeamPlayerGridRecycleAdapter;
    SaishiGridRecycleAdapter saishiGridRecycleAdapter;
    NewsMainRecycleAdapter newsMainRecycleAdapter;
    SaichengRecycleAdapter saichengRecycleAdapter;
    /**
     * Kept across view recreation so the already loaded results are shown again instead of being
     * fetched again.
     */
    private View fragmentView;

    /**
     * The keys "type" and "content" must match the ones onCreateView reads, or both values come
     * back null.
     */
    public static SearchResultFragment newInstance(String type, String content) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("content", content);
        searchResultFragment.setArguments(args);
        return searchResultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the reused view is detached from its old container
        // before it is returned. Binding again points the bound fields and the unbinder at this
        // view. This path skips the request, so the earlier results stay.
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
            unbinder = ButterKnife.bind(this,fragmentView);
            return fragmentView;
        }
        fragmentView= inflater.inflate(R.layout.fragment_search_result, container, false);
        unbinder = ButterKnife.bind(this,fragmentView);
        // Assumes the fragment was built through newInstance, because the arguments are
        // dereferenced without a check.
        search_type = getArguments().getString("type");
        search_content = getArguments().getString("content");
        initViews();
        getDatas();
        return fragmentView;
    }

    private void initViews() {
        // Load-more is off, so the empty onLoadMore never fires; only pull-down refresh repeats
        // the request.
        srlFragmentSearchResult.setEnableLoadMore(false);
        srlFragmentSearchResult.setEnableRefresh(true);
        srlFragmentSearchResult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });
    }

    /**
     * Type mapping: "0" mixed results, "1" news, "2" fights, "3" matches in 3 columns, "4" teams
     * and "5" players in 4 columns, "6" cms, all others vertical. Any other string sets no
     * adapter. Each branch shows the no-data text when its list is null or empty.
     */
    private void initDatas() {
        if ("0".equals(search_type)) {
            // This type gets the whole bean, so emptiness is judged by the adapter's item count
            // and not by one list.
            searchAllRecycleAdapter = new SearchAllRecycleAdapter(searchResultBean, getActivity());
            rvFragmentSearchResult.setAdapter(searchAllRecycleAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFragmentSearchResult.setLayoutManager(linearLayoutManager);
            searchAllRecycleAdapter.setOnMoreClick(new SearchAllRecycleAdapter.OnMoreClick() {
                @Override
                public void onClickMore(int index) {
                    // The cast requires the host to be SearchActivity, otherwise it throws
                    // ClassCastException. The tapped index is passed through unchanged.
                    SearchActivity searchActivity = (SearchActivity) getActivity();
                    searchActivity.onClickMores(index);
                }
            });
            if (searchAllRecycleAdapter.getItemCount() == 0) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(search_type)) {
            newsMainRecycleAdapter = new NewsMainRecycleAdapter(searchResultBean.getNews(), getActivity(), null);
            rvFragmentSearchResult.setAdapter(newsMainRecycleAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFragmentSearchResult.setLayoutManager(linearLayoutManager);
            if (searchResultBean.getNews() == null || searchResultBean.getNews().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }else if ("2".equals(search_type)) {
            saichengRecycleAdapter = new SaichengRecycleAdapter(searchResultBean.getFights(), getActivity(), "2");
            rvFragmentSearchResult.setAdapter(saichengRecycleAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFragmentSearchResult.setLayoutManager(linearLayoutManager);
            if (searchResultBean.getFights() == null || searchResultBean.getFights().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }  else if ("3".equals(search_type)) {
            saishiGridRecycleAdapter = new SaishiGridRecycleAdapter(searchResultBean.getMatchs(), getActivity());
            rvFragmentSearchResult.setAdapter(saishiGridRecycleAdapter);
            // Three columns per row for matches.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
            rvFragmentSearchResult.setLayoutManager(gridLayoutManager);
            if (searchResultBean.getMatchs() == null || searchResultBean.getMatchs().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }else if ("4".equals(search_type)) {
            searchTeamPlayerGridRecycleAdapter = new SearchTeamPlayerGridRecycleAdapter(searchResultBean.getTeams(), getActivity());
            rvFragmentSearchResult.setAdapter(searchTeamPlayerGridRecycleAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
            rvFragmentSearchResult.setLayoutManager(gridLayoutManager);
            if (searchResultBean.getTeams() == null || searchResultBean.getTeams().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }else if ("5".equals(search_type)) {
            // The activity comes first here, which selects the player constructor instead of the
            // team one used for type "4".
            searchTeamPlayerGridRecycleAdapter = new SearchTeamPlayerGridRecycleAdapter(getActivity(),searchResultBean.getPlayers());
            rvFragmentSearchResult.setAdapter(searchTeamPlayerGridRecycleAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
            rvFragmentSearchResult.setLayoutManager(gridLayoutManager);
            if (searchResultBean.getPlayers() == null || searchResultBean.getPlayers().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }else if ("6".equals(search_type)) {
            communityRecycleAdapter = new SearchCommunityRecycleAdapter(searchResultBean.getCms(), getActivity());
            rvFragmentSearchResult.setAdapter(communityRecycleAdapter);
            LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFragmentSearchResult.setLayoutManager(linearLayoutManager);
            if (searchResultBean.getCms() == null || searchResultBean.getCms().isEmpty()) {
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getDatas() {
        // For example, a query with type "1" sends search=query, type=1 and page=1.
        Map<String, String> map = new HashMap<>();
        map.put("search", search_content);
        map.put("type", search_type);
        map.put("page", page + "");
        System.out.println("搜索内容：" + map);
        OkGo.<String>post(Contants.SEARCH_LIST).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicator is stopped before parsing, so it ends even if the body
                // cannot be parsed.
                if (srlFragmentSearchResult.isRefreshing()) {
                    srlFragmentSearchResult.finishRefresh();
                }
                if (srlFragmentSearchResult.isLoading()) {
                    srlFragmentSearchResult.finishLoadMore();
                }
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only code 200 counts as success, and the "data" string is parsed separately
                    // by Gson. Any other code hides the whole refresh layout, so pull-to-refresh
                    // can no longer be reached.
                    if (jsonObject.getInt("code") == 200) {
                        searchResultBean = gson.fromJson(jsonObject.getString("data"), SearchResultBean.class);
                        initDatas();
                    } else {
                        srlFragmentSearchResult.setVisibility(View.GONE);
                        tvSearchResultNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the current list and the no-data text stay
                    // as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Passing false ends the refresh and marks it as failed.
                if (srlFragmentSearchResult.isRefreshing()) {
                    srlFragmentSearchResult.finishRefresh(false);
                }
                if (srlFragmentSearchResult.isLoading()) {
                    srlFragmentSearchResult.finishLoadMore(false);
                }
                tvSearchResultNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
