/*
 * Process-wide singleton helper for the app. It holds the application Context, screen metrics and
 * two in-memory flags. It keeps first-run, agreement, X5 and ignored-version markers in
 * UserDefaltData. It also starts activities, web pages, external apps and players through Intents.
 * Methods that go through getContext need setContext called first, while the app-launch helpers
 * take an Activity from FactoryFragment and return false when there is none. Static helpers handle
 * ListView sizing, key=value encoding, level icons, avatars, and permission and install checks.
 */
package com.u9.ueslive.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.LiveNewActivity;
import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.NewsActivity;
import com.u9.ueslive.activity.WebActivity;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.factory.FactoryFragment;
import com.dalbevia.eslive.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class U9Utils {
    /**
     * Created lazily by getInstance and then reused, since the reference is static.
     */
    private static U9Utils g_instance = null;

    public static U9Utils getInstance() {
        if (g_instance == null)
            g_instance = new U9Utils();

        return g_instance;
    }

    private U9Utils() {

    }

    /**
     * Only stored and returned by its accessors; nothing here changes it on its own.
     */
    private boolean isPlayerVideo = false;
    /**
     * Screen metrics stay 0 until their setters are called, because int and float fields default
     * to zero.
     */
    private int screenWidth;
    private int screenHeight;
    private float dpi;

    /**
     * Static, so every caller shares one context; it is null until setContext runs.
     */
    private static Context appcontext = null;

    public void setContext(Context context) {
        appcontext = context;
    }

    public Context getContext() {
        return appcontext;
    }

    /**
     * Returns "" when no context is set, and also when the package lookup throws, because
     * versionName starts as "" and is only replaced on success.
     */
    private String getAppVersion() {
        if (appcontext == null)
            return "";

        String pkName = "";
        String versionName = "";

        PackageManager pm = appcontext.getPackageManager();
        try {

            pkName = appcontext.getPackageName();
            versionName = pm.getPackageInfo(pkName, 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     *
     * @return 该版本首次运行（且X5内核已初始化）返回true,否则返回false
     */
    public boolean isFirstRun() {
        // Compares the stored version name with the running one, ignoring case; a match means this
        // version has already been recorded, so the result is false.
        String storeversion = UserDefaltData.getInstance().getStringByKey(Contants.VERSION);
        String curversion = getAppVersion();

        if (storeversion.equalsIgnoreCase(curversion) == true)
            return false;
        else if(!isX5Inited()){
            // Returns false without writing the version, so a later call made after setX5Inited
            // can still return true once for this version.
            return  false;
        }


        // Storing the current version makes every later call for the same version return false.
        UserDefaltData.getInstance().writeString(Contants.VERSION, curversion);
        return true;
    }

    /**
     * In-memory only, unlike the persisted marker read by isX5Inited, so it starts false in each
     * new process.
     */
    private boolean x5RealInited = false;
    public boolean isX5RealInited() {
        return x5RealInited;
    }

    public void setX5RealInited(boolean x5RealInited) {
        this.x5RealInited = x5RealInited;
    }

    public boolean isPlayerVideo() {
        return isPlayerVideo;
    }

    public void setPlayerVideo(boolean playerVideo) {
        isPlayerVideo = playerVideo;
    }

    /**
     * 是否首次启动
     * @return
     */
    public boolean isFirstRunApp(){
        String storevsersion = UserDefaltData.getInstance().getStringByKey("first_runs");
        System.out.println("storeversion"+"：：："+storevsersion);
        // An empty marker means the first call; writing "first_runs" makes later calls see a
        // non-empty value and return false.
        if(TextUtils.isEmpty(storevsersion)){
            UserDefaltData.getInstance().writeString("first_runs","first_runs");
            return true;
        }else{
            return false;
        }
    }

    /**
     * 是否已经同意声明
     * @return
     */
    public static  boolean isAgree(){
        // Any non-empty stored value under "agreement" counts as agreed; "" is passed as the
        // default.
        String value = UserDefaltData.getInstance().getStringByKey("agreement","");
        if(TextUtils.isEmpty(value)){
            return  false;
        }else
            return  true;
    }

    /**
     * 是否已经X5内核 初始化
     * @return
     */
    public boolean isX5Inited(){
        String storevsersion =  UserDefaltData.getInstance().getStringByKey(Contants.WEB_X5);
        // True only when the stored value equals Contants.WEB_X5_INITED, ignoring case, which is
        // the value setX5Inited writes.
        if(storevsersion.equalsIgnoreCase(Contants.WEB_X5_INITED)){
            return true;
        }else
            return  false;
    }

    /**
     * 设置x5手机内核已经初始化完毕
     */
    public void setX5Inited(){
        UserDefaltData.getInstance().writeString(Contants.WEB_X5,Contants.WEB_X5_INITED);
    }

    public void toastMsg(String msg) {
        // Uses the stored application context, so setContext has to be called first.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * @param timestamp
     *            时间戳（秒）
     * @param msg
     *            通知的内容
     */
    public void notifyUser(String timestamp, String msg) {
        // The timestamp is in seconds; a non-numeric string throws NumberFormatException from
        // Long.parseLong.
        long timestampl = Long.parseLong(timestamp);
        addLocalNotification("示例应用", msg, timestampl);

    }

    private void addLocalNotification(String title, String summary, long timeInSec) {

        // Seconds are turned into milliseconds here, e.g. 1500000000 s becomes 1500000000000 ms,
        // then formatted in the device's default time zone.
        Date date = new Date(timeInSec * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strtime = format.format(date);

    }

    /**
     * 打开第三方安卓APP
     *
     * @param packname
     * @return
     */
    public boolean openAPP(String packname) {
        // Needs the current Activity from FactoryFragment; without one, nothing can be launched
        // and the method returns false.
        Context activity = FactoryFragment.getInstacne().getFragmentActivity();
        if (activity == null) return false;

        PackageManager packageManager = activity.getPackageManager();
        PackageInfo pi;
        try {
            // Throws NameNotFoundException when the package is not installed, which the catch
            // turns into false.
            pi = packageManager.getPackageInfo(packname, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);

            // Only the first launcher activity found is used; a package with no launcher entry
            // falls through to return false.
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK makes the target app open in its own task rather than on top of this
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName(packname, className);
                intent.setComponent(cn);
                activity.startActivity(intent);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public boolean openAppByType(long type, String packname, String param) {
        // Two live-channel types get special launch paths; any other type falls back to the
        // package's launcher activity.
        if (type == Contants.LIVE_CHANNEL_LONGZHU) {
            return openLongZhuApp(packname, param);
        } else if (type == Contants.LIVE_CHANNEL_HUYA) {
            return openHuYaApp(packname, param);
        } else {
            return openAPP(packname);
        }
    }

    private boolean openHuYaApp(String packname, String param){
        Context activity = FactoryFragment.getInstacne().getFragmentActivity();
        if (activity == null) return false;

        System.out.println("param....is" + param);


        PackageManager packageManager = activity.getPackageManager();
        PackageInfo pi;
        try {
            // The installed and launchable check uses packname, but the launch itself goes to a
            // fixed component below.
            pi = packageManager.getPackageInfo(packname, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);

            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {

                ComponentName cn = new ComponentName("com.duowan.kiwi","com.duowan.kiwi.channelpage.ChannelPage");
                Intent intent = new Intent();
                intent.setComponent(cn);
                Log.e("params", String.valueOf(param));

                // A null or empty param starts the page with no extras.
                if(param != null && !param.isEmpty()) {

                    // Parses "k=v&k=v" pairs, e.g. "game_id=3&room=12" gives an int extra
                    // game_id=3 and a long extra room=12L. Pairs that do not split into exactly
                    // two parts are skipped. A non-numeric value throws NumberFormatException,
                    // which the catch here does not handle.
                    String[] params = param.split("&");


                    for (String s : params) {
                        // game_id 以 int 传入，其余参数以 long 传入
                        String[] result = s.split("=");
                        if(result.length == 2) {
                            if(result[0].equals("game_id")){
                                intent.putExtra(result[0], Integer.parseInt(result[1]));
                                System.out.println("---parami:"+ result[0]+ "," +  result[1]);

                            }else{
                                intent.putExtra(result[0], Long.parseLong(result[1]));
                                System.out.println("---paraml:"+ result[0]+ "," +  result[1]);
                            }
                        }
                    }
                }
                activity.startActivity(intent);

                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
        }

    /**
     * 打开龙珠APP
     *
     * @param packname
     * @return
     */
    private boolean openLongZhuApp(String packname, String param) {
        Context activity = FactoryFragment.getInstacne().getFragmentActivity();
        if (activity == null) return false;

        System.out.println("param....is" + param);
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo pi;
        try {
            pi = packageManager.getPackageInfo(packname, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);

            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                // Launches through an implicit action rather than a component, passing param
                // unchanged as the string extra MEDIA_ID.
                Intent upIt = new Intent();
                upIt.setAction("com.longzhu.tga.LIVE");

                upIt.putExtra("MEDIA_ID", param);
                activity.startActivity(upIt);

                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public void openWebPages(String urlstr) {
        // The one-argument form uses Contants.WEB_TYPE_OTHER as the page type.
        openWebPages(urlstr, Contants.WEB_TYPE_OTHER);
    }

    /**
     *
     * @param urlstr
     * @param type 不同的网页类型打开不同的页面  网页类型
     */
    public void openWebPages(String urlstr, String type) {
        // Uses the Activity from FactoryFragment rather than a caller's context; WebActivity reads
        // the page from the "url" and "type" extras.
        Context activity = FactoryFragment.getInstacne().getFragmentActivity();
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", urlstr);
        intent.putExtra("type", type);
        Log.e("web type:", type);
        activity.startActivity(intent);

    }

    /**
     * 借用ACTION_VIEW调用视频播放器
     *
     * @param context
     * @param filePath
     */
    public void openVideoPlayer(Context context, String filePath) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        // No MIME type is set, so the system chooses the handler from the URI's scheme and path
        // alone.
        Uri uri = Uri.parse(filePath);
        it.setData(uri);
        context.startActivity(it);
    }

    /**
     * 启动赛事详情
     *
     * @param id 赛事的ID
     */
    public static void startLiveActivity(Context context, String id, Bundle bundle) {
        Intent intent = new Intent(context, LiveNewActivity.class);
        // putExtras runs after "id" is set, so a bundle that contains its own "id" key replaces
        // the id argument.
        intent.putExtra("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startNewsActivity(Context context, String url, String id, String title, String content, String classId, String source) {
        // Any failure while building or starting the intent is caught and only printed, so the
        // caller gets no signal that the news page did not open.
        try {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("classId", classId);
            intent.putExtra("source", source);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public float getDpi() {
        return dpi;
    }

    public void setDpi(float dpi) {
        this.dpi = dpi;
    }


    /**
     * 版本更新相关联
     */
    //不再提醒
    public void ignoreVersion(String version) {
        // Stored as the raw string; checkVersion removes the dots before comparing.
        UserDefaltData.getInstance().writeString("version_no_more_notify", version);
    }

    //当前被用户忽略的版本
    public String getCurrentIgnoredVersion() {
        return UserDefaltData.getInstance().getStringByKey("version_no_more_notify");
    }

    /**
     *
     * @param version 将要被检查的版本
     * @param canBeIgnored 能否被忽略  一般遇到强制更新的时候不想被忽略
     * @return
     */
    public boolean checkVersion(String version, boolean canBeIgnored) {
        // A null or empty candidate is never reported as newer.
        if (TextUtils.isEmpty(version))
            return false;

        int currentVersion = getCurrentVersion();
        // When the version cannot be ignored, this equals the installed version, so the max below
        // is just the installed versionCode.
        int currentIgnoredVersion = currentVersion;
        if (canBeIgnored) {
            String ignoredVersion = getCurrentIgnoredVersion();
            if (TextUtils.isEmpty(ignoredVersion))
                currentIgnoredVersion = 0;
            else
                currentIgnoredVersion = Integer.valueOf(ignoredVersion.replace(".", ""));
        }

        // Dots are removed and the digits read as one integer. For example, with versionCode 120,
        // the candidate "1.2.1" becomes 121 > 120, which is true. If "1.2.1" was ignored, the max
        // becomes 121 and the result is false. A candidate that is not numeric throws
        // NumberFormatException.
        int checkVersion = Integer.valueOf(version.replace(".", ""));

        return checkVersion > Math.max(currentVersion, currentIgnoredVersion);
    }

    //相当于检查回调  通知被更新版本
    public String checkVersion2(String version, boolean canBeIgnored){
        // Returns the same decision as checkVersion, as the string "Yes" or "No".
        if( checkVersion(version, canBeIgnored)){
            return "Yes";
        }else{
            return "No";
        }
    }

    //获取当前版本号
    public int getCurrentVersion() {
        int version = 0;
        try {
            // Returns 0 when the lookup fails, and also when no context is set, because the
            // resulting exception is caught by the general catch.
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    public static void setListViewHeightBasedOnChildren(
            ListView mAppsListView) {
        // Gives the ListView a fixed height equal to its full content, so it shows every row
        // without scrolling inside a parent.
        if(mAppsListView == null){return;}
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = mAppsListView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // measure(0, 0) passes an UNSPECIFIED spec in both directions, so each row reports its
            // natural height.
            View listItem = listAdapter.getView(i, null, mAppsListView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mAppsListView
                .getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 50 px with a 2 px
        // divider give 150 + 2 × 2 = 154. The list must already have layout params for this to
        // work.
        params.height = totalHeight
                + (mAppsListView.getDividerHeight() * (listAdapter
                .getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        mAppsListView.setLayoutParams(params);
    }



    /**
     * 获取渠道名
     */
    public String getUmengChannel() {

        // Reads the "UMENG_CHANNEL" manifest meta-data. A missing meta-data bundle or an unset
        // context throws, which is caught, and null is returned.
        ApplicationInfo info;
        try {
            //拿到包管理器
            PackageManager pm = getContext().getPackageManager();

            //拿到Application信息，GET_META_DATA用于获取Manifest.xml里面的meta-data元素
            info = pm.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);

            //取到channelname
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    public static String getBase64Code(Map<String, ?> map) {
        // A null or empty map gives null rather than an encoded empty string.
        if (null == map || map.isEmpty())
            return null;

        StringBuffer sbBuffer = new StringBuffer();
        boolean bFirst = true;
        Set<String> set = map.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            // Keys are joined as k=v with "&" in the map's own iteration order, e.g. a=1&b=2. A
            // null value is appended as "null".
            String skey = (String) iterator.next();
            if (bFirst == false)
                sbBuffer.append("&");
            else
                bFirst = false;

            sbBuffer.append(skey);
            sbBuffer.append("=");
            sbBuffer.append(map.get(skey));
        }

        String baseString = sbBuffer.toString();

        // getBytes uses the platform default charset before the bytes are handed to
        // BaseUtil.encode.
        return BaseUtil.encode(baseString.getBytes());
    }


    /**
     * 评级显示
     *
     * @param level
     * @param levelIcon
     */
    public static void setLevel(String level, ImageView levelIcon) {
        // Does nothing for an empty level or a null view.
        if (TextUtils.isEmpty(level)) return;
        if (levelIcon == null) return;

        // Only "1" to "8" map to an icon; any other value leaves the current image unchanged.
        if ("1".equals(level)) {

            levelIcon.setImageResource(R.mipmap.ico_lv1);
        } else if ("2".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv2);
        } else if ("3".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv3);
        } else if ("4".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv4);
        } else if ("5".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv5);
        } else if ("6".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv6);
        } else if ("7".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv7);
        } else if ("8".equals(level)) {
            levelIcon.setImageResource(R.mipmap.ico_lv8);
        }
    }

    /**
     * 设置头像
     *
     * @param url      头像地址
     * @param imageView 要显示的ImageView
     * @param context  Context
     */
    public static void setAvatar(String url, ImageView imageView, Context context) {
        // An empty URL shows the default avatar; the view must not be null in either branch.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.img_touxiang_weidengl);
            return;
        }
        // A URL ending in "gif", in any letter case, is loaded as an animated GIF; both branches
        // crop the image to a circle.
        if(url.toLowerCase().endsWith("gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }else{
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    /**
     * 校验权限是否开启
     * @param context Context
     * @param permission 权限名称
     * @return 是否开启
     */
    public static boolean checkPermission(Context context,String permission){
        //仅在api23及以上检查，低版本返回false
        return Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 查找包名 是否已安装
     * @param context Context
     * @param targetPackage 包名
     * @return 是否安装
     */
    public static boolean isInstallPackage(Context context, String targetPackage){
        // Scans every installed package for an exact name match and stops at the first hit.
        boolean result = false;
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(targetPackage)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public void openAd(Context context, String type, String pkg, String url){
        // Does nothing unless both url and type are set. Type "1" opens WebActivity through
        // FactoryFragment's Activity, "2" opens an external browser, "3" opens the mall, and "6"
        // opens another app. Any other type is ignored, and pkg is only used for "6".
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(type)) return ;
            if (  type.equals("1")) {  //普通网页
                openWebPages(url);
            } else if (  "2".equals(type)) {  //外部网页
                openOutside(context, url);
            } else if (  "3".equals(type)) { //应用内商城
                context.startActivity(new Intent(context, MallActivity.class));
            } else if (  "6".equals(type)){ //其他应用
                openOtherApp(context,pkg,url);
            }
    }

    public void openOutside(Context context,String url){
        // Starts an ACTION_VIEW intent for the URL, so the system picks the app that handles it.
        if (TextUtils.isEmpty(url)  || context == null) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public void openOtherApp(Context context, String pkg, String url){
        // Needs the URL, context and package; nothing happens if any one is missing.
        if (TextUtils.isEmpty(url)  || context == null || TextUtils.isEmpty(pkg)) return;
        // The intent carries only the URL as data and the NEW_TASK flag; if the package is
        // missing, a long toast is shown instead.
        if(isInstallPackage(context,pkg)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            Toast.makeText(context,"未安装",Toast.LENGTH_LONG).show();
        }
    }

}
