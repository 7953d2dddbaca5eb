// Stands in for the LoopingViewPager library's pager (not served), under R8's names: b = loops, e = the
// auto-scroll interval in ms, f = the current page, g = auto-scroll on, h/i = the handler and runnable that
// turn the page. At either end copy it jumps, without animation, to the real page it copies.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public boolean b = true;
    public long e = 5000L;
    public int f;
    public boolean g = true;
    public final Handler h = new Handler(Looper.getMainLooper());
    public final Runnable i = new Runnable() {
        @Override
        public void run() {
            h.removeCallbacks(this);
            PagerAdapter adapter = getAdapter();
            if (!g || adapter == null || adapter.getCount() < 2) return;
            setCurrentItem(b ? getCurrentItem() + 1 : (getCurrentItem() + 1) % adapter.getCount(), true);
            h.postDelayed(this, e);
        }
    };

    public LoopingViewPager(Context context) { this(context, null); }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { f = position; }

            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || !(adapter instanceof LoopingPagerAdapter)
                        || !((LoopingPagerAdapter<?>) adapter).loops()) return;
                int count = adapter.getCount();
                if (f == 0) setCurrentItem(count - 2, false);
                else if (f == count - 1) setCurrentItem(1, false);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter instanceof LoopingPagerAdapter) ((LoopingPagerAdapter<?>) adapter).infinite = b;
        super.setAdapter(adapter);
        setCurrentItem(b ? 1 : 0, false);
        f = getCurrentItem();
        if (g) resumeAutoScroll();
    }

    public void pauseAutoScroll() { h.removeCallbacks(i); }

    public void resumeAutoScroll() {
        h.removeCallbacks(i);
        if (g) h.postDelayed(i, e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseAutoScroll();
    }
}
