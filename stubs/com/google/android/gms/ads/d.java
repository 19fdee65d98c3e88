package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad size (not rebuilt); g is the banner size.
 */
public class d {
    public static final d g = new d();
}
