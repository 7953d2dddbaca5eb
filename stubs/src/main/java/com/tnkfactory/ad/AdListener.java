// Stands in for the TNK Factory ad SDK's AdListener (ad service, not served): every event is optional.
package com.tnkfactory.ad;

public abstract class AdListener {
    public void onClose(AdItem item, int type) {}
    public void onError(AdItem item, AdError error) {}
    public void onLoad(AdItem item) {}
    public void onShow(AdItem item) {}
}
