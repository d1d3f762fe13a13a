/*
 * Holds the works screen's container, image grid and empty-list label.
 */
package flc.ast.databinding;

import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentProjBinding {

    public FrameLayout container;
    public RecyclerView rvWorks;
    public TextView tvEmpty;
}
