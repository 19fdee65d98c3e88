package com.rd.animation;

/**
 * Stand-in for the page indicator library's animation types (com.rd, not served).
 */
public enum AnimationType {
    NONE, THIN_WORM
}
