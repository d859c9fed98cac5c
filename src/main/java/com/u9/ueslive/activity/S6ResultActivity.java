/*
 * Shows the score and comment handed over in the launching Intent and lets the user share a
 * screenshot of the result layout. onCreate binds the views first and then fills them, because
 * initDatas writes to the view fields. Clicks reach onClicks because this activity is registered
 * as each button's listener. Sharing happens in two steps: the click starts the screenshot and
 * stores its returned path in cutImagesUrl, and the handler later reads that field when it opens
 * the share dialog.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.utils.ScreenUtil;
import com.dalbevia.eslive.R;


public class S6ResultActivity extends BaseActivity {


    private TextView tv_s6Result_score;
    private TextView tv_s6Result_comments;
    private ImageView iv_s6Result_back;
    private ImageView iv_s6Result_share;
    private RelativeLayout relative_s6Reslut_main;

    /**
     * Path returned by screenShot. It is null until the first share click, and the handler reads
     * it when the screenshot is ready.
     */
    private String cutImagesUrl;
    private String score;
    /**
     * Joined with the score to name the screenshot, so a score of "80" gives "<judger>_80".
     */
    private String judger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s6_result);
        initViews();
        initDatas();
    }

    private void initViews() {
        tv_s6Result_score = (TextView) findViewById(R.id.tv_s6Result_score);
        tv_s6Result_comments = (TextView) findViewById(R.id.tv_s6Result_comments);
        iv_s6Result_back = (ImageView) findViewById(R.id.iv_s6Result_back);
        iv_s6Result_share = (ImageView) findViewById(R.id.iv_s6Result_share);
        relative_s6Reslut_main = (RelativeLayout) findViewById(R.id.relative_s6Reslut_main);
    }

    /**
     * Reads the extras that the scoring screen puts under "score", "judger" and "comments"; it
     * must run after initViews, which sets the fields it uses.
     */
    private void initDatas() {
        score = getIntent().getStringExtra("score");
        judger = getIntent().getStringExtra("judger");
        tv_s6Result_score.setText(score);
        tv_s6Result_comments.setText(getIntent().getStringExtra("comments"));
        iv_s6Result_back.setOnClickListener(this);
        iv_s6Result_share.setOnClickListener(this);
    }

    @Override
    void onClicks(View view) {
        if (view == iv_s6Result_back) {
            this.finish();
        } else if (view == iv_s6Result_share) {
            // The screenshot is taken asynchronously; the handler receives 4369 when it is ready
            cutImagesUrl = ScreenUtil.screenShot(S6ResultActivity.this, relative_s6Reslut_main, judger + "_" + score, handlers,4369);
        }
    }

    /**
     * Only message code 4369 is acted on, which is the code passed to screenShot above; any other
     * code is ignored.
     */
    private Handler handlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 4369:
                    showShareDialog("http://www.share.example/gamelive/","S6战队打分","满分100！你给S6中国参赛战队的表现打几分?",cutImagesUrl,"999","local");
                    break;
            }

        }

    };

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
