/*
 * Inflates its layout in onCreate, then calls initViews, whose body is empty, so the screen shows
 * only what the layout itself declares.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbevia.eslive.R;

public class CreateNewCommunity2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_community2);
        initViews();
    }

    private void initViews() {

    }
}
