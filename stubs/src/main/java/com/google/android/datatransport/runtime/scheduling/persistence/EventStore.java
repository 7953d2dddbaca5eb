// Stands in for Google's datatransport EventStore (Firebase transport, not rebuilt here).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Drops expired events; returns how many were dropped. */
    int cleanUp();
}
