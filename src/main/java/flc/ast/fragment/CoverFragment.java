/*
 * Shows twelve bundled drawable images in a banner pager that plays by itself and loops. initView
 * is empty. initData builds the id list, sets autoPlay and canLoop on the banner manager's
 * options, installs a BannerAdapter whose page clicks go through a PageClickHandler, and only then
 * passes the ids to the banner.
 */
package flc.ast.fragment;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.PageClickHandler;

import fgee.fun.clip.R;

import flc.ast.adapter.BannerAdapter;
import flc.ast.databinding.FragmentCoverBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class CoverFragment extends BaseNoModelFragment<FragmentCoverBinding> {

    @Override
    public void initView() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cover;
    }

    @Override
    public void initData() {
        // The list is built in initData, and the order the ids are added here is the order handed
        // to create.
        List<Integer> ids = new ArrayList<>();
        ids.add(R.drawable.a1);
        ids.add(R.drawable.a2);
        ids.add(R.drawable.a3);
        ids.add(R.drawable.a4);
        ids.add(R.drawable.a5);
        ids.add(R.drawable.a6);
        ids.add(R.drawable.a7);
        ids.add(R.drawable.a8);
        ids.add(R.drawable.a9);
        ids.add(R.drawable.a10);
        ids.add(R.drawable.a11);
        ids.add(R.drawable.a12);
        // set the banner options, attach the adapter and its listener, then show the images
        BannerViewPager bannerViewPager = mDataBinding.banner;
        bannerViewPager.bannerManager.getBannerOptions().autoPlay = true;
        if (bannerViewPager.isAutoPlay()) {
            bannerViewPager.bannerManager.getBannerOptions().canLoop = true;
        }
        bannerViewPager.bannerManager.getBannerOptions().canLoop = true;
        BaseBannerAdapter adapter = bannerViewPager.bannerPagerAdapter = new BannerAdapter();
        BannerViewPager.OnPageClickListener clickListener = new BannerViewPager.OnPageClickListener() {};
        adapter.pageClickListener = new PageClickHandler(bannerViewPager, clickListener, false);
        // create runs last, after the options and the adapter are in place, and receives the full
        // id list.
        bannerViewPager.create(ids);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
