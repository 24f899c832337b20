package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push client (not served by the registries here): the builder calls
 * that Splash_Screen makes. No push service stands behind it, so init registers nothing.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
