/*
 * Packs a key string into the fragment's argument Bundle in newInstance, reads it back in
 * onCreateView, then inflates the match-details layout.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalbevia.eslive.R;

public class MyMatchDetailsFragment extends Fragment {

	public static String Value1="赛事简介";
	public static String Value2="参赛选手";
	public static String Value3="赛事进程";
	private static String myMatchDetailsFragmentKey;
	private static String myMatchDetailsFragmentValue;
	private View view;
	
	public static MyMatchDetailsFragment newInstance(String key)
	{
		MyMatchDetailsFragment myMatchDetailsFragment = new MyMatchDetailsFragment();
		Bundle bundle = new Bundle();  
		// The same static field is used as the bundle key here and in onCreateView, so both sides
		// must keep using it.
		bundle.putString(myMatchDetailsFragmentKey,key);  
		myMatchDetailsFragment.setArguments(bundle);
		return myMatchDetailsFragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The value lands in a static field, so every instance shares it and each new view
		// overwrites it.
		myMatchDetailsFragmentValue = getArguments().getString(myMatchDetailsFragmentKey);
		
		view = inflater.inflate(R.layout.fragment_mymatchdetails, null);
		
		return view;
	}

}
