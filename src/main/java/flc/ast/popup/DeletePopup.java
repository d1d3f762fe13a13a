package flc.ast.popup;

import android.app.AlertDialog;
import android.content.Context;

public class DeletePopup extends AlertDialog {

    public interface c_2 {
        void sure();

        void cancel();
    }

    private c_2 listener;

    public DeletePopup(Context context) {
        super(context);
        setMessage("Delete this picture?");
        setButton(BUTTON_POSITIVE, "Delete", (dialog, which) -> listener.sure());
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> listener.cancel());
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }
}
