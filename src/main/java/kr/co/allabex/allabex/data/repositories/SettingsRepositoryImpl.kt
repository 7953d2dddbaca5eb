/*
 * Maps each app setting to a fixed key in PreferenceManager2, so a load and its matching save must
 * use the same key string. Nullable inputs are handled in two ways: the survey value and the text
 * values are written with a placeholder (-1 or an empty string), while the boolean savers skip the
 * write on null and keep whatever was stored before.
 */
package kr.co.allabex.allabex.data.repositories

import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2

class SettingsRepositoryImpl(private val prefs: PreferenceManager2) : SettingsRepository {


    override fun getShowCallSurvey(): Int {
        return prefs.readInt("showSurveyCall")
    }

    /**
     * Null is stored as -1, so getShowCallSurvey returns -1 after saveShowCallSurvey(null).
     */
    override fun saveShowCallSurvey(value: Int?) {
        prefs.writeInt(value ?: -1, "showSurveyCall")
    }


    override fun loadAutoSearchSleepTime(): String {
        return prefs.readString("searchSleepTime")
    }

    override fun saveAutoSearchSleepingTime(time: String?) {
        prefs.writeString("searchSleepTime", time ?: "")
    }

    override fun loadCaptureSearchMode(): Boolean {
        return prefs.readBoolean("captureSearchMode", false)
    }

    override fun loadNotiSearchAgreeMsg(): String {
        return prefs.readString("notiSearchAgreeMsg")
    }

    override fun saveNotiSearchAgreeMsg(msg: String?) {
        prefs.writeString("notiSearchAgreeMsg", msg ?: "")
    }

    /**
     * Defaults differ per flag: capture-search on/off and fraud search read true when never saved,
     * while the other modes read false.
     */
    override fun loadCaptureSearchOnOff(): Boolean {
        return prefs.readBoolean("captureSearchOn", true)
    }

    override fun loadFraudSearchMode(): Boolean {
        return prefs.readBoolean("fraudSearchMode", true)
    }

    override fun loadNotiSearchMode(): Boolean {
        // Reads the underlying SharedPreferences directly
        return prefs.preferences.getBoolean("notiFraudSearchMode", false)
    }

    override fun loadSpamSearchMode(): Boolean {
        return prefs.readBoolean("spamSearchMode", false)
    }

    /**
     * A null value writes nothing, so calling saveCaptureSearchMode(null) after saving true still
     * loads true.
     */
    override fun saveCaptureSearchMode(value: Boolean?) {
        value?.let {
            prefs.writeBoolean("captureSearchMode", it)
        }
    }

    override fun saveCaptureSearchOnOff(value: Boolean?) {
        value?.let {
            prefs.writeBoolean("captureSearchOn", it)
        }
    }

    override fun saveFraudSearchMode(value: Boolean?) {
        value?.let {
            prefs.writeBoolean("fraudSearchMode", it)
        }
    }

    override fun saveNotiSearchMode(value: Boolean?) {
        value?.let {
            prefs.writeBoolean("notiFraudSearchMode", it)
        }
    }

    override fun saveSpamSearchMode(value: Boolean?) {
        value?.let {
            prefs.writeBoolean("spamSearchMode", it)
        }
    }

}
