// Stand-in for the XPopup library's popup: its layout shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public boolean shadow;
    public boolean touchOutside;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected abstract void onCreate();

    public void show() {
        inflate(getContext(), getImplLayoutId(), this);
        onCreate();
        dialog = new Dialog(getContext());
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(touchOutside);
        if (!shadow) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
