/*
 * Profile and settings screen for the signed-in user: it shows and edits the avatar, the nickname
 * and real-name verification, shows and clears the cache size, opens related screens and logs out.
 * Values shown are read from RyPlatform's account at start and again whenever a successful
 * ModifyUserInfoEvent arrives. For that reason the activity registers with EventBus in onCreate
 * and unregisters in onDestroy. An avatar change runs through PictureSelector with request code
 * 188, then onActivityResult, then uploadAvtar, which stores the returned URL in UserLoginData.
 * Logging out calls the user center, and the screen closes only when a successful LOGOUT
 * LoginEvent comes back.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.listener.PickPictureListener;
import com.u9.ueslive.platform.core.util.PicturePicker;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.ModifyUserInfoEvent;
import com.u9.ueslive.utils.DataCleanManager;
import com.u9.ueslive.utils.DeviceUtil2;
import com.u9.ueslive.utils.GlideEngine;
import com.u9.ueslive.utils.TimeUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.u9.ueslive.view.NicknameAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CompileDataActivity extends BaseActivity implements NicknameAlertDialog.OnNicknameCallback, PickPictureListener {
    private Context context = CompileDataActivity.this;

    private TextView nickname;

    private Button btn_quit;

    private RoundImageView headIv;

    private RelativeLayout head_rl;
    private RelativeLayout personal_relative_faith;
    private RelativeLayout nickname_rl;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;


    private Uri uri;


    /**
     * Set by uploadAvtar to a date, id-number and UUID based key; updateUi writes it into
     * UserLoginData as "image" when a message with what 0x0D90 arrives.
     */
    String upLoadPath;
    TextView tv_person_shiming;
    RelativeLayout personal_shiming;
    /**
     * The dialog and its three views are rebuilt on every showAuthDialog call, so these fields
     * always refer to the most recently opened dialog.
     */
    Dialog authDialog;
    EditText et_dialog_auth_name;
    EditText et_dialog_auth_nums;
    TextView tv_dialog_auth_submit;
    TextView personal_data_m;

    PicturePicker picturePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any ModifyUserInfoEvent or LoginEvent can be delivered;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_personalcentre);
        init();
    }


    private void init() {
        RelativeLayout relative_detail_back = findViewById(R.id.relative_about_detail_back);
        headIv = findViewById(R.id.personal_headiv);
        nickname = findViewById(R.id.personal_nickname);
        btn_quit = findViewById(R.id.personal_quit);
        nickname_rl = findViewById(R.id.personal_nickname_rl);
        head_rl = findViewById(R.id.personal_head_rl);
        tv_person_shiming = findViewById(R.id.tv_person_shiming);
        personal_shiming = findViewById(R.id.personal_shiming);

        // These three rows get the activity itself as listener; onClicks switches on exactly these
        // view ids, so a new row handled there must also be registered here.
        head_rl.setOnClickListener(this);
        nickname_rl.setOnClickListener(this);
        btn_quit.setOnClickListener(this);

        RelativeLayout personal_attens = findViewById(R.id.personal_attens);
        personal_attens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompileDataActivity.this, SettingWebActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
            }
        });


        String total;
        // If reading the cache size throws, the label falls back to "0M" instead of leaving the
        // screen unfinished.
        try {
            total = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            total = "0M";
            e.printStackTrace();
        }


        personal_data_m = findViewById(R.id.personal_data_m);
        personal_data_m.setText(total);
        findViewById(R.id.personal_clear_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    DataCleanManager.clearAllCache(CompileDataActivity.this);
                    Toast.makeText(CompileDataActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
                    // The label is set to "0M" directly rather than recomputed; if clearAllCache
                    // throws, the toast and label update are skipped and the old size stays shown.
                    personal_data_m.setText("0M");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.personal_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompileDataActivity.this, com.dalbevia.eslive.activity.AboutUsActivity.class);
                startActivity(intent);
            }
        });


        findViewById(R.id.personal_back_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompileDataActivity.this, FaceBookActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.personal_change_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePWDActivity.createAct(CompileDataActivity.this, 2);
            }
        });


        TextView tv_person_version = findViewById(R.id.tv_person_version);
        tv_person_version.setText(DeviceUtil2.getAppVersion(this));

        // A name status of 1 counts as verified. Only the unverified branch attaches the click
        // listener, so a verified row never opens the verification dialog.
        if (RyPlatform.getInstance().getUserCenter().getAccount().getNamestatus() == 1) {//已认证
            tv_person_shiming.setText("已认证");
            tv_person_shiming.setTextColor(Color.parseColor("#aaaaaa"));
            tv_person_shiming.setBackgroundResource(R.drawable.shape_gray_stroke);
        } else {
            tv_person_shiming.setBackgroundResource(R.drawable.shape_gray_stroke2);
            tv_person_shiming.setTextColor(Color.parseColor("#666666"));
            tv_person_shiming.setText("认证");
            personal_shiming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAuthDialog();
                }
            });
        }

        relative_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Fills avatar and nickname from the account now; later changes arrive through
        // onEventMainThread.
        updateHeadIcon();
        updateNickName();

    }


    @Override
    void updateUi(Message msg) {
        // Only these two message codes are handled; any other msg.what is ignored.
        if (msg.what == 0x0D90) {
            UserLoginData.getInstance().changeUserData("image", upLoadPath);
        } else if (msg.what == 0x0D89) {
            showToast("上传失败");
        }
    }


    /**
     * 实名认证弹窗
     */
    private void showAuthDialog() {
        // Built with a transparent window background and no title, so the inflated layout draws
        // the whole dialog.
        authDialog = new Dialog(this, R.style.AlertDialogStyle);
        authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_auth_names, null);
        authDialog.setContentView(inflate);
        authDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        et_dialog_auth_name = inflate.findViewById(R.id.et_dialog_auth_name);
        et_dialog_auth_nums = inflate.findViewById(R.id.et_dialog_auth_nums);
        tv_dialog_auth_submit = inflate.findViewById(R.id.tv_dialog_auth_submit);
        tv_dialog_auth_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the name and the ID number must be non-empty; otherwise a toast is shown
                // and the dialog stays open for correction.
                if (TextUtils.isEmpty(et_dialog_auth_name.getText().toString()) || TextUtils.isEmpty(et_dialog_auth_nums.getText().toString())) {
                    Toast.makeText(CompileDataActivity.this, "不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is dismissed before requestAuth, but its EditText views are still
                    // held in fields, so requestAuth can read their text afterwards.
                    authDialog.dismiss();
                    requestAuth();
                    showLoading("加载中");
                }
            }
        });
        authDialog.show();
    }

    /**
     * 请求实名认证
     */
    private void requestAuth() {
        // The map is sent as plain form fields by the post below; the base64-encoded RequestParams
        // built from the same map is not passed to that call.
        Map<String, String> params = new HashMap<>();
        params.put("name", et_dialog_auth_name.getText().toString());
        params.put("idCard", et_dialog_auth_nums.getText().toString());
        RequestParams requestParams = new RequestParams();
        requestParams.put("param", U9Utils.getBase64Code(params));
        // The session access token goes in the Authorization header, so this request needs a
        // logged-in session.
        OkGo.<String>post(Contants.USER_REAL_NAME_VERYFI).headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is dismissed before parsing, so a malformed body (JSONException, only
                // printed) still clears the spinner but shows no message.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A code of 200 triggers requestUserInfo so the account, and with it the
                    // verified status, can be reloaded. Any other code shows the server's
                    // "message" text in an error dialog.
                    if (200 == jsonObject.getInt("code")) {
                        RyPlatform.getInstance().getUserCenter().requestUserInfo();
                        MyConfirmAlertDialog myConfirmAlertDialog = new MyConfirmAlertDialog(CompileDataActivity.this, "提示", "认证成功");
                        myConfirmAlertDialog.show();
                    } else {
                        MyConfirmAlertDialog myConfirmAlertDialog = new MyConfirmAlertDialog(CompileDataActivity.this, "错误", jsonObject.getString("message"));
                        myConfirmAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport or HTTP failures end in a generic toast after the spinner is removed.
                super.onError(response);
                dismissLoading();
                showToast("认证失败");
            }
        });


    }

    @Override
    void onClicks(View v) {
        switch (v.getId()) {
            // Opens a single-image gallery with a camera option, circular crop and compression at
            // quality 10; the result comes back to onActivityResult under request code 188.
            case R.id.personal_head_rl:
                // 进入相册
                PictureSelector.create(CompileDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 只选图片
                        .maxSelectNum(1)// 照片张数
                        .isPreviewImage(true)// 是否可预览图片
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .isCamera(true)// 显示拍照按钮
                        .isCompress(true)// 是否压缩
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .isEnableCrop(true)// 是否裁剪
                        .compressQuality(10)// 图片压缩后输出质量
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.personal_nickname_rl:
                // The dialog is pre-filled with the current nickname; a confirmed value comes back
                // through setNickname, the OnNicknameCallback method.
                NicknameAlertDialog dialog = new NicknameAlertDialog(this);
                dialog.builder().setTitle("修改昵称").setPositiveButton("确定", RyPlatform.getInstance().getUserCenter().getAccount().getNickName()).setNegativeButton("取消").show();
                break;

            case R.id.personal_quit:
                // The confirm action records a tracking entry, logs out of the user center and
                // signs off analytics. finish() is not called here but in the LoginEvent handler.
                showAlertDialog("提示", "确定要退出当前账号吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        TrackDeviceUtils.getInstance().addData("45",System.currentTimeMillis(),0L, "1", "0");
                        RyPlatform.getInstance().getUserCenter().logout(CompileDataActivity.this);
                        MobclickAgent.onProfileSignOff();


                        LoginTypePopview pop = new LoginTypePopview(CompileDataActivity.this) ;

                        pop.getAcc() ;
                    }
                }, null);
                break;
        }
    }


    @Override

    public void setNickname(String newNickname) {
        // Updates the label at once and stores the new nickname in UserLoginData; the
        // account-based refresh in updateNickName happens separately on MODIFY_NICKNAME.
        nickname.setText(newNickname);
        Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
        UserLoginData.getInstance().changeUserData("nickname", newNickname);
    }


    /**
     * EventBus delivers this on the main thread, so views can be touched directly. Any non-success
     * event only shows its error message and changes nothing.
     */
    public void onEventMainThread(ModifyUserInfoEvent event) {
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            switch (event.getEventCode()) {
                case MODIFY_AVATAR: {
                    updateHeadIcon();
                    break;
                }
                case MODIFY_NICKNAME: {
                    updateNickName();
                    break;
                }
                // MODIFY_FAITH refreshes both avatar and nickname; it is the last case, so the
                // missing break has no effect.
                case MODIFY_FAITH: {
                    updateHeadIcon();
                    updateNickName();
                }
            }
        } else {
            showToast(event.getErrorMessage());
        }
    }

    public void onEventMainThread(LoginEvent event) {
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            switch (event.getEventCode()) {
                // Closing on a successful LOGOUT event completes the logout started from the quit
                // confirmation; other event codes are ignored.
                case LOGOUT:
                    finish();
                    break;
            }
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onCancel() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (Activity.RESULT_CANCELED) means the picker was closed without a
        // choice, so nothing is uploaded.
        if (0 == resultCode)
            return;

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) limits the list to one entry in normal use. The cropped path
                    // (getCutPath) is uploaded, because cropping is enabled in the picker setup.
                    for (LocalMedia media : selectList) {
                        System.out.println("图片地址1：" + media.getPath());
                        System.out.println("图片地址2：" + media.getCutPath());
                        System.out.println("图片地址3：" + media.getRealPath());
                        System.out.println("图片地址4：" + media.getCompressPath());
                        System.out.println("图片地址5：" + media.getOriginalPath());
                        System.out.println("图片地6：" + media.getCutPath());
                        uploadAvtar(media.getCutPath());
                    }
                    break;
            }
        }
    }


    /**
     * Avatar picking on this screen goes through PictureSelector and onActivityResult; this
     * PickPictureListener callback only logs.
     */
    @Override
    public void onComplete(Bitmap bitmap) {
        Log.e("ComPileDataActivity", "开始上传");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void updateHeadIcon() {

        // An empty avatar URL leaves whatever image headIv already shows instead of clearing it.
        if (!TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())) {

            U9Application.getInstance().getImageLoader().displayImage(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar(), headIv);
        }
    }

    private void updateNickName() {
        String nickNameStr = RyPlatform.getInstance().getUserCenter().getAccount().getNickName();
        // An empty nickname keeps the current label text.
        if (!TextUtils.isEmpty(nickNameStr)) {
            nickname.setText(nickNameStr);
        }
    }

    @Override
    public void onBackPressed() {
        // The extra defaults to 0 when absent; every value, 0, 1, 2 or any other, ends in
        // finish().
        int skipKey = getIntent().getIntExtra("login_ok_skip_key", 0);
        switch (skipKey) {
            case 0:
                finish();
                break;

            case 1:
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                finish();
                break;
        }

    }



    private void uploadAvtar(String path) {
        // Example layout: "app/" + formatted time + "/androidAvatar/" + id number + 32 hex
        // characters (a UUID with its four hyphens removed). The key is stored in upLoadPath; the
        // post below sends only the file.
        upLoadPath = "app/" + TimeUtil.getTimeBy3(System.currentTimeMillis()) + "/androidAvatar/" + RyPlatform.getInstance().getUserCenter().getAccount().getIdNumber() + UUID.randomUUID().toString().replace("-", "");

        // The file is sent as multipart field "image" with no Authorization header. There is no
        // onError override, so a failed upload shows nothing.
        OkGo.<String>post(Contants.USER_UPLOAD_AVATAR).params("image", new File(path)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("头像返回：" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only a code of 200 stores the server's data.url as the new image; other
                    // codes are ignored without any message.
                    if (200 == jsonObject.getInt("code")) {
                        UserLoginData.getInstance().changeUserData("image", jsonObject.getJSONObject("data").getString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Enables the swipe-back gesture for this screen.
        return true;
    }
}
