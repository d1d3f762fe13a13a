package flc.ast.popup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import fgee.fun.clip.R;

/**
 * Asks before a delete; either button closes it and tells the listener.
 */
public class DeletePopup extends BasePopupView {

    public interface c_2 {
        void sure();

        void cancel();
    }

    private c_2 listener;

    public DeletePopup(Context context) {
        super(context);
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            listener.sure();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
    }
}
