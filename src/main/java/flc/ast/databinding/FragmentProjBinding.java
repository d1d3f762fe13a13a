package flc.ast.databinding;

import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentProjBinding {

    public FrameLayout a;
    public RecyclerView b;
    public TextView c;
}
