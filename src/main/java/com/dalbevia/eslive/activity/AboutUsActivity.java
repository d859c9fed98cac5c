/*
 * Shows an about screen with this app's label and version name, both read from the package
 * manager. Below them sits a two-row list built from SettingItem resources. Tapping a row opens
 * WebViewActivity with a page address from CommonUris. When that activity returns, the list is
 * built again.
 */
package com.dalbevia.eslive.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevia.eslive.HttpHandler.ListEventHandler;
import com.dalbevia.eslive.R;
import com.dalbevia.eslive.adapter.ThreeParamsListViewAdapter;
import com.dalbevia.eslive.model.SettingItem;
import com.dalbevia.eslive.util.CommonUris;
import com.u9.ueslive.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsActivity extends AbActivity {
    private static String TAG = "AboutUsActivity";

    private ListView gameListView;
    private ThreeParamsListViewAdapter setListViewAdapter;
    private ListEventHandler setItemClickHandler;
    private TextView appNameTV;
    private TextView appVerTV;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set before the findViewById lookups below, since they search this content.
        setAbContentView(R.layout.aboutus_layout);

        setLogo(R.drawable.top_bg);
        setTitleText(getResources().getString(R.string.about_us));
        setTitleLayoutBackground(R.drawable.button_selector_back);
        setTitleTextMargin(0, 0, 200, 0);
        appNameTV = (TextView) findViewById(R.id.app_name);
        appVerTV = (TextView) findViewById(R.id.app_ver);
        PackageInfo info = null;
        PackageManager manager = this.getPackageManager();
        try {
            // Flags value 0 asks only for the basic package fields, which include versionName.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        appNameTV.setText(getApplicationName());
        appVerTV.setText(info.versionName);

        setListView();
    }

    /**
     * Looks up the user-visible label of this app through the application context's package
     * manager, again with flags 0.
     */
    public String getApplicationName() {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        final String applicationName = (String) packageManager
                .getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Turns SettingItem entries into row maps and attaches a new adapter and click handler. It
     * runs from onCreate and again after each return from the web page, so each call replaces the
     * previous adapter.
     */
    private void setListView(){
        gameListView = (ListView) findViewById(R.id.setting_list);
        List<SettingItem> settingList = new ArrayList<SettingItem>();
        // Each item gives a title string id, 0 as its description resource and the arrow drawable.
        // The order of adds fixes positions 0 and 1, which the click switch relies on.
        settingList.add(new SettingItem(R.string.aboutus_function, 0, R.drawable.r_arraw_bg));
        settingList.add(new SettingItem(R.string.aboutus_feedback, 0, R.drawable.r_arraw_bg));
        List<Map<String, Integer>> itemData = new ArrayList<Map<String, Integer>>();

        for(int i = 0; i < settingList.size(); i++){
            SettingItem itemInfo = settingList.get(i);
            // Each row maps the keys title, desc and rimg to resource ids for the adapter to bind.
            Map<String, Integer> settingRow = new HashMap<String, Integer>();
            settingRow.put("title", itemInfo.getTitleSrc());
            settingRow.put("desc", itemInfo.getDescSrc());
            settingRow.put("rimg", itemInfo.getImgSrc());
            itemData.add(settingRow);
        }

        // Keys of the data source
        String[] from = new String[] {"title", "desc", "rimg"};

        // set onItem click handler
        setItemClickHandler = new ListEventHandler(){
            public void onListItemClicked(int pos){
                Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                String tempURI = null;

                // Position 0 picks the function page and position 1 the help and feedback page.
                // Any other position leaves tempURI null.
                switch (pos){
                    case 0:
                        tempURI = CommonUris.FUNC_PAGE;
                        break;
                    case 1:
                        tempURI = CommonUris.HELP_FEEDBACK_PAGE;
                        break;
                }
                // The chosen address is passed to WebViewActivity under the extra key url.
                intent.putExtra("url", tempURI);
                // Request code 0 is used, and whatever comes back lands in onActivityResult below.
                startActivityForResult(intent, 0);

            }

        };


        // Set ListView Adapter
        setListViewAdapter = new ThreeParamsListViewAdapter(this, setItemClickHandler, itemData, R.layout.setting_item, from, new int[] {R.id.item_title, R.id.item_desc, R.id.item_img});
        gameListView.setAdapter(setListViewAdapter);
        setListViewAdapter.notifyDataSetChanged();
    }

    /**
     * For any request code, result code or intent, this simply rebuilds the list through
     * setListView.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        setListView();
    }
}
