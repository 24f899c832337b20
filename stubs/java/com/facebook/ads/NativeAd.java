/*
 * Unlike the Audience Network SDK, no native ad ever loads here; a load with a listener only posts
 * a no-fill error to the main looper.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network: a native ad that never loads. Each load answers no fill
 * through the listener of its config.
 */
public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public NativeLoadAdConfig.Builder buildLoadAdConfig() {
        return new NativeLoadAdConfig.Builder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener answer = config.listener;
        if (answer != null) {
            AdError.answerNoFill(() -> answer.onError(this, AdError.noFill()));
        }
    }

    public String getAdHeadline() {
        return null;
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }

        public static class Builder {
            private NativeAdListener listener;

            public Builder withAdListener(NativeAdListener listener) {
                this.listener = listener;
                return this;
            }

            public NativeLoadAdConfig build() {
                return new NativeLoadAdConfig(listener);
            }
        }
    }
}
