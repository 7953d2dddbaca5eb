/*
 * Maps the banner response JSON onto nested Kotlin data classes through Gson. @SerializedName ties
 * each snake_case key to a camelCase property, and @Expose keeps every field mapped when Gson is
 * set to read only exposed fields. The top level holds a list of home banners, optional exit, my
 * and enter banners, and a c_button flag. Every nested property is nullable, so callers must
 * handle keys the server leaves out. Each class overrides toString to print JSON key names, and
 * HomeBanner alone offers a check that only writes to the log.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import timber.log.Timber

/**
 * Root of the response; homeBanners is its only property typed as non-null.
 */
data class BannerResult(
    @Expose
    @SerializedName("home_banner")
    val homeBanners: List<HomeBanner>,
    @Expose
    @SerializedName("exit_banner")
    val exitBanner: ExitBanner?,
    @Expose
    @SerializedName("my_banner")
    val myBanner: MyBanner?,
    @Expose
    @SerializedName("enter_banner")
    val enterBanner: EnterBanner?,
    @Expose
    @SerializedName("c_button")
    val cButton: CButton?,
) {
    /**
     * Labels fields by their JSON keys so a logged value can be matched against the raw payload.
     */
    override fun toString(): String =
        "Result(home_banner=$homeBanners, exit_banner=$exitBanner, my_banner=$myBanner, enter_banner=$enterBanner, c_button=$cButton)"

    /**
     * Here uid is kept as a String, unlike ExitBanner, so a non-numeric id can still be read and
     * validateUid can then report it.
     */
    data class HomeBanner(
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("img")
        val img: String?,
        @Expose
        @SerializedName("bg")
        val bg: String?,
        @Expose
        @SerializedName("type")
        val type: String?,
        @Expose
        @SerializedName("bbsid")
        val bbsid: String?,
        @Expose
        @SerializedName("uid")
        val uid: String?,
        @Expose
        @SerializedName("link")
        val link: String?,
        @Expose
        @SerializedName("statistics_name")
        val statisticsName: String?,
    ) {
        /**
         * uid 가 Int 로 변환되지 않는 경우를 로그로 남기기 위한 Validator
         */
        fun validateUid() {
            // Parses only to test the value and throws the result away, so validateUid has no
            // effect besides the log: "42" passes silently, while "42a" throws
            // NumberFormatException and gets logged.
            try {
                // A null uid skips the parse entirely, so a missing id is never logged.
                uid?.let { Integer.parseInt(it) }
            } catch (e: Exception) {
                // Any parse failure is passed to Timber.e and then swallowed, so validateUid never
                // throws.
                Timber.e(e)
            }
        }

        override fun toString(): String =
            "HomeBanner(title=$title, img=$img, bg=$bg, type=$type, bbsid=$bbsid, uid=$uid, link=$link, statistics_name=$statisticsName)"
    }

    /**
     * In this class uid is an Int and reexposureSec a Long, so Gson reads them as numbers, and a
     * non-numeric value makes Gson throw while parsing.
     */
    data class ExitBanner(
        @Expose
        @SerializedName("show_bool")
        val showBool: Boolean?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("img")
        val img: String?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: String?,
        @Expose
        @SerializedName("type")
        val type: String?,
        @Expose
        @SerializedName("bbsid")
        val bbsid: String?,
        @Expose
        @SerializedName("uid")
        val uid: Int?,
        @Expose
        @SerializedName("img_link")
        val imgLink: String?,
        @Expose
        @SerializedName("reexposure_sec")
        val reexposureSec: Long?,
        @Expose
        @SerializedName("statistics_name")
        val statisticsName: String?
    ) {
        override fun toString(): String =
            "ExitBanner(show_bool=$showBool, title=$title, img=$img, bg_color=$bgColor, type=$type, bbsid=$bbsid, uid=$uid, img_link=$imgLink, reexposure_sec=$reexposureSec, statistics_name=$statisticsName)"
    }

    data class MyBanner(
        @Expose
        @SerializedName("menu_name")
        val menuName: String?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("bbsid")
        val bbsid: String?,
        @Expose
        @SerializedName("type")
        val type: String?,
        @Expose
        @SerializedName("uid")
        val uid: String?,
        @Expose
        @SerializedName("img")
        val img: String?,
        @Expose
        @SerializedName("bg")
        val bg: String?,
        @Expose
        @SerializedName("link")
        val link: String?,
        @Expose
        @SerializedName("statistics_name")
        val statisticsName: String?
    ) {
        override fun toString(): String =
            "MyBanner(menu_name=$menuName, title=$title, bbsid=$bbsid, type=$type, uid=$uid, img=$img, bg=$bg, link=$link, statistics_name=$statisticsName)"
    }

    /**
     * Unlike the other fields, ltype defaults to null, so code that builds an EnterBanner directly
     * may leave it out.
     */
    data class EnterBanner(
        @Expose
        @SerializedName("show_type")
        val showType: String?,
        @Expose
        @SerializedName("show_bool")
        val showBool: Boolean?,
        @Expose
        @SerializedName("time_limit_minutes")
        val timeLimitMinutes: Int?,
        @Expose
        @SerializedName("img")
        val img: String?,
        @Expose
        @SerializedName("link")
        val link: String?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: String?,
        @Expose
        @SerializedName("id")
        val bannerId: String?,
        @Expose
        @SerializedName("is_full_size")
        val fullSize: Boolean?,
        @Expose
        @SerializedName("secondary_show_type")
        val secondaryShowType: String?,
        @Expose
        @SerializedName("ltype")
        val ltype: String? = null,
    ) {
        /**
         * Leaves out ltype, so logged EnterBanner values never show it.
         */
        override fun toString(): String =
            "EnterBanner(show_type=$showType, show_bool=$showBool, time_limit_minutes=$timeLimitMinutes, img=$img, link=$link, bg_color=$bgColor, id=$bannerId, is_full_size=$fullSize, secondaryShowType=$secondaryShowType)"
    }

    /**
     * Wraps a single show flag; a null showBool means the key was absent or sent as null.
     */
    data class CButton(
        @Expose
        @SerializedName("show_bool")
        val showBool: Boolean?,
    ) {
        override fun toString(): String = "CButton(show_bool=$showBool)"
    }
}
