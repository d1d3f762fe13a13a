// Stand-in for the XPopup library's builder.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        private boolean shadow = true;
        private boolean touchOutside = true;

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

        // A popup here is always dropped with its dialog.
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.shadow = shadow;
            popup.touchOutside = touchOutside;
            return popup;
        }
    }
}
