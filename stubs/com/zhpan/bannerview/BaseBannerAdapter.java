// Stand-in: the banner library's adapter.
package com.zhpan.bannerview;

import android.view.*;

import androidx.viewpager.widget.PagerAdapter;

import java.util.*;

public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    public PageClickHandler pageClickListener;
    List<T> data = new ArrayList<>();

    protected abstract View createView(ViewGroup parent, T item);

    @Override
    public int getCount() {
        // Only the list size; the library reports a far larger count when looping so pages wrap.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container, data.get(position));
        view.setOnClickListener(v -> pageClickListener.onPageClick(v, position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
