package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fgee.fun.clip.R;

public class FragmentProjBinding {

    public final FrameLayout a;
    public final RecyclerView b;
    public final TextView c;

    public FragmentProjBinding(View root) {
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.rvWorks);
        c = root.findViewById(R.id.tvEmpty);
    }
}
