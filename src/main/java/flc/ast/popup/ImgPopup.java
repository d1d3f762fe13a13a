package flc.ast.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fgee.fun.clip.R;

public class ImgPopup extends Dialog {

    public String a;

    public ImgPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_img);
    }

    @Override
    public void show() {
        Glide.with(getContext()).load(a).into((ImageView) findViewById(R.id.ivImg));
        super.show();
    }
}
