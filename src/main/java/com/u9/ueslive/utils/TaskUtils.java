/*
 * Reports completed user tasks to the server and reacts to the reward it returns, and separately
 * downloads an image to local storage and asks the media scanner to index it. Both task methods do
 * nothing unless the platform user center reports a login. Otherwise they send a GET to the task
 * endpoint with the session access token as the authorization header and parse the reply's
 * "output" field into EverydayTaskBean.Output. submitTast shows a dialog or toast itself, while
 * taskInfo hands the result to a caller's Handler. downs reads the path, fileName and activity
 * fields that downGif sets just before starting its thread.
 */
package com.u9.ueslive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.EverydayTaskBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.view.ShareSocialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaskUtils{

    private static TaskUtils mSingleton;

    /**
     * Lazily creates the shared instance. The outer null test skips locking once it exists, and
     * the inner test inside the lock stops two threads that both passed the outer test from each
     * creating one.
     */
    public static TaskUtils getInstance(){
        if(mSingleton==null){
            synchronized (TaskUtils.class){
                if(mSingleton==null){
                    mSingleton = new TaskUtils();
                }
            }
        }
        return mSingleton;
    }

    /**
     * 提交任务
     * @param type
     */
    public void submitTast(String type, final Context context,Bundle bundle){

        // Without a login nothing is sent and no dialog or toast appears.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        // object_id is added only when the bundle holds a non-empty string under that key;
        // otherwise the request carries only the type.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("object_id"))) {
            params.put("object_id", bundle.getString("object_id"));
        }

        // The token falls back to an empty header value if the session is no longer logged in by
        // this point.
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        OkGo.<String>get(Contants.COMPLETE_TASK_RUL)
                .headers(Contants.AUTHORIZATION, token).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // A body that is not JSON throws here and is caught by the outer catch, so the
                    // user sees nothing.
                    JSONObject obj = new JSONObject(response.body());

                    System.out.println("经验返回："+response.toString());

                    try {
                        // A reply without an "output" field, or one Gson cannot map, is caught by
                        // the inner catch and only printed.
                        EverydayTaskBean.Output output = new Gson().fromJson(obj.getString("output"),EverydayTaskBean.Output.class);
                        /**
                        * 弹窗
                        */
                        if(context!=null&&!"1".equals(output.getStatus())){

                            // When a context is given and the status is anything but "1", the
                            // reward dialog shows text, credit and exp, and the user data is then
                            // reloaded to refresh the level.
                            ShareSocialDialog dialog = new ShareSocialDialog(context, output.getTxt(),"",output.getCredit(),output.getExp());
                            dialog.show();
                        /**
                         * 更新等级
                         */
                        UserLoginData.getInstance().getUserData();
                        }else {
                            // This runs for status "1" or a null context. It toasts the server
                            // text; if there is no text, only type "0" gets a login-success toast
                            // and other types stay silent.
                            if (!TextUtils.isEmpty(output.getTxt())) {
                                Toast.makeText(U9Application.getContext(), output.getTxt(), Toast.LENGTH_SHORT).show();
                            } else {
                                if ("0".equals(type))
                                    Toast.makeText(U9Application.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same as the three-argument form with no bundle, so no object_id is sent.
     */
    public void submitTast(String type, final Context context){

        submitTast(type,context,null);
    }

    public void taskInfo(String type, String objectId, final Handler handler){
        // Type "999" is never reported.
        if (RyPlatform.getInstance().getUserCenter().isLogined()&&!type.equals("999")) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", type);
            params.put("object_id", objectId);
            String token = "";
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
            }
            OkGo.<String>get(Contants.COMPLETE_TASK_RUL)
                    .headers(Contants.AUTHORIZATION, token).params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {

                        JSONObject obj = new JSONObject(response.body());

                        System.out.println("经验返回："+obj.toString());

                            int code = obj.getInt("code");
                            // Only code 200 is acted on; any other code is silently ignored.
                            if (code==200){
                            EverydayTaskBean.Output output = new Gson().fromJson(obj.getString("output"),EverydayTaskBean.Output.class);
                            // With a handler, the Output arrives on the handler's thread as a
                            // Message whose what is 3276, which the receiver must check. Without
                            // one, the server text is toasted instead.
                            if(handler!=null){
                                Message message = new Message();
                                message.obj = output;
                                message.what = 3276;
                                handler.sendMessage(message);
                            }else{
                                Toast.makeText(U9Application.getContext(),output.getTxt(),Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    String path,fileName;
    Activity  activity;
    Handler handler;
    /**
     * Returns at once; the download and media scan happen on a new background thread.
     */
    public void downGif(String paths, Activity context, Handler handler){
        this.handler = handler;
        path = paths;
        activity = context;
        String dirPath = Contants.SAVE_REAL_PATH;
        File file = new File(dirPath);
        // mkdir creates only the last directory level, so the parent of SAVE_REAL_PATH must
        // already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        //图片名字，防止重复，并绝对唯一
        int dotIndex =path.lastIndexOf(".");
        int lengths =path.length();
        String suffix = path.substring(dotIndex,lengths);
        fileName = dirPath + "/" + System.currentTimeMillis()+suffix;
        // Either branch starts the same download thread.
        if (new File(fileName).exists()) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    downs();

                }
            }).start();
        } else {
            //下载图片操作
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downs();
                }
            }).start();
        }

    }
    //下载图片的操作
    private void downs() {
        try {
            URL url = new URL(path);
            System.out.println("开始了1-"+fileName);
            System.out.println("开始了2-"+path);
            // Copies the response into the file in chunks of up to 1024 bytes until read returns
            // -1.
            InputStream input = url.openConnection().getInputStream();
            byte[] buffer = new byte[1024];
            int len ;
            OutputStream output = new FileOutputStream(fileName);
            while((len = input.read(buffer)) != -1){
                output.write(buffer,0,len);
            }
            output.close();
            input.close();
            System.out.println("完成了-"+fileName);
            //保存图片到相册！
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Broadcasting the file URI to the media scanner makes the saved image appear in the
            // gallery; the activity is used only as the context that sends it.
            Uri uri = Uri.parse("file://"+fileName);
            intent.setData(uri);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            // Any network or file failure is printed and no broadcast is sent.
            e.printStackTrace();
        }
    }



}
