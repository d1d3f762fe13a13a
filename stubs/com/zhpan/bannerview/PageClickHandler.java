// Stand-in: the banner library's page-click hand-on.
package com.zhpan.bannerview;

import android.view.View;

public class PageClickHandler {

    private final BannerViewPager.OnPageClickListener listener;

    public PageClickHandler(BannerViewPager pager, BannerViewPager.OnPageClickListener listener, boolean moveToClickedPage) {
        this.listener = listener;
    }

    public void onPageClick(View view, int position) {
        listener.onPageClick(view, position);
    }
}
