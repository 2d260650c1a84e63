/*
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): no ad is ever served.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        /** Marks a test device; the stand-in has no devices to mark. */
        public Builder addTestDevice(String deviceId) {
            // Ignores the id, while the SDK records it so that device receives test ads.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
