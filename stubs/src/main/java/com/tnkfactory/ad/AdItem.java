// Stands in for the TNK Factory ad SDK's AdItem (ad service, not served).
package com.tnkfactory.ad;

public interface AdItem {
    String getPlacementId();
    void show();
}
