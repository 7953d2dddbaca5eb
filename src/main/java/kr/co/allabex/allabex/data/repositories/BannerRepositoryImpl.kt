/*
 * Caches banner configuration and several timestamps for suppressing banners and popups in
 * PreferenceManager2, and fetches fresh banners from AllaBexApi. The whole BannerResult is stored
 * as one JSON string under "bannerListData", and each section getter re-reads and re-parses it,
 * returning null on any failure. Fetched data reaches the getters only after saveBannerData writes
 * it. Per-banner disabled start times live in a separate JSON array of BannerTimeInfo entries,
 * updated by read-modify-write.
 */
package kr.co.allabex.allabex.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.BannerResult
import kr.co.allabex.allabex.api.model.BannerTimeInfo
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import timber.log.Timber

class BannerRepositoryImpl(
   private val allaBexApi: AllaBexApi
   , private val preferenceUtil: PreferenceManager2
): BannerRepository {
   /**
    * One Gson instance serves every read and write in this class.
    */
   private val gson: Gson = Gson()
   /**
    * A null stored string makes fromJson return null, and malformed JSON is logged and also yields
    * null.
    */
   override fun loadBannerData() = try {
      gson.fromJson(preferenceUtil.readString("bannerListData"), BannerResult::class.java)
   } catch(e: Exception) {
      Timber.e(e)
      null
   }

   /**
    * Each save replaces the whole cached result, including every section the getters read.
    */
   override fun saveBannerData(result: BannerResult) =
      preferenceUtil.writeString("bannerListData", gson.toJson(result))

   override fun fetchBannerData(): Single<BannerResult> =
      allaBexApi.getBanners().subscribeOn(Schedulers.io())

   override fun getEnterBannerData(): BannerResult.EnterBanner? = 
      try {
         // If nothing is stored, fromJson returns null and reading enterBanner throws, which the
         // catch turns into null; the same holds for the three getters below.
         gson.fromJson(preferenceUtil.readString("bannerListData"), BannerResult::class.java).enterBanner
      } catch (e: Exception) {
         Timber.e(e)
         null
      }
   override fun getExitBannerData(): BannerResult.ExitBanner? =
      try {
         gson.fromJson(preferenceUtil.readString("bannerListData"), BannerResult::class.java).exitBanner
      } catch (e: Exception) {
         Timber.e(e)
         null
      }
   override fun getMyBannerData(): BannerResult.MyBanner? =
      try {
         gson.fromJson(preferenceUtil.readString("bannerListData"), BannerResult::class.java).myBanner
      } catch (e: Exception) {
         Timber.e(e)
         null
      }
   override fun getCButtonData(): BannerResult.CButton? =
      try {
         gson.fromJson(preferenceUtil.readString("bannerListData"), BannerResult::class.java).cButton
      } catch (e: Exception) {
         Timber.e(e)
         null
      }

   override fun saveBannerDisabledStartTimeMillis(
      bannerId: String?,
      timeMillis: Long?
   ) {
      // Without an id there is nothing to key the entry on, so the call stores nothing.
      if(bannerId.isNullOrEmpty()) {
         return
      }
      try {
         val list: MutableList<BannerTimeInfo>
         // A null read fails this cast; the exception is caught and logged and nothing is written.
         val str = preferenceUtil.readString("bannerDisabledStartTimeJson") as String
         if (str.isNotEmpty()) {
            list = gson.fromJson(str, Array<BannerTimeInfo>::class.java).asList().toMutableList()
         } else {
            list = mutableListOf()
         }
         // This is an upsert: saving id "a" twice replaces its entry rather than adding a second
         // one, so each id appears at most once.
         val index = list.indexOfFirst {it.bannerId == bannerId }
         if (index != -1) {
            list[index] = BannerTimeInfo(bannerId, timeMillis)
         } else {
            list.add(BannerTimeInfo(bannerId, timeMillis))
         }
         preferenceUtil.writeString("bannerDisabledStartTimeJson", gson.toJson(list))
      } catch (e: Exception) {
         Timber.e(e)
      }

   }
   /**
    * Only JsonSyntaxException and NullPointerException are caught here, and both lead to null; any
    * other exception reaches the caller.
    */
   override fun loadBannerDisabledStartTimeMillis(bannerId: String?): Long? {
      try {
         val str = preferenceUtil.readString("bannerDisabledStartTimeJson") as String
         if (str.isEmpty()) return null
         val list = gson.fromJson(str, Array<BannerTimeInfo>::class.java).asList()
         val info = list.firstOrNull { it.bannerId == bannerId }
         return info?.timeMillis
      } catch (e: JsonSyntaxException) {
         Timber.e(e)
      } catch (e: NullPointerException) {
         Timber.e(e)
      }
      return null
   }

   override fun saveLastClosedTimeEndPopup(time: Long?) {
      // writeLong takes the value before the key; a null time is stored as 0.
      preferenceUtil.writeLong(time?: 0, "lastClosedTimeEndPopup")
   }

   override fun loadLastClosedTimeEndPopup(): Long {
      // The 0 default means a never-saved time and a saved null both read as 0.
      return preferenceUtil.preferences.getLong("lastClosedTimeEndPopup", 0L)
   }

   override fun saveLastClosedTimeEnterPopup(time: Long?) {
      preferenceUtil.writeLong(time?: 0, "enterBannerShownTime")
   }

   override fun loadLastClosedTimeEnterPopup(): Long {
      Timber.d("last shown enter popup Date : ${preferenceUtil.preferences.getLong("enterBannerShownTime", -1L)}")
      return preferenceUtil.preferences.getLong("enterBannerShownTime", 0L)
   }

   override fun getSecondaryAds(): String? {
      // Null whenever no enter banner can be parsed from the cached data.
      return getEnterBannerData()?.secondaryShowType
   }

   override fun saveBatteryAlertDisabledStartTimeMillis(time: Long) {
      preferenceUtil.writeLong(time, "batteryAlertDisabledStartTime")
   }

   override fun loadBatteryAlertDisabledStartTimeMillis(): Long? {
      return preferenceUtil.readLong("batteryAlertDisabledStartTime")
   }
}
