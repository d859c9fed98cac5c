/*
 * Shows one detail item fetched by id. The screen requests the item, fills the title, author, date
 * and a WebView with its HTML, then loads its comments and lets the user post new ones through a
 * bottom popup. Control runs onCreate → initViews → getDatas, and initDatas runs only when the
 * detail request returns error_code 0. initDatas wires the comment and share buttons and calls
 * getNewsComments. diaoBaoDetailsBean is state shared by initDatas, getNewsComments and
 * postNewsComments, so those must run after it is set. A successful post calls getNewsComments
 * again to refresh the list and count.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.CommentInNewAdapter;
import com.u9.ueslive.bean.DiaoBaoDetailsBean;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaoBaoDetailActivity extends BaseActivity {
    CommentInNewAdapter commentInNewAdapter;
    TextView tv_news_new_title;
    TextView tv_news_new_author;
    TextView tv_news_new_time;
    TextView tv_news_new_add_comment;
    ImageView iv_news_new_share;
    WebView x5wv_news_new;
    PopupWindow popWindowInsert;
    EditText et_pop_comments_insert;
    TextView tv_pop_comments_submit;
    TextView tv_pop_comments_cancle;
    private ListViewForScrollView lvfsv_news_new_comments;
    TextView tv_news_new_count;
    ImageView iv_news_new_no_comments;

    /**
     * Null until the first successful comment fetch, and replaced as a whole list on every later
     * fetch.
     */
    private List<NewsNewCommentsBean> newsNewCommentsBeanList;
    /**
     * Read from the "id" intent extra and sent as "id" to the detail endpoint and as "aid" when
     * fetching comments; posting uses the parsed bean's id instead.
     */
    private String id;
    private Activity context = this;
    /**
     * Sent as "site" with both the comment fetch and the comment post.
     */
    private String cms_site = "newcms";

    /**
     * Appended after the post HTML so that, once the page loads, every img is stretched to full
     * width with auto height, keeping its aspect ratio; it only runs because JavaScript is enabled
     * in initDatas.
     */
    String js = "<script type=\"text/javascript\">" +
            "var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';" +
            "}" +
            "</script>";

    /**
     * Puts the id under the same "id" key that onCreate reads back; a null id is passed through
     * unchanged.
     */
    public static void createActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, DiaoBaoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diao_bao_detail);
        // Must be read before getDatas, whose request parameter is this id.
        id = getIntent().getStringExtra("id");
        initViews();
        getDatas();
    }

    private void initViews() {
        findViewById(R.id.iv_diaobao_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_news_new_title = findViewById(R.id.tv_news_new_title);
        tv_news_new_author = findViewById(R.id.tv_news_new_author);
        tv_news_new_time = findViewById(R.id.tv_news_new_time);
        x5wv_news_new = findViewById(R.id.x5wv_news_new);
        iv_news_new_share = findViewById(R.id.iv_news_new_share);
        tv_news_new_add_comment = findViewById(R.id.tv_news_new_add_comment);
        lvfsv_news_new_comments = findViewById(R.id.lvfsv_news_new_comments);
        tv_news_new_count = findViewById(R.id.tv_news_new_count);
        iv_news_new_no_comments = findViewById(R.id.iv_news_new_no_comments);
    }

    /**
     * Called only from getDatas after diaoBaoDetailsBean has been parsed, so every bean getter
     * below can rely on it.
     */
    private void initDatas() {
        x5wv_news_new.setVisibility(View.VISIBLE);
        tv_news_new_title.setText(diaoBaoDetailsBean.getPost_title());
        tv_news_new_author.setText(diaoBaoDetailsBean.getPost_writer());
        tv_news_new_time.setText(diaoBaoDetailsBean.getPost_date());

        WebSettings setting = x5wv_news_new.getSettings();
        setting.setDefaultTextEncodingName("UTF -8");
        setting.setJavaScriptEnabled(true);
        // The base URL is null, so relative links or images in the content have no site to resolve
        // against.
        x5wv_news_new.loadDataWithBaseURL(null, diaoBaoDetailsBean.getPost_content()+js, "text/html", "UTF-8", null);

        // The popup is built lazily on the first tap; later taps reuse the same popup and its
        // EditText instead of inflating again.
        tv_news_new_add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInitComments) {
                    popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
                } else {
                    initCommentsInsert();
                }
            }
        });

        iv_news_new_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed twice, once as title and once as description text.
                showShareDialog(diaoBaoDetailsBean.getUrl(), diaoBaoDetailsBean.getPost_title(), diaoBaoDetailsBean.getPost_title(), diaoBaoDetailsBean.getImg(), "1");
            }
        });
        // Comments are fetched here rather than in onCreate because the request needs the channel
        // id from the parsed bean.
        getNewsComments();
    }

    DiaoBaoDetailsBean diaoBaoDetailsBean;

    /**
     * If the response has a non-zero error_code or the request fails, initDatas never runs, so the
     * share and comment buttons get no listeners. For example, {"error_code":0,"output":{...}}
     * gives the output object's JSON text to Gson and then fills the screen.
     */
    private void getDatas() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        AsyncHttpUtil.get(Contants.DIAOBAO_DETAILS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("返回的数据01:" + response.toString());
                    if (response.getInt("error_code") == 0) {
                        Gson gson = new Gson();
                        // getString returns the nested object's JSON text, which Gson maps onto
                        // the bean.
                        diaoBaoDetailsBean = gson.fromJson(response.getString("output"), DiaoBaoDetailsBean.class);
                        initDatas();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * Stays false until initCommentsInsert has built and first shown the popup.
     */
    boolean isInitComments = false;

    /**
     * Builds the popup with a white background at full width and wrapped height. It is focusable
     * so the EditText can take the keyboard, and touches outside it do not dismiss it. It then
     * shows the popup at the bottom and sets the flag.
     */
    private void initCommentsInsert() {
        popWindowInsert = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_comments_insert, null);

        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        popWindowInsert.setBackgroundDrawable(drawable);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(view);//设置内容
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);//设置可触摸
        popWindowInsert.setOutsideTouchable(false);//设置外部不可触摸
        // On dismiss, the window alpha is set back to fully opaque.
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        et_pop_comments_insert = view.findViewById(R.id.et_pop_comments_insert);
        tv_pop_comments_submit = view.findViewById(R.id.tv_pop_comments_submit);
        tv_pop_comments_cancle = view.findViewById(R.id.tv_pop_comments_cancle);

        tv_pop_comments_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowInsert.dismiss();
            }
        });

        tv_pop_comments_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks length, so text made only of spaces passes and is
                // posted. On empty input the popup stays open and a toast is shown.
                if (TextUtils.isEmpty(et_pop_comments_insert.getText().toString())) {
                    Toast.makeText(context, "内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    postNewsComments(et_pop_comments_insert.getText().toString());
                    popWindowInsert.dismiss();
                }
            }
        });
        popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
        isInitComments = true;
    }

    /**
     * Form-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c"; if the charset is rejected,
     * the exception is printed and null is returned.
     */
    public String urlEncode(String str) {
        String retStr = null;
        try {
            retStr = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * Always requests page "0". When status is 1, the "data" array is parsed into the list, the
     * list view is refreshed, and the count label is then set from the "count" field.
     */
    private void getNewsComments() {
        RequestParams params = new RequestParams();
        params.put("aid", id);
        params.put("site", cms_site);
        params.put("channelid", diaoBaoDetailsBean.getChannel_id());
        params.put("p", "0");
        AsyncHttpUtil.get(Contants.GET_COMMENTS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    int status = response.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        newsNewCommentsBeanList = gson.fromJson(response.getString("data"), new
                                TypeToken<List<NewsNewCommentsBean>>() {
                                }.getType());
                        System.out.println("新的评论数据~；" + response);
                        updateComments();
                        tv_news_new_count.setText(response.getString("count"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * A null or empty list hides the list and shows the placeholder image. Otherwise a new adapter
     * is built on every call with the current list and the avatar resource ids.
     */
    private void updateComments() {
        if (newsNewCommentsBeanList == null || newsNewCommentsBeanList.size() == 0) {
            lvfsv_news_new_comments.setVisibility(View.GONE);
            iv_news_new_no_comments.setVisibility(View.VISIBLE);
        } else {
            lvfsv_news_new_comments.setVisibility(View.VISIBLE);
            iv_news_new_no_comments.setVisibility(View.GONE);
            commentInNewAdapter = new CommentInNewAdapter(newsNewCommentsBeanList, context, getImagesArray());
            lvfsv_news_new_comments.setAdapter(commentInNewAdapter);
        }
    }


    /**
     * The title, content and url are URL-encoded before they are added. Nickname and avatar are
     * sent only when a user is logged in.
     */
    private void postNewsComments(String content) {
        RequestParams params = new RequestParams();
        params.put("aid", diaoBaoDetailsBean.getId());
        params.put("channelid", diaoBaoDetailsBean.getChannel_id());
        params.put("site", cms_site);
        params.put("title", urlEncode(diaoBaoDetailsBean.getPost_title()));
        params.put("content", urlEncode(content));
        params.put("url", urlEncode(diaoBaoDetailsBean.getUrl()));
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            params.put("nickname", urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getNickName()));
            params.put("img", urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar()));
        }
        System.out.println("请求参数:" + params.toString());
        AsyncHttpUtil.post(Contants.POST_COMMENTS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("返回的数据02:" + response.toString());
                    // On status 1 the comment list is reloaded. A logged-in user then triggers the
                    // task submission with "4", while a guest sees a success toast instead.
                    if (response.getInt("status") == 1) {
                        Gson gson = new Gson();
                        getNewsComments();
                        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                            TaskUtils.getInstance().submitTast("4", context);
                        } else {
                            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each onFailure overload logs one shape of error body: a JSON object, a JSON array or
            // raw text.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("返回的失败数据01:" + errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("返回的失败数据02:" + errorResponse.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("返回的失败数据03:" + responseString);
            }
        });

    }

    /**
     * Copies each entry of R.array.comment_heads into a plain int array of resource ids, using 0
     * where an entry has no resource. The TypedArray is recycled once it has been read.
     */
    private int[] getImagesArray() {
        TypedArray a = getResources().obtainTypedArray(R.array.comment_heads);
        int len = a.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; ++i) {
            resIds[i] = a.getResourceId(i, 0);
        }
        a.recycle();
        return resIds;
    }


    /**
     * These BaseActivity hooks have no work to do on this screen and are left empty.
     */
    @Override
    void onClicks(View view) {
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void rightTextClick() {
    }
}
