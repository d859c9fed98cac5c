/*
 * Lists store items and sends every tap to the mall screen. The adapter reports taps through a
 * callback with two methods. Both methods ignore the position and orientation they receive and
 * open MallActivity in the same way.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.u9.ueslive.adapter.ScoreStoreAdapter;
import com.dalbevia.eslive.R;

/**
 * 积分商店：点击商品或“参与”进入商城
 */
public class ScoreStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_store);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_middle)).setText("积分商店");
        ScoreStoreAdapter adapter = new ScoreStoreAdapter();
        adapter.setCallBack(new ScoreStoreAdapter.OnMyItemClick1() {
            @Override
            public void clickPosition1(int position, String orientation) {
                startActivity(new Intent(ScoreStoreActivity.this, MallActivity.class));
            }

            @Override
            public void clickPosition2(int position, String orientation) {
                startActivity(new Intent(ScoreStoreActivity.this, MallActivity.class));
            }
        });
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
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
