package flc.ast.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentProjBinding {

    public FrameLayout a;
    public RecyclerView b;
    public TextView c;
}
