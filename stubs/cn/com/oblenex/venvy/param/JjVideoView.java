// Stand-in for cn.com.oblenex.venvy.param.JjVideoView: the venvy SDK video view (no decoding here)
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JjVideoView extends FrameLayout {
    public JjVideoView(Context context) {
        super(context);
    }

    public JjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
