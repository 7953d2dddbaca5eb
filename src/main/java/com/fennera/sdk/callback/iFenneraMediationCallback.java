package com.fennera.sdk.callback;

/** The publisher's listener of mediated ads. */
public interface iFenneraMediationCallback {
}
