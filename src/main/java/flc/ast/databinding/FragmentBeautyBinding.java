package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class FragmentBeautyBinding {

    public ImageView a, b, c;
    public LinearLayout d, e, f;
    public SeekBar g, h;
    public TextView i, j;
}
