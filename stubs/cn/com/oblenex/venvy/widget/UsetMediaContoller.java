// Stand-in for cn.com.oblenex.venvy.widget.UsetMediaContoller: the venvy SDK media controller bar
package cn.com.oblenex.venvy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UsetMediaContoller extends FrameLayout {
    public UsetMediaContoller(Context context) {
        super(context);
    }

    public UsetMediaContoller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
