// Stands in for Firebase Crashlytics' BreadcrumbHandler (crash-reporting service, not served).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
