/*
 * Lets the user pick a team from a wheel dialog and type a short name, then opens
 * FansConfirmActivity with those values and a count fetched from a server. onCreate binds the
 * views, loads the team list from resources into the dialog, shows a loading indicator and
 * requests the count. The response stores the count in numValue, shows it and dismisses the
 * indicator. The dialog callback records the team, its index and isSelected, which the confirm
 * click checks along with the name. Touching outside a focused EditText hides the soft keyboard.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.dalbevia.eslive.R;
import com.wx.wheelview.widget.WheelViewDialog;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

import org.json.JSONObject;

public class FansDefineActivity extends BaseActivity {
    private RelativeLayout relative_fans_chooseTeam;
    private TextView tv_fans_chooseTeam,tv_fans_nums,tv_fans_confirm;
    private ImageView iv_activityfans_back;
    /**
     * Stays false until the dialog reports a choice, so confirming before any pick is refused.
     */
    private boolean isSelected = false;
    private WheelViewDialog dialog;
    private String[] fansTeam;
    private String selectTeam,numValue;
    private EditText et_fans_name;
    /**
     * Index of the chosen entry in fansTeam, passed on as the "position" extra next to the team
     * text.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_define);
        // initViews must run first because initDatas attaches listeners to the fields it fills,
        // which would still be null otherwise.
        initViews();
        initDatas();
    }

    private void initViews() {
        et_fans_name = (EditText) findViewById(R.id.et_fans_name);
        iv_activityfans_back = (ImageView) findViewById(R.id.iv_activityfans_back);
        relative_fans_chooseTeam = (RelativeLayout) findViewById(R.id.relative_fans_chooseTeam);
        tv_fans_chooseTeam = (TextView) findViewById(R.id.tv_fans_chooseTeam);
        tv_fans_nums = (TextView) findViewById(R.id.tv_fans_nums);
        tv_fans_confirm = (TextView) findViewById(R.id.tv_fans_confirm);
    }

    private void initDatas() {
        iv_activityfans_back.setOnClickListener(this);
        relative_fans_chooseTeam.setOnClickListener(this);
        tv_fans_confirm.setOnClickListener(this);
        fansTeam = getResources().getStringArray(R.array.fans_team);
        dialog = new WheelViewDialog(this);
        dialog.setTitle("战队选择").setItems(fansTeam).setButtonText("确定").setCount(5).setLoop(false);
        dialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int position, String txt) {
                Log.d("UploadRecordActivity", "选择了：" + position + "名称：" + txt);
                tv_fans_chooseTeam.setText(txt);
                selectTeam=txt;
                // The dialog reports the index as well as the text, so the next screen gets both
                // without looking the text up again.
                currentPosition = position;
                isSelected = true;
            }
        });
        // The indicator is dismissed on every path of the request: after a successful update, on
        // an unexpected error_code, on a parse exception and in both onFailure overloads.
        showLoading("正在获取数据");
        getCounts();
    }

    /**
     * Only the successful response path calls this, after numValue has been set.
     */
    private void updateUis() {
        tv_fans_nums.setText(numValue);
        dismissLoading();
    }

    private void getCounts() {
        AsyncHttpUtil.get("https://api.esports-app.example/api/Fans/getTakeNum", new RequestParams(), new JsonHttpResponseHandler(){
            @Override
            public URI getRequestURI() {
                return super.getRequestURI();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    int error_code = response.getInt("error_code");
                    // Both 0 and 10000 count as success, and then the "output" string becomes the
                    // displayed count. Any other code just closes the indicator and leaves the
                    // label unchanged.
                    if (error_code == 0 || error_code==10000) {
                        String output = response.getString("output");
                        numValue = output;
                        updateUis();
                    } else {
                        dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    showToast("解析失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoading();
                // The handler picks this overload when the error body parses as a JSON object, and
                // the string overload below otherwise.
                Toast.makeText(FansDefineActivity.this,"获取数据失败："+errorResponse,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoading();
                Toast.makeText(FansDefineActivity.this,"获取数据失败："+responseString,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View tv_top_text) {

    }

    @Override
    void onClicks(View v) {
        // These checks run one after another, and at most one matches because they compare the
        // view by identity.
        if (v==iv_activityfans_back){
            finish();
        }
        if (v==tv_fans_confirm){

            String getText = et_fans_name.getText().toString();
            // The name must be one to five characters long. For example, "abcde" passes when a
            // team is chosen, while "abcdef" fails and shows the too-long toast.
            if (isSelected && !TextUtils.isEmpty(getText) && getText.length()<6){
                Intent intent = new Intent(FansDefineActivity.this,FansConfirmActivity.class);
                intent.putExtra("team",selectTeam);
                intent.putExtra("position",currentPosition);
                intent.putExtra("numValue",numValue);
                intent.putExtra("name",getText);
                startActivity(intent);
                // This screen closes after starting the confirm screen, so going back skips it.
                finish();
            }else if (!isSelected){
                showToast("请选择战队");
            }else if (getText.length()>=6){
                showToast("名字太长啦~");
            }else {
                showToast("有问题啦,重新输入~");
            }


        }
        if (v==relative_fans_chooseTeam) {
            dialog.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件等会动态消失的View）
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                // The check runs on ACTION_DOWN before normal dispatch, so the keyboard closes as
                // soon as the finger lands outside the field.
                hideSoftInput(v.getWindowToken());
            }
        }
        // Passing the event to super always keeps normal touch handling, even when the keyboard
        // was hidden.
        return super.dispatchTouchEvent(event);
    }


    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow fills this pair with the view's x and y in window coordinates,
            // and the right and bottom edges are derived from them.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // A touch outside the focused EditText asks for the keyboard to close.
                return true;
            }
        }
        // A null focus, or focus on something other than an EditText, leaves the keyboard alone.
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */

    private void hideSoftInput(IBinder token) {
        // A null token is ignored, so a view with no window token causes no call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide a keyboard that was shown explicitly, for example with
            // SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
