package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad size (not rebuilt).
 */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
