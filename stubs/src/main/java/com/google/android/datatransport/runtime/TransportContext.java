// Stands in for Google's datatransport TransportContext (Firebase transport, not rebuilt here).
package com.google.android.datatransport.runtime;

public abstract class TransportContext {}
