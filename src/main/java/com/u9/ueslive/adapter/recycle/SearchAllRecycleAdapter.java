/*
 * Lists search results as one section per non-empty result category, each row holding a title, a
 * "more" link and a nested list with its own adapter and layout. getItemCount rebuilds the list of
 * category codes from the result bean, and onBindViewHolder reads that list by position, so
 * binding relies on RecyclerView asking for the count first. setData maps a code to the row's
 * title, child adapter and layout manager. A click on "more" hands the same code, as an int, to
 * the registered listener.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.SearchResultBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 */
public class SearchAllRecycleAdapter extends RecyclerView.Adapter<SearchAllRecycleAdapter.Holders> {
    /**
     * Category codes in display order, one string per visible section; filled only by
     * calculateSize.
     */
    private List<String> integerList;
    private Context context;
    public SearchAllRecycleAdapter(SearchResultBean searchResultBean, Context context) {
        this.searchResultBean = searchResultBean;
        this.context=context;
    }

    /**
     * Optional listener for the "more" link; when it is null, clicks do nothing.
     */
    OnMoreClick onMoreClick;
    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(final Holders holders, final int position) {
        setData(integerList.get(position),holders.rvSearchAllMain, holders.tvSearchAllTitle);
        holders.tvSearchAllMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClick!=null){
                    int i=0;
                    try {
                        // Parses the section's code again at click time; an unparsable code
                        // reaches the listener as 0.
                        i = Integer.parseInt(integerList.get(position));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    onMoreClick.onClickMore(i);
                }
            }
        });
    }

    /**
     * Each call rebuilds integerList from the bean, so the count and the codes read during binding
     * agree.
     */
    @Override
    public int getItemCount() { return calculateSize(); }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_all_title)
        TextView tvSearchAllTitle;
        @BindView(R.id.tv_search_all_more)
        TextView tvSearchAllMore;
        @BindView(R.id.rv_search_all_main)
        RecyclerView rvSearchAllMain;
        View view;

        public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Result set shared by every section; it is set only in the constructor.
     */
    private SearchResultBean searchResultBean;
    public OnMoreClick getOnMoreClick() {
        return onMoreClick;
    }

    public void setOnMoreClick(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    /**
     * Configures one section row from its code: 1 news, 2 fights, 3 matches, 4 teams, 5 players, 6
     * posts. Matches use a 3-column grid, teams and players 4-column grids, and the rest vertical
     * lists.
     */
    private void setData(String s, RecyclerView recyclerView,TextView title){
        int i=0;
        try {
            i = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A code that fails to parse stays 0, which matches no case, so the row is left as it was.
        switch (i){
            case 1:
                title.setText("相关资讯");
                recyclerView.setAdapter(new NewsMainRecycleAdapter(searchResultBean.getNews(),context,null));
                recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                break;
            case 2:
                title.setText("相关比赛");
                recyclerView.setAdapter(new SaichengRecycleAdapter(searchResultBean.getFights(),context,"2",false));
                recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                break;
            case 3:
                title.setText("相关赛事");
                recyclerView.setAdapter(new SaishiGridRecycleAdapter(searchResultBean.getMatchs(),context));
                recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                break;
            case 4:
                title.setText("相关战队");
                recyclerView.setAdapter(new SearchTeamPlayerGridRecycleAdapter(searchResultBean.getTeams(),context));
                recyclerView.setLayoutManager(new GridLayoutManager(context,4));
                break;
            case 5:
                title.setText("相关选手");
                recyclerView.setAdapter(new SearchTeamPlayerGridRecycleAdapter(context,searchResultBean.getPlayers()));
                recyclerView.setLayoutManager(new GridLayoutManager(context,4));
                break;
            case 6:
                title.setText("相关帖子");
                recyclerView.setAdapter(new SearchCommunityRecycleAdapter(searchResultBean.getCms(),context));
                recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                break;
        }
    }

    /**
     * Returns 0 without touching integerList when the bean is null. Otherwise each category with a
     * non-empty list adds one code, in the order teams 4, players 5, fights 2, matches 3, news 1,
     * posts 6. For example, with only news and teams present the list is ["4","1"] and the count
     * is 2, so position 1 shows the news section.
     */
    private int calculateSize(){
        if (searchResultBean==null){
            return 0;
        }
        integerList = new ArrayList<>();
        int size = 0;
        if (searchResultBean.getTeams()!=null&&!searchResultBean.getTeams().isEmpty()){
            size++;
            integerList.add("4");
        }
        if (searchResultBean.getPlayers()!=null&&!searchResultBean.getPlayers().isEmpty()){
            size++;
            integerList.add("5");
        }
        if (searchResultBean.getFights()!=null&&!searchResultBean.getFights().isEmpty()){
            size++;
            integerList.add("2");
        }
        if (searchResultBean.getMatchs()!=null&&!searchResultBean.getMatchs().isEmpty()){
            size++;
            integerList.add("3");
        }
        if (searchResultBean.getNews()!=null&&!searchResultBean.getNews().isEmpty()){
            size++;
            integerList.add("1");
        }
        if (searchResultBean.getCms()!=null&&!searchResultBean.getCms().isEmpty()){
            size++;
            integerList.add("6");
        }
        return size;
    }

    public interface OnMoreClick{
        void onClickMore(int type);
    }
}
