/*
 * Collects a score from a wheel dialog plus a name and a comment, checks them, and passes them to
 * S6ResultActivity as the extras "score", "judger" and "comments" before closing itself. The
 * dialog listener writes selectScore and isSelected, and the submit branch of onClicks reads them.
 * dispatchTouchEvent watches every tap before the views receive it and hides the soft keyboard
 * when an EditText has focus and the tap falls outside it.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.wx.wheelview.widget.WheelViewDialog;

import java.util.ArrayList;
import java.util.List;


public class S6ScoreActivity extends BaseActivity {

    private ImageView iv_activityS6_back;
    private RelativeLayout relative_s6_chooseScore;
    private TextView tv_s6_chooseScore;
    private EditText et_s6_suggest;
    private EditText et_s6_name;
    private Button btn_s6_submit;

    /**
     * Holds "100", "90", … "0": eleven strings in descending order.
     */
    private List<String> scoreList;
    private String selectScore;
    private WheelViewDialog dialog;
    /**
     * Set only by the dialog listener, so submission is refused until a score has been picked;
     * selectScore stays null until then.
     */
    private boolean isSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s6_score);
        initViews();
        initDatas();

    }

    private void initViews() {
        iv_activityS6_back = (ImageView) findViewById(R.id.iv_activityS6_back);
        relative_s6_chooseScore = (RelativeLayout) findViewById(R.id.relative_s6_chooseScore);
        tv_s6_chooseScore = (TextView) findViewById(R.id.tv_s6_chooseScore);
        et_s6_suggest = (EditText) findViewById(R.id.et_s6_suggest);
        et_s6_name = (EditText) findViewById(R.id.et_s6_name);
        btn_s6_submit = (Button) findViewById(R.id.btn_s6_submit);
    }

    private void initDatas() {
        iv_activityS6_back.setOnClickListener(this);
        relative_s6_chooseScore.setOnClickListener(this);
        btn_s6_submit.setOnClickListener(this);
        scoreList=new ArrayList<>();
        // Counting i down from 10 to 0 makes i*10 run from 100 to 0, so the highest score is first
        // in the wheel.
        for(int i=10;i>=0;i--){
            scoreList.add(i*10+"");
        }
        dialog = new WheelViewDialog(this);
        dialog.setTitle("战队选择").setItems(scoreList).setButtonText("确定").setCount(5).setLoop(false);
        dialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                Log.d("UploadRecordActivity", "选择了：" + position+"名称："+text);
                // text is the chosen scoreList entry; for example position 2 gives "80".
                tv_s6_chooseScore.setText(text);
                selectScore=text;
                isSelected=true;
            }
        });
    }
    @Override
    void onClicks(View view) {
        if(view==iv_activityS6_back){
            this.finish();
        }else if(view==btn_s6_submit){
            String suggest=et_s6_suggest.getText().toString();
            String name=et_s6_name.getText().toString();
            // The name must be 1–7 characters and the comment 1–29 characters, so an 8-character
            // name is rejected.
            if(isSelected&&!TextUtils.isEmpty(name)&&(name.length()<8)&&!TextUtils.isEmpty(suggest)&&(suggest.length()<30)){
                Intent intent=new Intent(this,S6ResultActivity.class);
                intent.putExtra("score",selectScore);
                intent.putExtra("judger",name);
                intent.putExtra("comments",suggest);
                startActivity(intent);
                // Closing this screen means that pressing back on the result screen does not
                // return to the filled-in form.
                this.finish();

            }else{

                // This chain is the exact negation of the condition above, so exactly one toast
                // shows. The checks run in the order score, name, comment, and the first failing
                // one is reported.
                if(!isSelected){
                    showToast("请打分");
                }else if(TextUtils.isEmpty(name)||(name.length()>=8)){
                    showToast("请正确填写姓名");
                }else if(TextUtils.isEmpty(suggest)||(suggest.length()>=30)){
                    showToast("请正确填写点评");
                }
            }
        }else if(view==relative_s6_chooseScore){
            dialog.show();
        }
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the tapped
        // view still gets its touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch lies outside it
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds come from getLocationInWindow, and the comparisons are strict, so a tap exactly
        // on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // When nothing has focus, or the focused view is not an EditText, the keyboard is left
        // alone.
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done;
        // HIDE_NOT_ALWAYS leaves a keyboard that was force-shown open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
