// Stands in for Google's datatransport SynchronizationGuard (Firebase transport, not rebuilt here).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
