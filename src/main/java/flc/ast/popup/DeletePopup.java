/*
 * Asks before a picture is deleted and reports the choice through a listener.
 */
package flc.ast.popup;

import android.app.AlertDialog;
import android.content.Context;

public class DeletePopup extends AlertDialog {

    public interface Listener {
        void sure();

        void cancel();
    }

    /**
     * Must be set before the dialog is shown: both buttons call it directly, so a press with none
     * set throws a NullPointerException.
     */
    private Listener listener;

    public DeletePopup(Context context) {
        super(context);
        setMessage("Delete this picture?");
        setButton(BUTTON_POSITIVE, "Delete", (dialog, which) -> listener.sure());
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> listener.cancel());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
