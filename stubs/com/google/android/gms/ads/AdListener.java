package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener (not rebuilt).
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
