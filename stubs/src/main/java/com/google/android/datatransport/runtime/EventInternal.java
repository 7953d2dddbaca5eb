// Stands in for Google's datatransport EventInternal (Firebase transport, not rebuilt here).
package com.google.android.datatransport.runtime;

public abstract class EventInternal {}
