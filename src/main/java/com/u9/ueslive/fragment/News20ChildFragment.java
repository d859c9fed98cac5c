/*
 * A BaseFragment subclass whose data request does nothing and whose success view is null.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;

public class News20ChildFragment extends BaseFragment {

	@Override
	protected void onRequestData() {}

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		return null;
	}

}
