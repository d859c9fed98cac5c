/*
 * Singleton wrapper around one private SharedPreferences file named by Contants.SP_TYPE, opened
 * through the U9Utils context when the wrapper is constructed. It reads and writes plain strings
 * and string sets. It also stores string lists as Gson JSON text after removing nulls and
 * duplicates. Each write builds an editor, puts one value and commits synchronously.
 */
package com.u9.ueslive.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.u9.ueslive.utils.U9Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class UserDefaltData {
	
	private static UserDefaltData g_instance;
	private SharedPreferences sp_type;
	
	public static UserDefaltData getInstance()
	{
		if(g_instance==null)
		{
			g_instance = new UserDefaltData();
		}
		return	g_instance;
	}
	
	private boolean Init()
	{
		if(sp_type==null)
		{
			// If opening fails to yield preferences, sp_type stays null. The guarded methods then
			// fall back to defaults instead of throwing.
			sp_type = U9Utils.getInstance().getContext().getSharedPreferences(Contants.SP_TYPE,
					U9Utils.getInstance().getContext().MODE_PRIVATE);
		}
		return true;
	}
	
	private UserDefaltData()
	{
		sp_type = null;
		Init();
	}

	public String getStringByKey(String key)
	{
		if(sp_type==null)
		{
			return "";
		}
		
		// Returns the stored value, or "" when the key is absent or sp_type is null.
		String result = sp_type.getString(key, "");
		return result!="" ? result:"";
	}
	
	public String getStringByKey(String key, String defaultValue)
	{
		if(sp_type==null)
		{
			return defaultValue;
		}
		
		String result = sp_type.getString(key, defaultValue);
		return result;
	}
	
	public boolean isExsitKey(String key)
	{
		if(sp_type==null)
		{
			return false;
		}
		String result = sp_type.getString(key, "");
		// A key that stores an empty string counts as absent here.
		return !"".equals(result);
	}
	
	public void writeString(String key, String value)
	{
		if(sp_type==null)
		{
			return;	
		}
		SharedPreferences.Editor editor = sp_type.edit();
		editor.putString(key, value);
		// commit writes to disk before returning, so a value is persisted as soon as this call
		// ends.
		editor.commit();
	}

	public void writeSetString(String key, HashSet<String> lists) {
		if (lists==null){
			return;
		}
		// Unlike writeString, this method does not check sp_type for null.
		SharedPreferences.Editor editor = sp_type.edit();
		editor.putStringSet(key, lists);
		editor.commit();

	}

	public HashSet<String> getSetString(String key) {
		// Copying into a new HashSet lets callers change the result without touching the set
		// SharedPreferences returned.
		return new HashSet<String>(sp_type.getStringSet(key, new HashSet<String>()));
	}

	public void writeListString(String key, List<String> lists){
		// The cleanup works on the caller's list in place. For example, ["a", null, "b", "a"]
		// becomes ["a", "b"] and is stored as that JSON array.
		List<String> listsRepeat=repeatListWayTwo(lists);
		String resultString=new Gson().toJson(listsRepeat);
		SharedPreferences.Editor editor = sp_type.edit();
		editor.putString(key, resultString);
		editor.commit();

	}
	public List<String > getListString(String key){
		List<String > resultList=new ArrayList<String>();
		if (sp_type==null){
			return resultList;
		}
		String resultString=sp_type.getString(key,"");
		// An absent key yields the empty list rather than null. Otherwise the text is parsed back
		// as a JSON list of strings.
		if (!resultString.equals("")){
			resultList=new Gson().fromJson(resultString,new TypeToken<List<String>>(){}.getType());
		}
		return resultList;

	}
	public void getAlldata(){
		// Despite its name, this returns nothing and only prints each key and value to standard
		// output.
		Map<String,?> map=sp_type.getAll();
		Iterator entries = map.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			System.out.println("key:" + key + "value:" + value);
		}
	}

	// Drops null entries and duplicates while keeping the original order.
	private List<String > repeatListWayTwo(List<String> lists){
		// listTemp is the same list object as the argument, so the caller sees its list cleared
		// and refilled.
		List<String> listTemp=lists;
		listTemp.removeAll(Collections.singleton(null));
		LinkedHashSet hashSet = new LinkedHashSet<String>(listTemp);
		listTemp.clear();
		listTemp.addAll(hashSet);
		return listTemp;
	}


}
