// Stands in for Google Mobile Ads' AdRequest (ad service, not served): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
