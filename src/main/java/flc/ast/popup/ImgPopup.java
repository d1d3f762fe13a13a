package flc.ast.popup;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import fgee.fun.clip.R;

public class ImgPopup extends XPopup.Popup {

    public String a;

    public ImgPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_img;
    }

    @Override
    protected void onCreate() {
        Glide.with(getContext()).load(a).into((ImageView) findViewById(R.id.ivImg));
    }
}
