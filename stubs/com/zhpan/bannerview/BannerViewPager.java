// Stand-in: the banner library's pager, on androidx's ViewPager.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Advances one page every INTERVAL milliseconds once create runs with autoPlay set; unlike the
 * library's pager, a touch does not pause it.
 */
public class BannerViewPager extends ViewPager implements Runnable {

    public static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        default void onPageClick(View clickedView, int position) {
        }
    }

    public static class BannerOptions {
        public boolean canLoop, autoPlay;
    }

    public static class BannerManager {
        private final BannerOptions options = new BannerOptions();

        public BannerOptions getBannerOptions() {
            return options;
        }
    }

    public final BannerManager bannerManager = new BannerManager();
    public BaseBannerAdapter bannerPagerAdapter;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAutoPlay() {
        return bannerManager.getBannerOptions().autoPlay;
    }

    public void create(List list) {
        bannerPagerAdapter.data = list;
        setAdapter(bannerPagerAdapter);
        removeCallbacks(this);
        if (isAutoPlay()) postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        int next = (getCurrentItem() + 1) % bannerPagerAdapter.getCount();
        if (next == 0 && !bannerManager.getBannerOptions().canLoop) return;
        setCurrentItem(next);
        postDelayed(this, INTERVAL);
    }
}
