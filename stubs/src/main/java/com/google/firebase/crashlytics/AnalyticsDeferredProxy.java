// Stands in for Firebase Crashlytics' AnalyticsDeferredProxy (crash-reporting service, not served), with
// R8's static helper c(proxy, handler): the handler is kept, and breadcrumbs are dropped.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class AnalyticsDeferredProxy {
    private BreadcrumbHandler breadcrumbHandler;

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.breadcrumbHandler = handler;
    }
}
