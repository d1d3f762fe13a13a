package flc.ast.popup;

import android.app.Dialog;
import android.content.Context;

import fgee.fun.clip.R;

public class DeletePopup extends Dialog {

    public interface c_2 {
        void sure();

        void cancel();
    }

    private c_2 listener;

    public DeletePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_delete);
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            listener.sure();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }
}
