/*
 * Crash screen: on creation it gathers the crash details from the launching intent and posts them
 * as a form, then 500 ms later opens MainActivity and kills the current process. The upload runs
 * on its own, and its reply is only logged. The restart timer starts when the post is queued and
 * does not wait for that reply.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorActivity extends Activity {
    Handler handler = new Handler();
    private Activity context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        TextView tv_er1 = (TextView) findViewById(R.id.tv_er1);

        CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        // Builds one string with every crash detail carried by the intent; it becomes the "log"
        // form field.
        String Error = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        Map<String, String> params = new HashMap<>();
        params.put("log", Error);
        // The same "device" value goes with every report.
        params.put("device", "1");
        // Only success is handled, so a failed upload produces no output here.
        OkGo.<String>post(Contants.APP_LOG_URL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("错误", response.body());
                    }
                });
        // Restart the main screen shortly after reporting, then kill the crashed process
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ErrorActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity hands the launch to the system before the kill, so the new
                // MainActivity runs in a freshly started process.
                context.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500);
    }
}
