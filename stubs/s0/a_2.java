// Stand-in: the banner library's click hand-on.
package s0;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

public class a_2 {

    private final BannerViewPager.b_2 listener;

    public a_2(BannerViewPager pager, BannerViewPager.b_2 listener, boolean loop) {
        this.listener = listener;
    }

    public void a(View view, int position) {
        listener.a(view, position);
    }
}
