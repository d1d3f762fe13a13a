// Stand-in for the banner library's adapter: one page a data item, a tap handed on through c.
package com.zhpan.bannerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    public s0.a_2 c;
    final List<T> data = new ArrayList<>();

    protected abstract View createView(ViewGroup parent, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container, data.get(position));
        view.setOnClickListener(v -> {
            if (c != null) c.a(v, position);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
