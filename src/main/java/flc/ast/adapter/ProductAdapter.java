/*
 * Feeds saved image files to a grid, each loaded with Glide; the public selectedPosition marks one
 * item, and only that item shows its delete overlay.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fgee.fun.clip.R;

import java.io.File;

public class ProductAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * -1 marks nothing, so every overlay is gone; after changing it, the items must be rebound for
     * the overlays to follow.
     */
    public int selectedPosition = -1;

    public ProductAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.ivImg));
        // The position is looked up from the file rather than the holder, then compared with the
        // mark.
        holder.setGone(R.id.flDelete, getItemPosition(item) != selectedPosition);
    }
}
