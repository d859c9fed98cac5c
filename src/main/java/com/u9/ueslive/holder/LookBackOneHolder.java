/*
 * Binds MatchData to a row without its own view: initView returns null and FillView writes
 * nothing.
 */
package com.u9.ueslive.holder;

import android.view.View;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.MatchData;

public class LookBackOneHolder extends BaseHolder<MatchData> {
 
	@Override
	public View initView() {
		return null;
	}

	@Override
	public void FillView() {
	}

}
