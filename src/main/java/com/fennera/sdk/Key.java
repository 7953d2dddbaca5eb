package com.fennera.sdk;

/** The popup types and the click codes reported to the host's listeners. */
public final class Key {
    public enum ENDING_TYPE { NORMAL, FULL, SHORTCUT }
    public enum ENDING_KEYCODE { CLOSE, CANCEL, ADCLICK }
    public enum INTERSTITIAL_TYPE { NORMAL, FULL, SMALL, SHORTCUT }
    public enum INTERSTITIAL_KEYCODE { CLOSE, ADCLICK }
}
