/*
 * Lists the users that one user follows, or that user's followers, chosen by the int "type" extra
 * and shown in a UserQuanCareFragment. createAct sets both extras that onCreate reads.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.u9.ueslive.fragment.UserQuanCareFragment;
import com.dalbevia.eslive.R;

/**
 * 我的关注(type 1) / 我的粉丝(type 2)
 */
public class UserQuanCareActivity extends BaseActivity {

    public static void createAct(Context context, String userId, int type) {
        context.startActivity(new Intent(context, UserQuanCareActivity.class).putExtra("userId", userId).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_quan_care);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // A missing type reads as 1; any other value gets the followers title.
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title_middle)).setText(type == 1 ? "我的关注" : "我的粉丝");
        // Type 1 passes "1" to the fragment and every other type passes "3", so type 2 becomes
        // "3". The fragment is added only on first creation, so a restored screen gets no
        // duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    UserQuanCareFragment.newInstance(getIntent().getStringExtra("userId"), type == 1 ? "1" : "3")).commit();
        }
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
