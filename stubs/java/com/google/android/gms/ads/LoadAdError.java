package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads: the error every load reports, since no ad network stands
 * behind this stand-in. Like the real SDK, it answers later on the main thread, never inside the
 * load call.
 */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the caller's failure callback on the main thread, after the load call returns. */
    public static void answerNoFill(Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.failed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }

    public interface Answer {
        void failed(LoadAdError error);
    }
}
