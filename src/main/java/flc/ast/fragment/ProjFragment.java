/*
 * Lists the files found directly in the app's internal picFolder directory as a two-column grid,
 * and lets the user open or delete each one. getProductData reads the folder and swaps the grid
 * for an empty message when it holds nothing. It runs in initData, each time the fragment is shown
 * again, and after a delete. A long press marks an item through the adapter's selectedPosition. A
 * tap on its flDelete child opens a confirm popup, and any other tap opens an image popup; both
 * paths then clear the mark.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

import fgee.fun.clip.R;

import flc.ast.adapter.ProductAdapter;
import flc.ast.databinding.FragmentProjBinding;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.ImgPopup;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ProjFragment extends BaseNoModelFragment<FragmentProjBinding> {

    public ProductAdapter productAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.rvWorks.setLayoutManager(new GridLayoutManager(mContext, 2));
        productAdapter = new ProductAdapter();
        mDataBinding.rvWorks.setAdapter(productAdapter);

        // flDelete must be registered as a child click view for its taps to be reported, and the
        // fragment serves as both the child and the item click listener.
        productAdapter.addChildClickViewIds(R.id.flDelete);
        productAdapter.setOnItemChildClickListener(this);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A long press stores the pressed position in the adapter and redraws every item.
                // Returning true consumes the long press, so its release fires no item click.
                productAdapter.selectedPosition = position;
                productAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the folder, so files saved while it was hidden
        // appear.
        if (!hidden) getProductData();
    }

    private void getProductData() {
        String picPath = PathUtils.getInternalAppFilesPath() + "/picFolder";
        // When picFolder does not exist or is not a directory, nothing changes: the grid keeps its
        // data and both views keep their visibility.
        if (FileUtils.isDir(FileUtils.getFileByPath(picPath))) {
            File folder = FileUtils.getFileByPath(picPath);
            List<File> files = FileUtils.listFilesInDir(folder, false);

            // An empty result clears the adapter's data and shows tvEmpty in place of the grid.
            if (!CollectionUtils.isEmpty(files)) {
                mDataBinding.rvWorks.setVisibility(View.VISIBLE);
                productAdapter.setList(files);
                mDataBinding.tvEmpty.setVisibility(View.GONE);
            } else {
                productAdapter.getData().clear();
                mDataBinding.rvWorks.setVisibility(View.GONE);
                mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDeletePopup(int position) {
        DeletePopup popup = new DeletePopup(mContext);
        popup.setListener(new DeletePopup.Listener() {
            @Override
            public void sure() {
                // The file at the tapped position is deleted. Only a successful delete shows the
                // toast and reloads the list; a failed one changes nothing.
                if (FileUtils.delete(productAdapter.getItem(position))) {
                    ToastUtils.showShort(R.string.delete_already);
                    getProductData();
                }
            }

            @Override
            public void cancel() {
                productAdapter.selectedPosition = -1;
                productAdapter.notifyDataSetChanged();
            }
        });
        // Touching outside does not dismiss this popup, unlike the image popup below.
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(popup).show();
    }

    private void showImgDetailPopup(int position) {
        ImgPopup popup = new ImgPopup(mContext);
        popup.path = productAdapter.getItem(position).getPath();
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(popup).show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_proj;
    }

    @Override
    public void initData() {
        getProductData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // flDelete taps open the delete popup for that position, and every other click on the item
        // opens the image view. The mark is then cleared at once, while the popup is still open.
        if (view.getId() == R.id.flDelete) showDeletePopup(position);
        else showImgDetailPopup(position);
        productAdapter.selectedPosition = -1;
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
