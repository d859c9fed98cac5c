/*
 * Lets the user write a new post or edit an existing one, made of a title plus a rich-text editor
 * holding text blocks and images. On submit, the editor's blocks become ordered text and img
 * entries, and the images go into a queue together with their block positions. Images are then
 * handled one at a time: remote URLs are kept, and local files are sent through OssService, whose
 * progress messages arrive on the handler and move the queue forward. When the queue is empty,
 * uploadAccidents posts the title and the JSON content to the create or edit endpoint. In edit
 * mode, getDatas first loads the post and updateDatas rebuilds the editor, and a terms dialog
 * closes the screen unless the user has agreed.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sendtion.xrichtext.IImageLoader;
import com.sendtion.xrichtext.RichTextEditor;
import com.sendtion.xrichtext.XRichText;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.EverydayTaskBean;
import com.u9.ueslive.bean.ImageItemNewBean;
import com.u9.ueslive.bean.OssUploadData;
import com.u9.ueslive.bean.SocialDetailsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.utils.GlideEngine;
import com.u9.ueslive.utils.OssService;
import com.u9.ueslive.utils.RandomUtils;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.TimeUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.u9.ueslive.view.ShareSocialDialog;
import com.dalbevia.eslive.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class CreateNewCommunityActivity extends BaseActivity {

    private List<LocalMedia> selectList;
    private TextView tv_creat_comm_submit;

    private String cid;
    private EditText et_creat_title;
    /**
     * One entry per editor block, in editor order; rebuilt on every submit, and its img entries
     * get their final URL only in getContensJson.
     */
    private List<SocialDetailsBean.Content> uploadContents = new ArrayList<>();
    Dialog dialogDJGY;
    RichTextEditor rte_create_new_3;
    private Activity context = this;
    private OssUploadData ossUploadData = OssUploadData.getSingleton();
    /**
     * Queue of images still to process; each step removes the head, and an empty queue triggers
     * the post itself.
     */
    private List<ImageItemNewBean> imageList;
    /**
     * Same images in the same order as imageList but never consumed, so getContensJson can still
     * pair the i-th image with the i-th collected key and its editor position.
     */
    private List<ImageItemNewBean> imageItemNewBeanList;
    RelativeLayout relative_create_new_com;
    private String address;

    /**
     * Keys or URLs collected in queue order, so index i belongs to imageItemNewBeanList index i;
     * the upload-failure branch of the handler clears it.
     */
    private List<String> imageUrlLists;
    LinearLayout linear_create_new_community_root;
    LinearLayout linear_create_new_community_insert;

    private Bitmap bitmapUp;
    private Bitmap simpleBitmap;
    /**
     * Any value other than 2 follows the create path.
     */
    private int createType=0;//0创建 2修改
    SocialDetailsBean socialDetailsBean;
    /**
     * Chosen in onCreate from createType and read only by uploadAccidents.
     */
    private String requestUrl;
    /**
     * Sent as "id" when loading the post and as "object_id" when saving an edit.
     */
    private String objectId;//要修改的帖子id

    /**
     * Starts this screen for a result under request code 2953 so the caller can match the reply;
     * pass type 2 with an objectId to edit, or any other type to create.
     */
    public static void createActivity(Activity context, String cid,int type,String objectId) {
        Intent cintent = new Intent(context, CreateNewCommunityActivity.class);
        cintent.putExtra("cid", cid);
        cintent.putExtra("type", type);
        cintent.putExtra("objectId", objectId);

        context.startActivityForResult(cintent, 2953);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_community);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
        // The extras must be read before getDatas runs, because getDatas sends objectId.
        cid = getIntent().getStringExtra("cid");
        objectId = getIntent().getStringExtra("objectId");
        createType = getIntent().getIntExtra("type",0);
        // initViews must come first: the listeners attached in initDatas use tv_creat_comm_submit,
        // et_creat_title and the insert layout found there.
        initViews();
        initDatas();
        // The stored flag defaults to "no", so the dialog shows until the user has tapped agree
        // once.
        if (!"yes".equals(UserDefaltData.getInstance().getStringByKey("agreeDjgy", "no"))) {
            initDJGYDialog();
        }
        getAccessToken();
        // getDatas is asynchronous, so requestUrl is set long before its response or any submit
        // can use it.
        if(createType==2){//编辑的时候
            getDatas();
            requestUrl = Contants.EDIT_SOCIAL_COMMUNITY;
        }else {
            requestUrl=Contants.CREAT_SOCIAL_COMMUNITY;
        }
    }

    private void initViews() {
        // Registers a Glide loader on the XRichText singleton so editor image views can show both
        // local paths and the remote URLs inserted by updateDatas.
        XRichText.getInstance().setImageLoader(new IImageLoader() {
            @Override
            public void loadImage(String sourceUrl, ImageView imageView, int maxSize) {
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(sourceUrl)
                        .into(imageView);
            }
        });
        ((ImageView) findViewById(R.id.iv_topic_creat_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_creat_comm_submit = (TextView) findViewById(R.id.tv_creat_comm_submit);
        et_creat_title = (EditText) findViewById(R.id.et_creat_title);
        relative_create_new_com = (RelativeLayout) findViewById(R.id.relative_create_new_com);
        imageUrlLists = new ArrayList<>();
        linear_create_new_community_root = (LinearLayout) findViewById(R.id.linear_create_new_community_root);
        linear_create_new_community_insert = (LinearLayout) findViewById(R.id.linear_create_new_community_insert);
        rte_create_new_3 = findViewById(R.id.rte_create_new_3);
        // Focus is requested only when the editor already holds blocks; returning false lets the
        // editor still handle the touch itself.
        rte_create_new_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (null != rte_create_new_3.buildEditData() && rte_create_new_3.buildEditData().size() != 0)
                    rte_create_new_3.requestFocus();
                return false;
            }
        });
    }

    private void initDatas() {
        // On first creation imageList is null, so both lists start empty; submit replaces them
        // anyway.
        if (imageList == null || imageList.size() == 0) {
            imageList = new ArrayList<>();
            imageItemNewBeanList = new ArrayList<>();
        }
        linear_create_new_community_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker for images with GIFs allowed, up to 9 per pick; the result
                // comes back in onActivityResult under request code 188.
                PictureSelector.create(CreateNewCommunityActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isGif(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)
                    .forResult(188);
            }
        });
        tv_creat_comm_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled at once to block repeat submits; each validation failure
                // re-enables it, while the upload path keeps it disabled until a failure branch
                // calls setClick(true).
                setClick(false);
                if (TextUtils.isEmpty(et_creat_title.getText().toString())) {
                    Toast.makeText(CreateNewCommunityActivity.this, "请输入标题", Toast.LENGTH_LONG).show();
                    setClick(true);
                }else if(et_creat_title.getText().length()>50){
                    Toast.makeText(CreateNewCommunityActivity.this, "标题已超出最多字数限制", Toast.LENGTH_LONG).show();
                    setClick(true);
                } else {
                    List<RichTextEditor.EditData> editList = rte_create_new_3.buildEditData();
                    // An editor with no blocks at all is rejected.
                    if (editList == null || editList.size() == 0) {
                        Toast.makeText(CreateNewCommunityActivity.this, "请输入内容或者上传图片", Toast.LENGTH_LONG).show();
                        setClick(true);
                    } else {
                        showLoading("");
                        // Fresh lists on each submit keep the blocks of an earlier attempt out of
                        // this one.
                        uploadContents = new ArrayList<>();
                        imageList = new ArrayList<>();
                        imageItemNewBeanList = new ArrayList<>();
                        // Each block is either text or an image. For blocks [text "a", image p1,
                        // text "", image p2], uploadContents gets 4 entries and imageList gets p1
                        // at position 1 and p2 at position 3, so each URL later lands in the right
                        // entry.
                        for (int i = 0; i < editList.size(); i++) {
                            RichTextEditor.EditData editData = editList.get(i);
                            if (editData.inputStr != null) {
                                System.out.println("内容1:" + editData.inputStr);
                                uploadContents.add(new SocialDetailsBean.Content("text", "", 0, 0, "", editData.inputStr, ""));
                            } else if (editData.imagePath != null) {
                                uploadContents.add(new SocialDetailsBean.Content("img", "", 0, 0, "", "", editData.imagePath));
                                imageList.add(new ImageItemNewBean(editData.imagePath, "", "1", i, false));
                                imageItemNewBeanList.add(new ImageItemNewBean(editData.imagePath, "", "1", i, false));
                                System.out.println("内容2:" + editData.imagePath);
                            }
                        }
                        // With no images the post goes out at once; otherwise the chain starts
                        // with the head of the queue and ends by calling uploadAccidents itself.
                        if (imageList.size() == 0) {
                            uploadAccidents();//帖子主体上传
                        } else {
                            imageCompress(imageList.get(0).getPath());
                        }
                    }


                }
            }
        });
    }

    /**
     * Sends the post as form params and checks the JSON "code" field, where 200 means success;
     * edit mode confirms and finishes, while create mode passes the new id on to TaskUtils.
     */
    private void uploadAccidents() {
        System.out.println("上传图片:发帖:"+ TimeUtil.getTimeBy2(System.currentTimeMillis()));

        Map params = new HashMap<>();
        params.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        params.put("gid", cid);
        params.put("title", et_creat_title.getText().toString());
        // Must run only after every image is processed, because getContensJson reads the collected
        // keys.
        params.put("content", getContensJson());
        // Only an edit carries object_id; requestUrl was already switched to the edit endpoint in
        // onCreate.
        if(createType==2) {//编辑的时候
            params.put("object_id", objectId);
        }


        System.out.println("上传的参数--" + params.toString());
        String accessToken = "";
        // When logged out, an empty token is still sent in the header.
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            accessToken = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }

        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(requestUrl)
                .headers(Contants.AUTHORIZATION, accessToken)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("quanziGuanzhu:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // This endpoint signals success with code 200, while the image upload endpoint
                    // uses Contants.ERROR_CODE equal to 0.
                    if (code == 200) {
                        dismissLoading();
                        if(createType==2){
                            // The result is set before the dialog, so the caller receives
                            // RESULT_OK when finish runs on dismiss.
                            setResult(Activity.RESULT_OK);
                            new MyConfirmAlertDialog(context, "提示", "修改成功").setDismisListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                        }else {
                            setResult(Activity.RESULT_OK);

                            // This local objectId shadows the field and holds the id the server
                            // gave the new post, read from the output object.
                            String objectId = jsonObject.getJSONObject(Contants.OUTPUT).getString("id");
                            TaskUtils.getInstance().taskInfo("8", objectId,handlers);

                        }


                    } else {
                        // On a server-side failure the button is re-enabled so the user can retry,
                        // and the server's message is shown.
                        dismissLoading();
                        setClick(true);
                        new ShareSocialDialog(context, "发帖失败", jsonObject.getString("message"), "", "").show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Toggles clickability and gives a color cue for the two states.
     */
    private void setClick(boolean isEnable) {//防止多次点击提交
        tv_creat_comm_submit.setClickable(isEnable);
        if (isEnable) {
            tv_creat_comm_submit.setTextColor(Color.parseColor("#3a77ce"));
        } else {
            tv_creat_comm_submit.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Creates a new OssService for each image and builds a unique object key. The key is added to
     * imageUrlLists before the upload starts, so list order follows queue order. Progress -1 sends
     * message 3465, and progress exactly 100.0 sends message 3472.
     */
    private void uploadImageAliyun(String file) {
        OssService ossService = new OssService(context.getApplication());
        ossService.initOSSClient();
        // The key is "app/", a time string, "/android", a random int from 1 to 100, then a UUID
        // with its 4 dashes removed (36 characters become 32).
        final String objectKey = "app/" + TimeUtil.getTimeBy3(System.currentTimeMillis())
            + "/android" + RandomUtils.getRandomInt(1, 100) + UUID.randomUUID().toString().replace("-", "");
        imageUrlLists.add(objectKey);
        ossService.beginupload(context, objectKey, file);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                // Progress is routed through handlers so that queue advancement and UI changes run
                // on the thread that created the handler, which is the one that constructs the
                // activity.
                if (progress == -1) {
                    handlers.sendEmptyMessage(3465);

                }
                // Advances only on a value exactly equal to 100.0; intermediate values are just
                // printed.
                if(progress==100.0){
                    handlers.sendEmptyMessage(3472);

                }


            }
        });
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and turns the bytes into a hex string. That string
     * is wrapped by U9Utils.getBase64Code under "param". On code 0, output.imagePath is appended
     * and the queue advances; on any other code only a toast is shown and the queue stays as it
     * is.
     */
    private void uploadImage2(Bitmap bitmap) {
        System.out.println("上传图片:上传:"+ TimeUtil.getTimeBy2(System.currentTimeMillis()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Map params = new HashMap<>();

        params.put("image", StringUtils.bytes2HexString(baos.toByteArray()));
        params.put("imagetype", "jpeg");


        System.out.println("上传图片-：" + params);
        PostRequest<String> request = OkGo.<String>post(Contants.UP_LOAD_IMAGE)
                .tag(this)
                .params("param", U9Utils.getBase64Code(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("上传图片返回1--------：" + response);
                    System.out.println("上传图片返回2--------：" + response.body());
                    System.out.println("上传图片返回3--------：" + response.message());

                    JSONObject jsonObject = new JSONObject(response.body());
                    System.out.println("上传图片返回2--------：" + jsonObject.toString());
                    int code = jsonObject.getInt(Contants.ERROR_CODE);
                    if (code == 0) {
                        imageUrlLists.add(jsonObject.getJSONObject("output").getString("imagePath"));
                        imageList.remove(0);
                        System.out.println("剩余数量~~~" + imageList.size());
                        if (imageList.size() > 0) {
                            imageCompress(imageList.get(0).getPath());
                        } else {
                            uploadAccidents();
                        }
                    } else {
                        Toast.makeText(CreateNewCommunityActivity.this, "错误:" + jsonObject.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does no compressing. It routes the head path: an empty path returns without touching the
     * queue, a remote URL is reused, and a local file is uploaded.
     */
    private void imageCompress(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Already uploaded images are kept as-is; local files go to OSS
        if (path.startsWith("http")) {
            // A URL already on the server, as when editing, is reused directly. Consecutive remote
            // images recurse synchronously, so three of them mean three nested calls and then
            // uploadAccidents.
            imageUrlLists.add(path);
            imageList.remove(0);
            System.out.println("剩余数量~~~" + imageList.size());
            if (imageList.size() > 0) {
                imageCompress(imageList.get(0).getPath());
            } else {
                uploadAccidents();
            }
        } else {
            uploadImageAliyun(path);
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks, then uploads it hex-encoded as "gif".
     * It uses the same param wrapping and queue advancement as uploadImage2.
     */
    private void uploadGifImage2(String path) {
        File toFile = new File(path);
        ByteArrayOutputStream baos = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(toFile);
            baos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = fis.read(b)) != -1) {
                baos.write(b, 0, len);
            }
            baos.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        Map params = new HashMap<>();

        params.put("image", StringUtils.bytes2HexString(baos.toByteArray()));
        params.put("imagetype", "gif");

        RequestParams params2 = new RequestParams();
        params2.put("param", U9Utils.getBase64Code(params));

        System.out.println("上传图片-：" + params);
        PostRequest<String> request = OkGo.<String>post(Contants.UP_LOAD_IMAGE)
                .tag(this)
                .params("param", U9Utils.getBase64Code(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("上传gif返回--------：" + new String(response.body()));
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt(Contants.ERROR_CODE);
                    if (code == 0) {
                        imageUrlLists.add(jsonObject.getJSONObject("output").getString("imagePath"));
                        imageList.remove(0);
                        System.out.println("剩余数量~~~" + imageList.size());
                        if (imageList.size() > 0) {
                            imageCompress(imageList.get(0).getPath());
                        } else {
                            uploadAccidents();
                        }
                    } else {
                        Toast.makeText(CreateNewCommunityActivity.this, "错误:" + jsonObject.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For each image i, sets the entry at its editor position to the URL imageUrlLists[i] and
     * clears its location. For images p1 at 1 and p2 at 3 with keys [k1, k2], entry 1 gets k1 and
     * entry 3 gets k2, and then Gson serializes the whole list.
     */
    private String getContensJson() {
        for (int i = 0; i < imageItemNewBeanList.size(); i++) {
            // With fewer collected keys than images, a toast is shown and "" is returned, which
            // uploadAccidents then sends as the content.
            if (i >= imageUrlLists.size()) {
                showToast("有错误");
                return "";
            }
            uploadContents.get(imageItemNewBeanList.get(i).getLocalPostion()).setUrl(imageUrlLists.get(i));
            uploadContents.get(imageItemNewBeanList.get(i).getLocalPostion()).setLocation("");
        }
        Gson gson = new Gson();
        String json = gson.toJson(uploadContents);
        System.out.println("上传gson：" + json);
        return json;
    }

    /**
     * The extras dump sits in a try because data is null when the picker is cancelled, and the
     * resulting exception is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bundle extras = data.getExtras();

            for (String key : extras.keySet()) {
                System.out.println("选择图片返回：" + key + "::value::" + extras.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        rte_create_new_3.insertImage(media.getRealPath());
                    }
                    break;
            }
        }
    }
    /**
     * Loads the post to edit by its id with the auth header. On code 200 the "output" object is
     * parsed into SocialDetailsBean and shown; on any other code a toast is shown.
     */
    private void getDatas() {
       showLoading("加载中");
        Map<String, String> params = new HashMap<>();
        params.put("id", objectId);
        String accessToken = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            accessToken = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        System.out.println("竞猜请求");

        PostRequest<String> request = OkGo.<String>post(Contants.GET_NEWS_SOCIAL_DETAIL)
                .headers(Contants.AUTHORIZATION, accessToken)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    dismissLoading();
                    System.out.println("quanziGuanzhu11:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                       socialDetailsBean =gson.fromJson(jsonObject.getString("output"),SocialDetailsBean.class);
                       updateDatas();
                    } else {
                        Toast.makeText(U9Application.getContext(), "失败:", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }
    /**
     * Fills the title, then rebuilds the content inside post() so it runs after the editor is laid
     * out. Each block is appended at getLastIndex and followed by an empty text block, so [text,
     * img] becomes text, "", img, "".
     */
    private void updateDatas() {
        et_creat_title.setText(socialDetailsBean.getTitle());
        if(socialDetailsBean.getContent()!=null&&socialDetailsBean.getContent().size()!=0){
            rte_create_new_3.setRtTextInitHint("插入文字");
            rte_create_new_3.post(new Runnable() {
                public void run() {
                    for (int i = 0; i < socialDetailsBean.getContent().size(); i++) {
                        if("text".equals(socialDetailsBean.getContent().get(i).getType())){
                            rte_create_new_3.addEditTextAtIndex(rte_create_new_3.getLastIndex(),socialDetailsBean.getContent().get(i).getText());

                        }else  if("img".equals(socialDetailsBean.getContent().get(i).getType())){
                            rte_create_new_3.addImageViewAtIndex(rte_create_new_3.getLastIndex(),socialDetailsBean.getContent().get(i).getUrl());
                        }
                        rte_create_new_3.addEditTextAtIndex(rte_create_new_3.getLastIndex(),"");
                    }
                }
            });

        }
    }

    /**
     * Shows the terms page from Contants.DJGY_WEB in a WebView with JavaScript on. The dismiss
     * listener finishes the activity unless the flag is "yes", so disagreeing, touching outside or
     * pressing back all close the screen.
     */
    private void initDJGYDialog() {
        dialogDJGY = new Dialog(this);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_djgy, null);
        dialogDJGY.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDJGY.setContentView(inflate);
        TextView tv_djgy_agree = inflate.findViewById(R.id.tv_djgy_agree);
        TextView tv_djgy_disagree = inflate.findViewById(R.id.tv_djgy_disagree);
        WebView wv_create_djgy = inflate.findViewById(R.id.wv_create_djgy);
        wv_create_djgy.getSettings().setDefaultTextEncodingName("UTF -8");
        wv_create_djgy.getSettings().setJavaScriptEnabled(true);
        wv_create_djgy.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_create_djgy.getSettings().setLoadWithOverviewMode(true);
        wv_create_djgy.setWebChromeClient(new WebChromeClient());
        wv_create_djgy.setWebViewClient(new WebViewClient());
        wv_create_djgy.loadUrl(Contants.DJGY_WEB);

        tv_djgy_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be written before dismiss, because the dismiss listener reads it
                // to decide whether to finish.
                UserDefaltData.getInstance().writeString("agreeDjgy", "yes");
                dialogDJGY.dismiss();

            }
        });
        tv_djgy_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDJGY.dismiss();

            }
        });
        dialogDJGY.setCanceledOnTouchOutside(true);
        dialogDJGY.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!"yes".equals(UserDefaltData.getInstance().getStringByKey("agreeDjgy", "no"))) {
                    finish();
                }
            }
        });
        dialogDJGY.show();
    }

    /**
     * Focuses the editor and asks for the soft keyboard, but only when the input method manager
     * reports it is not already active.
     */
    private void openSoftKeyInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager && !inputMethodManager.isActive()) {
            if (null != rte_create_new_3) {
                rte_create_new_3.requestFocus();
                inputMethodManager.showSoftInputFromInputMethod(rte_create_new_3.getWindowToken(), InputMethodManager.SHOW_FORCED);
            }
        }
    }
    /**
     * Dispatches messages by code: 987137 uploads bitmapUp, 3276 shows a reward dialog and closes,
     * 3465 handles an upload failure, and 3472 advances the image queue.
     */
    private Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==987137){
                uploadImage2(bitmapUp);
            }else if(msg.what==3276){
                EverydayTaskBean.Output everydayTaskReward = (EverydayTaskBean.Output) msg.obj;
                new ShareSocialDialog(context,everydayTaskReward.getTxt(),"",everydayTaskReward.getCredit(),everydayTaskReward.getExp()).show();
                // The reward dialog gets 2100 ms on screen before the activity finishes.
                handlers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },2100);
            }else if(msg.what==3465){
                // Upload failed: drop the keys collected so far and let the user submit again
                imageUrlLists.clear();
                dismissLoading();
                // Re-enabling submit lets a new attempt rebuild the queues from the editor.
                setClick(true);
                Toast.makeText(CreateNewCommunityActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }else if(msg.what==3472){

                // The key was already recorded in uploadImageAliyun, so only the head is removed
                // here; this mirrors the remote-URL branch of imageCompress.
                imageList.remove(0);
                System.out.println("剩余数量~~~" + imageList.size());
                if (imageList.size() > 0) {
                    imageCompress(imageList.get(0).getPath());
                } else {
                    uploadAccidents();
                }
            }
        }
    };

    /**
     * Lets the user leave the screen with a swipe-back gesture.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Hooks declared by BaseActivity, left empty because this screen wires its own listeners in
     * initViews and initDatas.
     */
    @Override
    void onClicks(View v) {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void updateUi(Message msg) {

    }

    /**
     * Called from onCreate but empty; each request reads its token directly from the user session
     * instead.
     */
    private void getAccessToken() {



    }

    private void initFloatBtn() {
    }
}
