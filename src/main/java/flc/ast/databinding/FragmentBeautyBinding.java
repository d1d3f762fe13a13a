package flc.ast.databinding;

import android.widget.*;

public class FragmentBeautyBinding {

    public ImageView a, b, c;
    public LinearLayout d, e, f;
    public SeekBar g, h;
    public TextView i, j;
}
