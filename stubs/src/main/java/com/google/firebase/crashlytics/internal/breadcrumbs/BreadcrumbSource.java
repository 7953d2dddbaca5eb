// Stands in for Firebase Crashlytics' BreadcrumbSource (crash-reporting service, not served).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
