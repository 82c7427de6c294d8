// Stand-in for Google's mobile ads SDK, which is not served here: serves a placeholder ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * This Builder has none of the SDK's setters.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
