/*
 * Serves the home screen by fetching home data, official phone numbers and a web-to-app scheme on
 * the io scheduler. It also stores strings in preferences that are read back later. saveDurumiData
 * turns a Base64 template into a format string that getDurumiUrl returns. saveRegNoFileAlert fills
 * the key that FraudRegRepositoryImpl.loadRegNoFileAlert reads.
 */
package kr.co.allabex.allabex.data.repositories

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.HomeResult
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberUidRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import timber.log.Timber

class HomeRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val preferenceUtil: PreferenceManager2
) : HomeRepository {
    /**
     * One Gson instance is shared by calls to fetchWebToAppScheme rather than built per call.
     */
    private val gson = Gson()

    override fun fetchHomeData(): Single<HomeResult> {
        return allaBexApi.getHome().subscribeOn(Schedulers.io())
    }

    override fun fetchAllaBexOfficialPhoneList(): Single<String> {
        return allaBexApi.getOfficialPhone().subscribeOn(Schedulers.io())
    }

    override fun fetchWebToAppScheme(request: Int?): Single<ApiResult> {
        val memberUidRequest = MemberUidRequest(request)

        val requestJson = gson.toJson(memberUidRequest)
        val encodeToString = Base64.encodeToString(requestJson.toByteArray(), Base64.DEFAULT)

        return allaBexApi.getWebtoappScheme(encodeToString).subscribeOn(Schedulers.io())
    }

    override fun getDurumiUrl(): String {
        return preferenceUtil.readString("durumiUrl")
    }

    override fun getDurumiReferer(): String {
        return preferenceUtil.readString("durumiReferer")
    }

    override fun saveDurumiData(base64: String?, referer: String?) {
        if (base64 != null) {
            // A null base64 writes nothing. If decoding throws, the error is logged and neither
            // the URL nor the referer is written, so earlier values stay in place.
            try {
                // The decoded text has {1} and {2} replaced by positional format specifiers so
                // String.format can fill it later; a{1}b{2} becomes a%1$sb%2$s.
                preferenceUtil.writeString(
                    "durumiUrl",
                    String(
                        Base64.decode(base64, Base64.DEFAULT),
                        charset = Charsets.UTF_8
                    ).replace("{1}", "%1\$s").replace("{2}", "%2\$s")
                )
                preferenceUtil.writeString("durumiReferer", referer ?: "")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun saveRegNoFileAlert(message: String?) {
        preferenceUtil.writeString("fraudRegNoFileAlert", message ?: "")
    }
}
