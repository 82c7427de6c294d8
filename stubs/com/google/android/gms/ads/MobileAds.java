// Stand-in for Google's mobile ads SDK, which is not served here: serves a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the SDK does so asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
