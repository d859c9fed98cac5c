// Stand-in for cn.lightsky.infiniteindicator.slideview.BaseSliderView: one page of InfiniteIndicatorLayout
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {
    private final Context context;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View getView();
}
