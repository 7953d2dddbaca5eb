// Stands in for the Vungle ads SDK's ad loader under its R8 names c and c.c (ad service, not served), with
// the static asset step c.c.b(file, ..): no ad assets are ever fetched here, so it does nothing.
package com.vungle.ads.internal.load

import java.io.File

open class c {
    open class c {
        companion object {
            @JvmStatic
            fun b(file: File, request: c, downloader: com.vungle.ads.internal.downloader.c, loader: com.vungle.ads.internal.load.c) {
            }
        }
    }
}
