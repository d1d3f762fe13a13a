// Stand-in: the banner library's pager, on androidx's ViewPager.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class BannerViewPager extends ViewPager implements Runnable {

    public static final long INTERVAL = 3000;

    public interface b_2 {
        default void a(View clickedView, int position) {
        }
    }

    public static class Options {
        public boolean b, c;

        public Options a() {
            return this;
        }
    }

    public final Options g = new Options();
    public BaseBannerAdapter i;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean c() {
        return g.c;
    }

    public void b(List list) {
        i.data = list;
        setAdapter(i);
        removeCallbacks(this);
        if (c()) postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        int next = (getCurrentItem() + 1) % i.getCount();
        if (next == 0 && !g.b) return;
        setCurrentItem(next);
        postDelayed(this, INTERVAL);
    }
}
