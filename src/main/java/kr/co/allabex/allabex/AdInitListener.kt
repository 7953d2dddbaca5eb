/*
 * Starts loading the app's interstitial ad once Mobile Ads initialization finishes, whatever
 * status it reports.
 */
package kr.co.allabex.allabex

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener(private val app: App) : OnInitializationCompleteListener {
  override fun onInitializationComplete(status: InitializationStatus){
      app.loadInterstitialAd()
  }
}
