// Stands in for Google's datatransport Uploader (Firebase transport, not rebuilt here), with R8's lambda
// bodies i(u) and c(u, map): there is no backend to upload to, so both do nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class Uploader {
    public static Object i(Uploader uploader) { return null; }

    public static Object c(Uploader uploader, Map<?, ?> counts) { return null; }
}
