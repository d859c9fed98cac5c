/*
 * Uploads an image file as a multipart form to the upload endpoint and reports the outcome on the
 * main thread. initOSSClient must be called before beginupload, because the OkHttp client is
 * created only there. The form sends objectKey as the key field and the file as the file field.
 * The result goes to whichever ProgressCallback is set when it is delivered: 100 for a successful
 * response, or -1 for a network error or a failure status.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.u9.ueslive.config.Contants;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传：以objectKey为存储路径，multipart提交到应用服务器的上传接口。
 * 结果在主线程回调：100表示完成，-1表示失败。
 */
public class OssService {

    public interface ProgressCallback {
        /**
         * Only ever receives the final values 100 or -1; no intermediate progress is reported.
         */
        void onProgressCallback(double progress);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private ProgressCallback progressCallback;

    /**
     * The context argument is not used.
     */
    public OssService(Context context) {
    }

    public void initOSSClient() {
        client = new OkHttpClient();
    }

    public void setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    public void beginupload(Context context, String objectKey, String filePath) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", objectKey)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().url(Contants.UP_LOAD_IMAGE).post(body).build();
        // enqueue runs the request off the calling thread; the callbacks run on an OkHttp worker
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(-1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                report(response.isSuccessful() ? 100.0 : -1);
                // Closed after reporting to release the connection; the body is not read.
                response.close();
            }
        });
    }

    private void report(final double progress) {
        // Posted to the main looper so the callback can update views.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check allows the callback to be unset, or set after the upload has
                // started.
                if (progressCallback != null) progressCallback.onProgressCallback(progress);
            }
        });
    }
}
