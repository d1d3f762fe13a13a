/*
 * Applies skin smoothing and whitening to one image whose path arrives in the fragment arguments.
 * initView decodes that image once into mImgBitmap and shows it. The two seek bars drive
 * doBeautyTask, which always works from a copy of that source with both current levels and puts
 * the output in mResultBitmap and the view. saveImg writes mResultBitmap as a JPEG file and to the
 * album, and onDestroyView recycles both bitmaps. The text and dismiss views only switch which
 * control panel is visible.
 */
package flc.ast.fragment.func;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.fliter.PhotoProcessing;

import fgee.fun.clip.R;

import flc.ast.activity.SelPhotoActivity;
import flc.ast.databinding.FragmentBeautyBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class BeautyFragment extends BaseNoModelFragment<FragmentBeautyBinding> implements SeekBar.OnSeekBarChangeListener {

    private String imgPath;
    private Bitmap mImgBitmap;
    private Bitmap mResultBitmap;

    /**
     * initView calls getString on getArguments(), so a fragment built without the arguments set
     * here fails there.
     */
    public static BeautyFragment newInstance(String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString("path", imgPath);
        BeautyFragment fragment = new BeautyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        imgPath = getArguments().getString("path");
        // Both fields start as the same bitmap. mResultBitmap is replaced by a processed copy,
        // or by the source again when both bars are back at zero.
        mResultBitmap = mImgBitmap = ImageUtils.getBitmap(imgPath);
        mDataBinding.ivImg.setImageBitmap(mImgBitmap);
        mDataBinding.tvWhite.setOnClickListener(this);
        mDataBinding.tvSkin.setOnClickListener(this);
        mDataBinding.ivDismissSkin.setOnClickListener(this);
        mDataBinding.ivDismissSmooth.setOnClickListener(this);
        mDataBinding.sbSmooth.setOnSeekBarChangeListener(this);
        mDataBinding.sbSkinWhite.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_beauty;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bitmaps are released with the view, so after this neither field can be shown or
        // saved.
        if (mResultBitmap != null) {
            BitmapUtil.recycle(mResultBitmap);
        }
        if (mImgBitmap != null) {
            BitmapUtil.recycle(mImgBitmap);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // All panels are hidden first, so at most one of llFunc, llSkin and llWhite is visible after
        // a click.
        dismissFunc();
        switch (v.getId()) {
            case R.id.tvSkin:
                mDataBinding.llSkin.setVisibility(View.VISIBLE);
                break;
            case R.id.tvWhite:
                mDataBinding.llWhite.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDismissSmooth:
            case R.id.ivDismissSkin:
                // Either dismiss view brings back llFunc in place of a tool panel.
                mDataBinding.llFunc.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void dismissFunc() {
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.llWhite.setVisibility(View.GONE);
        mDataBinding.llSkin.setVisibility(View.GONE);
    }

    // seek bar change
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // onProgressChanged is empty, so no processing runs while a bar is dragged; one task runs
        // per release, for either bar.
        doBeautyTask();
    }

    // handle beautify task
    public void doBeautyTask() {
        // Both levels are read on the main thread before the task starts, so the background work
        // uses the values at release time.
        final int smoothProgress = mDataBinding.sbSmooth.getProgress();
        final int whiteProgress = mDataBinding.sbSkinWhite.getProgress();

        // With both bars at zero, a fresh decode from imgPath is shown and no task runs.
        // mResultBitmap goes back to the unprocessed source, so save writes what is shown.
        if (smoothProgress == 0 && whiteProgress == 0) {
            mResultBitmap = mImgBitmap;
            mDataBinding.ivImg.setImageBitmap(ImageUtils.getBitmap(imgPath));
            return;
        }

        // The dialog shown here is dismissed in accept when the task's result arrives.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null result leaves the previous image and mResultBitmap in place.
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivImg.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Working on a mutable ARGB_8888 copy keeps mImgBitmap unchanged, so each run
                // starts from the original pixels and levels never stack from one release to the
                // next.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));

                PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smoothProgress, whiteProgress);

                emitter.onNext(bitmap);
            }
        });
    }

    //save the result image
    public void saveImg() {
        // saveImg saves whatever mResultBitmap holds at that moment, which is the source until a
        // processed result has arrived.
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void accept(Boolean saved) {
                int res;
                if (saved) {
                    res = R.string.pic_save_success_please_check_tips;
                    ActivityUtils.finishActivity(SelPhotoActivity.class);
                    getActivity().finish();
                } else {
                    res = R.string.pic_save_failure_tips;
                }
                ToastUtils.showShort(res);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Only the result of ImageUtils.save decides the toast. On success
                // SelPhotoActivity is passed to ActivityUtils.finishActivity and the host activity
                // finishes.
                String filePath = FileUtil.generateFilePath("/picFolder", ".jpg");

                boolean saved = ImageUtils.save(mResultBitmap, filePath, Bitmap.CompressFormat.JPEG);
                // The album copy is written after the file save whichever way that save went, and
                // its own result is ignored.
                ImageUtils.save2Album(mResultBitmap, Bitmap.CompressFormat.JPEG);

                emitter.onNext(saved);
            }
        });
    }
}
