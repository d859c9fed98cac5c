/*
 * Bottom sheet that lists the replies under one parent comment, with paging and entry points for
 * new replies. onCreateView reads the thread's site, channelid, pid and article data from the
 * arguments, then getDatas fetches page 1 of replies for pid. Results go into
 * commentsReplyDataList. initDatas builds the adapter on a fresh load (requestType 0) or only
 * notifies it after a later page is appended (requestType 2). Tapping "add" or a reply opens
 * NewsInsertFragmentDialog aimed at the thread or at that reply, and a successful post resets to
 * page 1 and reloads; a long press opens NewsMenusFragmentDialog for copy or report.
 */
package com.u9.ueslive.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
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
import com.u9.ueslive.adapter.recycle.CommentsNewsMoreRecycleAdapter;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsReplysFragment extends DialogFragment {

    private View fragmentView;

    @BindView(R.id.list_popup_new_more_comments)
    RecyclerView listPopupNewMoreComments;
    Unbinder unbinder;
    @BindView(R.id.tv_new_more_load_more)
    TextView tvNewMoreLoadMore;
    @BindView(R.id.tv_topic_pop_detail_add_new)
    TextView tvTopicPopDetailAddNew;
    @BindView(R.id.tv_new_more_title)
    TextView tvNewMoreTitle;

    /**
     * Page numbers start at 1; load-more increments the page and a successful post resets it to 1.
     */
    private int page = 1;

    List<NewsCommentsNewBeans.CommentsReplyData> commentsReplyDataList = new ArrayList<NewsCommentsNewBeans.CommentsReplyData>();
    /**
     * 0 means replace the list and build a new adapter; 2 means append the page and notify the
     * existing adapter.
     */
    private int requestType = 0;

    private String site;
    private String channelid;
    private String name;
    /**
     * nameInsert and pidInsert hold the target of the next insert dialog; they are set just before
     * each initInsert call.
     */
    private String nameInsert;
    private String pid;
    private String pidInsert;
    private String title;
    private String url;
    private String aid;

    NewsInsertFragmentDialog newsInsertFragmentDialog;
    OnReplyClick onReplyClick;
    CommentsNewsMoreRecycleAdapter commentsNewsMoreRecycleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_dialog_news_more_comments, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        site = getArguments().getString("site");
        channelid = getArguments().getString("channelid");
        pid = getArguments().getString("pid");

        name = getArguments().getString("name");
        title = getArguments().getString("title");
        aid = getArguments().getString("aid");
        url = getArguments().getString("url");

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        initViews();
        // Views are bound and listeners set before the first fetch, because the callback writes
        // into the bound title, button and list.
        getDatas();

        return fragmentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = -1;
        params.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(params);

        super.onStart();
    }

    /**
     * Each call creates a new insert dialog in the child fragment manager, passing pidInsert and
     * nameInsert so the post attaches to the chosen target.
     */
    private void initInsert() {
        newsInsertFragmentDialog = new NewsInsertFragmentDialog();
        Bundle bundle1 = new Bundle();

        bundle1.putString("site", site);
        bundle1.putString("channelid", channelid);
        bundle1.putString("pid", pidInsert);
        bundle1.putString("name", nameInsert);
        bundle1.putString("title", title);
        bundle1.putString("aid", aid);
        bundle1.putString("url", url);

        newsInsertFragmentDialog.setOnPostData(new NewsInsertFragmentDialog.OnPostData() {
            @Override
            public void onPostData() {
                // After a post the sheet returns to page 1 in replace mode, so the new reply and
                // the updated total in the title both appear.
                page = 1;
                requestType = 0;
                getDatas();
            }
        });

        newsInsertFragmentDialog.setArguments(bundle1);
        newsInsertFragmentDialog.show(getChildFragmentManager(), "insert");
    }

    private void initViews() {

        tvTopicPopDetailAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("更多点击----");
                // Replying to the thread itself: the parent is this sheet's pid, and the empty
                // name hides the reply-name row in the insert dialog.
                pidInsert = pid;
                nameInsert = "";

                initInsert();

            }
        });
    }

    /**
     * Runs after every non-empty page; it shows the load-more button again and resets its listener
     * each time.
     */
    private void initDatas() {
        tvNewMoreLoadMore.setVisibility(View.VISIBLE);
        tvNewMoreLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the next page in append mode; from page 1 this requests p=2.
                page = page + 1;
                requestType = 2;
                getDatas();
            }
        });

        // A fresh load creates a new adapter over commentsReplyDataList. A tap on an item opens an
        // insert dialog for that reply, and a long press opens the copy/report menu.
        if (requestType == 0) {
            commentsNewsMoreRecycleAdapter = new CommentsNewsMoreRecycleAdapter(commentsReplyDataList, getActivity());
            commentsNewsMoreRecycleAdapter.setOnItemClick(new CommentsNewsMoreRecycleAdapter.onItemClick() {
                @Override
                public void onClick(String pid, String name) {

                    System.out.println("更多点击----");
                    pidInsert = pid;
                    nameInsert = name;

                    initInsert();

                }
            });
            listPopupNewMoreComments.setAdapter(commentsNewsMoreRecycleAdapter);
            listPopupNewMoreComments.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            commentsNewsMoreRecycleAdapter.setOnItemLongC(new CommentsNewsMoreRecycleAdapter.OnItemLongC() {
                @Override
                public void onClick(String commentid, String text) { //评论id
                    // The menu gets this sheet's site and channelid, so its report request targets
                    // the same channel as this list.
                    NewsMenusFragmentDialog.newsInstance(text, commentid, site, channelid).show(getFragmentManager(), "show2");
                }
            });
        } else {
            // When appending, the adapter created on the first load is only told to refresh.
            commentsNewsMoreRecycleAdapter.notifyDataSetChanged();
        }
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("site", site);
        params.put("channelid", channelid);
        params.put("pid", pid);
        // The page number is sent as the string parameter p.
        params.put("p", "" + page);
        OkGo.<String>get(Contants.GET_COMMENT_REPLY)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            Gson gson = new Gson();

                            JSONObject jsonObject = new JSONObject(response.body());

                            // Responses with a code other than 200 are ignored without feedback.
                            if (jsonObject.getInt("code") == 200) {
                                // The title shows the total reply count taken from data.total; a
                                // total of 12 gives "全部12条回复".
                                tvNewMoreTitle.setText("全部X条回复".replace("X", jsonObject.getJSONObject("data").getString("total")));

                                // The page of replies arrives as data.data, a JSON array string
                                // that Gson parses into CommentsReplyData objects.
                                List<NewsCommentsNewBeans.CommentsReplyData> newList = gson.fromJson(jsonObject.getJSONObject("data").getString("data"), new TypeToken<List<NewsCommentsNewBeans.CommentsReplyData>>() {
                                }.getType());

                                // An empty or missing page ends paging: a toast appears, the
                                // load-more button is hidden, and the current list is left
                                // untouched, including on a fresh load.
                                if (newList == null || newList.isEmpty()) {
                                    Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                                    tvNewMoreLoadMore.setVisibility(View.GONE);
                                } else {
                                    // Page 1 loads, whether first or after a post, replace the
                                    // whole list; later pages are added to its end.
                                    if (requestType == 0) {
                                        commentsReplyDataList.clear();
                                        commentsReplyDataList.addAll(newList);
                                        initDatas();
                                    } else {
                                        commentsReplyDataList.addAll(newList);
                                        initDatas();
                                    }
                                }


                            }
                        } catch (Exception e) {
                            // Parse errors and missing fields are printed and dropped, leaving the
                            // list as it was.
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; any fetch that completes after this point would find null view
        // fields.
        unbinder.unbind();
    }

    public OnReplyClick getOnReplyClick() {
        return onReplyClick;
    }

    public void setOnReplyClick(OnReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    /**
     * Callback contract that carries a parent comment id and a display name.
     */
    public interface OnReplyClick {
        void onReply(String pid, String name);
    }
}
