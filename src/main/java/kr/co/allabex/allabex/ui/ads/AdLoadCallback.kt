/*
 * Single-method callback that receives an AdInfo, or null, when an ad step finishes.
 */
package kr.co.allabex.allabex.ui.ads

fun interface AdLoadCallback {
    fun onAdReady(adInfo: AdInfo?)
}
