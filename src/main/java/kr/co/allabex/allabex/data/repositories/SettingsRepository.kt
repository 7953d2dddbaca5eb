/*
 * Declares stored search settings: savers accept nullable values, while every loader returns a
 * non-null Boolean, Int or String, so no read needs a null check.
 */
package kr.co.allabex.allabex.data.repositories

interface SettingsRepository {

    fun getShowCallSurvey(): Int

    fun saveShowCallSurvey(popData: Int?)

    fun saveSpamSearchMode(isChecked: Boolean?)

    fun saveFraudSearchMode(isChecked: Boolean?)

    fun saveNotiSearchMode(isChecked: Boolean?)

    fun saveCaptureSearchMode(isChecked: Boolean?)

    fun saveCaptureSearchOnOff(isChecked: Boolean?)

    /**
     * The sleeping time is a String, both when saved and when read back by
     * loadAutoSearchSleepTime.
     */
    fun saveAutoSearchSleepingTime(time: String?)

    fun saveNotiSearchAgreeMsg(msg: String?)

    fun loadNotiSearchAgreeMsg(): String

    fun loadSpamSearchMode(): Boolean

    fun loadFraudSearchMode(): Boolean

    fun loadNotiSearchMode(): Boolean

    fun loadCaptureSearchMode(): Boolean

    fun loadCaptureSearchOnOff(): Boolean

    fun loadAutoSearchSleepTime(): String
}
