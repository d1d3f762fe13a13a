// BRVAH's OnItemLongClickListener under another name.
package k;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public interface e_2 extends OnItemLongClickListener {

    boolean onLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    default boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return onLongClick(adapter, view, position);
    }
}
