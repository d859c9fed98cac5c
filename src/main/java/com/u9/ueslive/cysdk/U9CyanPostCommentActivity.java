/*
 * Builds a comment screen in code: a multi-line input and a send button stacked vertically, titled
 * from the topic_title extra. Sending trims the text and rejects empty input with a toast;
 * otherwise it posts the text to the topicId extra as a top-level comment. The screen closes only
 * when the handler receives 28674.
 */
package com.u9.ueslive.cysdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * 畅言发表评论页：由U9TextButton带着topicId打开
 */
public class U9CyanPostCommentActivity extends Activity {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * toast and finish run on that thread. If a post fails, no message arrives and the screen
     * stays open.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 28674) {
                Toast.makeText(U9CyanPostCommentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields topic id 0.
        final long topicId = getIntent().getLongExtra("topicId", 0);
        setTitle(getIntent().getStringExtra("topic_title"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("写评论");
        input.setMinLines(4);
        Button submit = new Button(this);
        submit.setText("发表");
        submit.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and is rejected.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            U9CySdk.getInstance(this).commentsTestSubmitComment(handler, topicId, content, 0L, "", 0);
        });
        root.addView(input);
        root.addView(submit);
        setContentView(root);
    }
}
