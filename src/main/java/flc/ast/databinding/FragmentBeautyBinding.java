/*
 * Holds the beauty editor's views as public fields named after their view ids.
 */
package flc.ast.databinding;

import android.widget.*;

public class FragmentBeautyBinding {

    public ImageView ivDismissSkin, ivDismissSmooth, ivImg;
    public LinearLayout llFunc, llSkin, llWhite;
    public SeekBar sbSkinWhite, sbSmooth;
    public TextView tvSkin, tvWhite;
}
