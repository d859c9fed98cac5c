/*
 * Implementers receive the BaseFragment to treat as the current one; the interface itself keeps no
 * state.
 */
package com.u9.ueslive.interfaces;

import com.u9.ueslive.fragment.BaseFragment;

/**
 * Activity 记下当前显示的 Fragment，以便把返回键交给它处理
 */
public interface BackHandledInterface {

    void setSelectedFragment(BaseFragment selectedFragment);
}
