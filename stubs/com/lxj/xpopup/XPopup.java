// Stand-in: XPopup; popups here are Dialogs.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class XPopup {

    public static class Builder {

        private boolean shadow, touchOutside;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Dialog asCustom(Dialog popup) {
            popup.setCanceledOnTouchOutside(touchOutside);
            if (!shadow) popup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            return popup;
        }
    }
}
