package flc.ast.databinding;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

import fgee.fun.clip.R;

public class FragmentCoverBinding {

    public final BannerViewPager a;

    public FragmentCoverBinding(View root) {
        a = root.findViewById(R.id.banner);
    }
}
