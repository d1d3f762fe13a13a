/*
 * Holds the cover screen's banner pager, the one view its fragment binds.
 */
package flc.ast.databinding;

import com.zhpan.bannerview.BannerViewPager;

public class FragmentCoverBinding {

    public BannerViewPager banner;
}
