/*
 * Shows every event of one game: the game id from the "gameId" extra goes into a
 * SaishiViewFragment placed in fl_content, under a fixed title. createActivity starts the screen
 * with that extra set.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.u9.ueslive.fragment.SaishiViewFragment;
import com.dalbevia.eslive.R;

/**
 * 某游戏的全部赛事（extra "gameId"）
 */
public class SaishiListActivity extends BaseActivity {

    public static void createActivity(Context context, String gameId) {
        context.startActivity(new Intent(context, SaishiListActivity.class).putExtra("gameId", gameId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saishi_list);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_middle)).setText("赛事");
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    SaishiViewFragment.newInstance("0", getIntent().getStringExtra("gameId"))).commit();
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
