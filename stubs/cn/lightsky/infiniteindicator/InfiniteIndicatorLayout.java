// Stand-in for cn.lightsky.infiniteindicator.InfiniteIndicatorLayout: a looping, auto-scrolling ViewPager of
// slider pages with a row of dots
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

public class InfiniteIndicatorLayout extends FrameLayout {
    public enum IndicatorPosition {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM), Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private static final long INTERVAL = 2500;
    private final List<View> pages = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout dots;
    private boolean infinite;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            postDelayed(this, INTERVAL);
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { // 三页起才循环，否则同一页会同时出现在两个位置
                return infinite && pages.size() > 2 ? pages.size() * 1000 : pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = pages.get(position % pages.size());
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (((View) object).getParent() == container) container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setAlpha(i == position % pages.size() ? 1f : 0.4f);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, IndicatorPosition.Center_Bottom.gravity));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        ((LayoutParams) dots.getLayoutParams()).gravity = position.gravity;
        dots.requestLayout();
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        pages.add(slider.getView());
        View dot = new View(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        dot.setBackground(circle);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
        lp.leftMargin = dp(4);
        dots.addView(dot, lp);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void removeAllSliders() {
        pages.clear();
        dots.removeAllViews();
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void initFirstPage() {
        int count = pager.getAdapter().getCount();
        int first = pages.isEmpty() ? 0 : count / 2 - (count / 2) % pages.size();
        pager.setCurrentItem(first, false);
        for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setAlpha(i == 0 ? 1f : 0.4f);
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }
}
