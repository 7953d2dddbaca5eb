// Stands in for the TNK Factory ad SDK's AdError (ad service, not served).
package com.tnkfactory.ad;

public enum AdError {
    NO_AD,
    FAIL_SHOW;
}
