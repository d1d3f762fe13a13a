/*
 * Holds the colour-adjust editor's views, with one panel and slider per adjustment, as fields
 * named by view id.
 */
package flc.ast.databinding;

import android.widget.*;

public class FragmentColorAdjustBinding {

    public ImageView ivDismissContrast, ivDismissLight, ivDismissSaturation, ivImg;
    public LinearLayout llContrast, llFunc, llLight, llSaturation;
    public SeekBar sbContrast, sbLight, sbSaturation;
    public TextView tvContrast, tvLight, tvSaturation;
}
