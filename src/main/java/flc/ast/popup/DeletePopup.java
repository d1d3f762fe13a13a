package flc.ast.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import fgee.fun.clip.R;

public class DeletePopup extends XPopup.Popup {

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
