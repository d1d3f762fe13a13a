package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fgee.fun.clip.R;

public class FragmentColorAdjustBinding {

    public final ImageView a, b, c, d;
    public final LinearLayout e, f, g, h;
    public final SeekBar i, j, k;
    public final TextView l, m, n;

    public FragmentColorAdjustBinding(View root) {
        a = root.findViewById(R.id.ivDismissContrast);
        b = root.findViewById(R.id.ivDismissLight);
        c = root.findViewById(R.id.ivDismissSaturation);
        d = root.findViewById(R.id.ivImg);
        e = root.findViewById(R.id.llContrast);
        f = root.findViewById(R.id.llFunc);
        g = root.findViewById(R.id.llLight);
        h = root.findViewById(R.id.llSaturation);
        i = root.findViewById(R.id.sbContrast);
        j = root.findViewById(R.id.sbLight);
        k = root.findViewById(R.id.sbSaturation);
        l = root.findViewById(R.id.tvContrast);
        m = root.findViewById(R.id.tvLight);
        n = root.findViewById(R.id.tvSaturation);
    }
}
