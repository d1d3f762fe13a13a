package flc.ast.databinding;

import android.widget.*;

public class FragmentColorAdjustBinding {

    public ImageView a, b, c, d;
    public LinearLayout e, f, g, h;
    public SeekBar i, j, k;
    public TextView l, m, n;
}
