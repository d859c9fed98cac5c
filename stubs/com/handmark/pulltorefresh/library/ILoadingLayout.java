// Stand-in for com.handmark.pulltorefresh.library.ILoadingLayout: the texts and icons of the pull header/footer
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setRefreshingDrawable(Drawable drawable);
}
