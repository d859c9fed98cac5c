/*
 * Supplies BaseFragment's success view by inflating the news layout and looking up its category
 * tab strip. The data request step is empty.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.u9.ueslive.view.CategoryTabStrip3;
import com.dalbevia.eslive.R;

public class News20Fragment extends BaseFragment {
	CategoryTabStrip3 news20_category_strip;
	private View fragmentView;

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		fragmentView = inflater.inflate(R.layout.fragment_news20, null);
		// fragmentView must be inflated before this call, because initViews searches it for the
		// strip.
		initViews();
		return fragmentView;
	}

	private void initViews() {
		news20_category_strip = (CategoryTabStrip3) fragmentView.findViewById(R.id.news20_category_strip);
	}

	@Override
	protected void onRequestData() {

	}

}
