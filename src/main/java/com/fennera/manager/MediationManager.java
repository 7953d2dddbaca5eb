package com.fennera.manager;

import java.util.List;

/** Walks the mediation networks of a unit in order: next() moves to the following one. */
public class MediationManager {
    private final List<String> names;
    private int index = 0;

    public MediationManager(List<String> names) {
        this.names = names;
    }

    /** false when no network is left. */
    public boolean next() {
        if (index + 1 >= names.size()) return false;
        index++;
        return true;
    }

    public String getCurMediationName() {
        return index < names.size() ? names.get(index) : null;
    }
}
