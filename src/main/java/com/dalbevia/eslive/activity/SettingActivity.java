/*
 * Shows a settings list with a push status row and an about row, builds each row from resource
 * ids, and opens the matching screen when a row is tapped. Each return from a launched screen
 * rebuilds the whole list, so the on or off text of the push row is read again from PushAgent
 * after the user changes it in PushSettingActivity.
 */
package com.dalbevia.eslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.umeng.message.PushAgent;
import com.dalbevia.eslive.HttpHandler.ListEventHandler;
import com.dalbevia.eslive.R;
import com.dalbevia.eslive.adapter.ThreeParamsListViewAdapter;
import com.dalbevia.eslive.model.SettingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends AbActivity{
	
	private ListView gameListView;
	private ThreeParamsListViewAdapter setListViewAdapter = null;
	private ListEventHandler setItemClickHandler = null;
	
	private PushAgent mPushAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.setting_layout);
		setLogo(R.drawable.top_bg);
		setTitleText(getResources().getString(R.string.setting_title));
		setTitleLayoutBackground(R.drawable.button_selector_back);
		setTitleTextMargin(0, 0, 200, 0);
		
		mPushAgent = PushAgent.getInstance(this);
		setListView();
	}
	
	private void setListView(){
		gameListView = (ListView) findViewById(R.id.setting_list);
		
		List<SettingItem> settingList = new ArrayList<SettingItem>();
		
		// Holds a string resource id, not text; the adapter is given ids for every column.
		int pushStatus;
		if(mPushAgent.isEnabled()){
			pushStatus = R.string.setting_on;
		}else{
			pushStatus = R.string.setting_off;
		}
		
		settingList.add(new SettingItem(R.string.setting_news, pushStatus, R.drawable.r_arraw_bg));
		
		settingList.add(new SettingItem(R.string.about_us, 0, R.drawable.r_arraw_bg));
		
		// Each SettingItem becomes a map whose keys match the from array below. The adapter pairs
		// these keys by index with the three view ids: title to item_title, desc to item_desc,
		// rimg to item_img.
		List<Map<String,Integer>>  itemData = new ArrayList<Map<String,Integer>>();
        for (int i = 0; i < settingList.size(); i++) {
        	SettingItem itemInfo = settingList.get(i);
            Map<String, Integer> settingRow = new HashMap<String, Integer>();
            settingRow.put("title", itemInfo.getTitleSrc());
            settingRow.put("desc", itemInfo.getDescSrc());
            settingRow.put("rimg", itemInfo.getImgSrc());
            itemData.add(settingRow);
        }
        
        String[] from = { "title", "desc", "rimg" };
        
        setItemClickHandler = new ListEventHandler() {
			
			@Override
			public void onListItemClicked(int position) {
				
				Intent intent = null;
				
				// Positions follow the order the rows were added to settingList: 0 is the push row
				// and 1 the about row.
				switch (position) {
				case 0:
					intent = new Intent(SettingActivity.this,PushSettingActivity.class);
					break;
				case 1:
					intent = new Intent(SettingActivity.this,AboutUsActivity.class);
					break;
				default:
					break;
				}
				
				// Started for a result so that onActivityResult runs on return; request code 0 is
				// not checked there.
				startActivityForResult(intent, 0);
			}
		}; 
        
        setListViewAdapter = new ThreeParamsListViewAdapter(this, setItemClickHandler, itemData, R.layout.setting_item, from, new 
                int[] { R.id.item_title, R.id.item_desc, R.id.item_img });
		
        gameListView.setAdapter(setListViewAdapter);
		setListViewAdapter.notifyDataSetChanged();
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// Ignores the request and result codes and rebuilds the list with a new adapter, which
		// refreshes the push status text.
		setListView();
		
	}
}
