/*
 * Holds one placeholder string in observable LiveData, set at construction and exposed read-only
 * for observers.
 */
package com.u9.ueslive.activity.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    /**
     * Upcasting to LiveData keeps setValue out of callers' reach.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
