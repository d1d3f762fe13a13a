/*
 * Tunes the brightness, saturation and contrast of one image whose path arrives in the fragment
 * arguments. initView decodes the source into mCurrentBitmap and shows a screen-scaled preview
 * loaded in the background. Each progress change on one of the three bars maps the progress into
 * that setting's ColorTuneRange and calls updateImageViewBitmap. That method re-decodes the file
 * and tunes it with all three current values on the main thread. The text and dismiss views only
 * switch which control panel is visible, and saveImg writes the latest result, or the source, as a
 * JPEG.
 */
package flc.ast.fragment.func;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.utils.ColorTuneUtil;

import fgee.fun.clip.R;

import flc.ast.activity.SelPhotoActivity;
import flc.ast.databinding.FragmentColorAdjustBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ColorAdjustFragment extends BaseNoModelFragment<FragmentColorAdjustBinding> implements SeekBar.OnSeekBarChangeListener {

    private String mEnhancePath;
    /**
     * Full-size decode of the source. The first preview is scaled from it, and saveImg falls back
     * to it.
     */
    private Bitmap mCurrentBitmap;
    private int mCurrentIndex;

    /**
     * Starting values for the three settings. Each keeps its value until its bar moves, and every
     * tune call passes all three.
     */
    private float mBrightness = 1.f;
    private float mSaturation = 1.f;
    private float mContrast = 0.f;

    /**
     * Latest output of ColorTuneUtil.tune, reassigned on every bar change even when tune returns
     * null.
     */
    private Bitmap mRetBitmap;

    /**
     * initView reads the path back with getArguments().getString("path"), so a fragment built
     * without these arguments fails there.
     */
    public static ColorAdjustFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        ColorAdjustFragment fragment = new ColorAdjustFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        mEnhancePath = getArguments().getString("path");

        mCurrentIndex = 0;
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.tvLight.setOnClickListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);

        mDataBinding.ivDismissContrast.setOnClickListener(this);
        mDataBinding.ivDismissLight.setOnClickListener(this);
        mDataBinding.ivDismissSaturation.setOnClickListener(this);

        // The first preview is the decoded bitmap scaled to half the screen. On a 1080×2340 screen
        // that is 540×1170. If loading fails, the error is printed and nothing is emitted, so
        // ivImg keeps its layout content.
        mCurrentBitmap = ImageUtils.getBitmap(mEnhancePath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImg.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks the background thread until Glide finishes. Only the preview is
                    // scaled, while mCurrentBitmap stays at full size.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(w, h).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_adjust;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // clearSelect also hides llFunc, so after a click at most one of the four panels is
        // visible.
        clearSelect();
        switch (view.getId()) {
            case R.id.tvContrast:
                mDataBinding.llContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.tvLight:
                mDataBinding.llLight.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSaturation:
                mDataBinding.llSaturation.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDismissContrast:
            case R.id.ivDismissLight:
            case R.id.ivDismissSaturation:
                mDataBinding.llFunc.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void clearSelect() {
        mDataBinding.llSaturation.setVisibility(View.GONE);
        mDataBinding.llContrast.setVisibility(View.GONE);
        mDataBinding.llLight.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.GONE);
    }

    /**
     * SeekBar.getMin, used by calSeekBarRealValue, exists from API 26, hence the annotation on
     * both methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress set from code updates the image too. An unknown
        // bar returns before any redraw.
        switch (bar.getId()) {
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                break;
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                break;
            default:
                return;
        }
        updateImageViewBitmap();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        // The progress becomes a fraction of the bar's span, then is placed linearly in the range.
        // On a 0–100 bar, progress 25 gives 0.25, and a range with minimum -1 and span 2 yields -1
        // + 0.25 × 2 = -0.5.
        float progressPerc = (progress - seekBar.getMin()) * 1.f / (seekBar.getMax() - seekBar.getMin());
        return range.getMin() + progressPerc * range.getRange();
    }

    private void updateImageViewBitmap() {
        Bitmap oldBitmap = mRetBitmap;
        // Every change decodes the file again and tunes that fresh copy with all three values, so
        // one bar's value never compounds on an earlier tuning. This work runs on the main thread
        // inside onProgressChanged.
        Bitmap bitmap = ImageUtils.getBitmap(mEnhancePath);
        mRetBitmap = ColorTuneUtil.tune(bitmap, mBrightness, mSaturation, mContrast);
        if (mRetBitmap != null) {
            mDataBinding.ivImg.setImageBitmap(mRetBitmap);

            // The previous result is recycled only after the new one is on screen. It is skipped
            // if it is already recycled or is the same object ImageUtils.getBitmap returns here. A
            // null new result leaves the old one shown.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != ImageUtils.getBitmap(mEnhancePath)) {
                oldBitmap.recycle();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves mRetBitmap, or the unchanged source while no bar has changed. Only the result of
     * ImageUtils.save decides success. On success SelPhotoActivity is passed to
     * ActivityUtils.finishActivity and the host activity finishes.
     */
    public void saveImg() {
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
                String filePath = FileUtil.generateFilePath("/picFolder", ".jpg");

                // A null mRetBitmap, including after tune returned null, sends the full-size
                // source to both outputs.
                Bitmap bitmap = mRetBitmap != null ? mRetBitmap : mCurrentBitmap;
                // The album copy is written first, and its result is ignored.
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                boolean saved = ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);

                emitter.onNext(saved);
            }
        });
    }

}
