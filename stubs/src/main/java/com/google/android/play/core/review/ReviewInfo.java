// Stands in for Play In-App Review's ReviewInfo (Play device service, not served here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {}
