/*
 * Runs a two-step picker inside linear_faith_main: a choose fragment first, then a confirm
 * fragment that is added over it. The state field records the current step and drives the
 * right-hand button label, the back key and what the jump button does. Messages posted to the
 * public handler move the flow forward: 101 carries the picked FaithBean and opens the confirm
 * step, 102 hides the loading shown at start, and 103 finishes. When finishing, comeType "first"
 * stores the bean on the application object; any other value runs updateNameIco, which pushes the
 * choice and its head image to the user center.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.cysdk.U9CySdk;
import com.u9.ueslive.fragment.FaithChoosePersonFragment;
import com.u9.ueslive.fragment.FaithConfirmFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

import java.io.ByteArrayOutputStream;

public class PersonFaithActivity extends BaseActivity {
    private ImageView score_back;
    private TextView tv_faith_activity_title;
    private TextView tv_faith_activity_jump;
    private LinearLayout linear_faith_main;
    private FaithChoosePersonFragment choosePersonFragment;
    private FaithConfirmFragment faithConfirmFragment;
    /**
     * Only 0 and 1 are handled by the switches below; any other value leaves the label unchanged
     * and makes the back key do nothing.
     */
    private int state = 0;//0为选择信仰的人，1为选择后
    private FaithBean faithBeanSelect;

    private String comeType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_faith);
        // getStringExtra gives null when the extra is absent, which is why every check goes
        // through TextUtils.isEmpty before equals.
        comeType = getIntent().getStringExtra("comeType");
        initViews();
        initDatas();
    }

    private void initViews() {
        score_back = findViewById(R.id.faith_activity_score_back);
        tv_faith_activity_title = findViewById(R.id.tv_faith_activity_title);
        tv_faith_activity_jump = findViewById(R.id.tv_faith_activity_jump);
        linear_faith_main = findViewById(R.id.linear_faith_main);
    }

    private void initDatas() {
        score_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Stays visible until message 102 arrives at the handler.
        showLoading("正在加载");
        tv_faith_activity_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In step 0 the button skips: if MainActivity is already available, finishing this
                // screen returns to it; otherwise it is started.
                if (state == 0) {//0为选择信仰的人，1为选择后
                    if (MainActivity.isActivityAvailable) {
                        PersonFaithActivity.this.finish();
                    } else {
                        jumpToMain();
                    }
                } else {
                    // In step 1 the button confirms, doing the same work as message 103 except
                    // that the non-first path only finishes instead of opening MainActivity.
                    if (!TextUtils.isEmpty(comeType) && comeType.equals("first")) {
                        U9Application.getInstance().setSelectFaithBean(faithBeanSelect);
                        jumpToMain();
                    } else {
                        updateNameIco();
                        PersonFaithActivity.this.finish();
                    }

                }
            }
        });
        choosePersonFragment = new FaithChoosePersonFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Uses replace so the choose fragment becomes the container's first child before any
        // confirm fragment is added.
        ft.replace(linear_faith_main.getId(), choosePersonFragment);
        ft.commit();
        // Sets the label to "跳过", since state is still 0 here.
        resetRightText();
    }

    /**
     * 跳到选择确认页面
     */
    private void jumpToConfirm() {
        // The instance is kept after backToChoosePerson removes it, so the same fragment is added
        // again on a later round trip.
        if (faithConfirmFragment == null) {
            faithConfirmFragment = new FaithConfirmFragment();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.start_in_from_right, R.anim.start_out_from_right);
        // Hiding instead of removing keeps the choose fragment and its state, so
        // backToChoosePerson can just show it again.
        ft.hide(choosePersonFragment);
        ft.add(linear_faith_main.getId(), faithConfirmFragment);
        ft.commit();
        // commit runs later, but state and the label change at once, so the buttons act on the new
        // step right away.
        state = 1;
        resetRightText();
    }

    /**
     * 返回到选择信仰的人
     */
    private void backToChoosePerson() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Needs jumpToConfirm to have run first; onBackPressed only calls this in state 1, after
        // faithConfirmFragment has been created.
        ft.remove(faithConfirmFragment);
        ft.show(choosePersonFragment);
        ft.commit();
        state = 0;
        resetRightText();
    }

    @Override
    public void onBackPressed() {
        // Back in step 1 returns to the choose step instead of leaving the screen.
        switch (state) {
            case 0:
                if (!TextUtils.isEmpty(comeType) && comeType.equals("first")) {
                    jumpToMain();
                } else {
                    finish();
                }
                break;
            case 1:
                backToChoosePerson();
                break;
        }
    }

    private void resetRightText() {
        switch (state) {
            case 0:
                tv_faith_activity_jump.setText("跳过");
                break;
            case 1:
                tv_faith_activity_jump.setText("确认");
                break;
        }
    }

    private void jumpToMain() {
        // When MainActivity is available it is relaunched with NEW_TASK and CLEAR_TASK so it is
        // left as the only activity; otherwise it starts with the extra "personFaith" and a
        // slide-in animation.
        if (MainActivity.isActivityAvailable) {
            Intent intent = new Intent(this, MainActivity.class);//重新打开MainActivity，并清空任务栈中其它Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("personFaith", "selectFaith");
            startActivity(intent);
            overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        }
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    /**
     * Created with no Looper argument, it binds to the thread that builds the activity, so
     * handleMessage runs on the UI thread and can touch fragments and views.
     */
    public Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // msg.obj must be a FaithBean; any other type throws a ClassCastException
                    // here.
                    faithBeanSelect = (FaithBean) msg.obj;
                    jumpToConfirm();
                    break;
                case 102:
                    dismissLoading();
                    break;
                // Always ends by opening MainActivity, whichever branch ran before it.
                case 103:
                    if (!TextUtils.isEmpty(comeType) && comeType.equals("first")) {
                        U9Application.getInstance().setSelectFaithBean(faithBeanSelect);
                    } else {
                        updateNameIco();
                    }
                    jumpToMain();
                    break;
                case 201:
                    Toast.makeText(PersonFaithActivity.this, "提交信仰成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    public FaithBean getFaithBeanSelect() {
        return faithBeanSelect;
    }

    public void setFaithBeanSelect(FaithBean faithBeanSelect) {
        this.faithBeanSelect = faithBeanSelect;
    }

    private void updateNameIco() {
        // With no selection nothing is sent or stored.
        if (faithBeanSelect != null) {
            RyPlatform.getInstance().getUserCenter().getAccount().getUserId();
            RyPlatform.getInstance().getUserCenter().modifyFaithMember(String.valueOf(faithBeanSelect.getId()));

            // The head URL is saved locally right away; the image upload below may finish later or
            // not at all.
            UserDefaltData.getInstance().writeString("faithAvatar", faithBeanSelect.getHead());

            // loadImageSync blocks, so it runs off the UI thread; a null bitmap ends the thread
            // without uploading.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("");
                    Bitmap bitmap = U9Application.getInstance().getImageLoader().loadImageSync(faithBeanSelect.getHead());
                    if (bitmap == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect, and the ".png"
                    // extension matches this format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    RyPlatform.getInstance().getUserCenter().modifyAvatar(baos.toByteArray(), ".png");
                }
            }).start();
            U9CySdk.getInstance(this);
            // Runs on the UI thread right after the upload thread starts, so it does not wait for
            // the avatar upload.
            U9CySdk.refreshLoginInfo(this, faithBeanSelect);//刷新登录信息
        }
    }
}
