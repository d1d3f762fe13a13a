package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fgee.fun.clip.R;

public class FragmentBeautyBinding {

    public final ImageView a, b, c;
    public final LinearLayout d, e, f;
    public final SeekBar g, h;
    public final TextView i, j;

    public FragmentBeautyBinding(View root) {
        a = root.findViewById(R.id.ivDismissSkin);
        b = root.findViewById(R.id.ivDismissSmooth);
        c = root.findViewById(R.id.ivImg);
        d = root.findViewById(R.id.llFunc);
        e = root.findViewById(R.id.llSkin);
        f = root.findViewById(R.id.llWhite);
        g = root.findViewById(R.id.sbSkinWhite);
        h = root.findViewById(R.id.sbSmooth);
        i = root.findViewById(R.id.tvSkin);
        j = root.findViewById(R.id.tvWhite);
    }
}
