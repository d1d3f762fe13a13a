/*
 * Turns each banner item, a drawable resource id, into an image that fills its page and crops the
 * overflow.
 */
package flc.ast.adapter;

import android.view.*;
import android.widget.ImageView;

import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter extends BaseBannerAdapter<Integer> {

    @Override
    protected View createView(ViewGroup parent, Integer item) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(item);
        return view;
    }
}
