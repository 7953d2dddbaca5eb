package com.fennera.manager;

/** A mediation network's ad, loaded and shown by that network. */
public abstract class AdapterObject {
    public abstract String getName();
    public abstract boolean isAdLoad();
    /** false when the network could not show its ad. */
    public abstract boolean show();
}
