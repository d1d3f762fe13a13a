/*
 * Shows one image in a plain dialog; callers set path, and every show loads it afresh with Glide
 * before the dialog appears.
 */
package flc.ast.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImgPopup extends Dialog {

    /**
     * Read at each show, so a changed path shows the new image the next time.
     */
    public String path;
    private final ImageView image;

    public ImgPopup(Context context) {
        super(context);
        setContentView(image = new ImageView(context));
    }

    @Override
    public void show() {
        Glide.with(getContext()).load(path).into(image);
        super.show();
    }
}
