// Stand-in: XPopup; popups here are Dialogs, which dim what is behind them.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;

public class XPopup {

    public static class Builder {

        private boolean touchOutside;

        public Builder(Context context) {
        }

        /**
         * Ignores its argument here; in XPopup it turns the dimmed backdrop on or off.
         */
        public Builder hasShadowBg(boolean shadow) {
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
            return popup;
        }
    }
}
