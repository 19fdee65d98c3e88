package com.rd.a;

/**
 * Stand-in for the page indicator library's animation types (com.rd, not served).
 */
public enum b_2 {
    NONE, THIN_WORM
}
