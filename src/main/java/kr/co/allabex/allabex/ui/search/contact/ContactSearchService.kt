package kr.co.allabex.allabex.ui.search.contact

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.ContactsContract.CommonDataKinds
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ContactSearchModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.utils.NotificationHelper
import org.json.JSONObject
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * 주소록 일괄조회: reads the address book, sends its numbers to the server in one request, stores
 * the result and reports it by notification and by the ACTION_SEARCH_DONE broadcast.
 */
class ContactSearchService : Service() {

    val gson = Gson()
    val fraudSearchRepository: FraudSearchRepository = get()
    val searchList = arrayListOf<ContactSearchModel.SearchList>()
    private var running = false

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_contact_search,
                R.string.noti_channel_name_contact_search,
                false,
                NotificationManager.IMPORTANCE_LOW
            )
            startForeground(
                NOTIFY_ID, NotificationHelper.buildNotification(
                    this,
                    getString(R.string.noti_channel_id_contact_search),
                    getString(R.string.noti_channel_name_contact_search)
                )
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A second start while a search runs is ignored; the running one reports for both.
        if (running) return START_NOT_STICKY
        running = true
        try {
            loadContacts()
            val numbers = ArrayList(searchList.mapNotNull { it.search_num }.distinct())
            fraudSearchRepository.fetchContactSearch(numbers).subscribe(
                ContactSearchResultConsumer(this),
                ContactSearchErrorConsumer(this)
            )
        } catch (e: Exception) {
            Timber.e(e)
            broadcastSearchDone()
            sendResultNotification(false)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /** One entry per phone row; search_num keeps digits only, so "010-1234 5678" is 01012345678. */
    private fun loadContacts() {
        searchList.clear()
        contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.CONTACT_ID,
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            "${CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )?.use {
            while (it.moveToNext()) {
                val number = it.getString(2) ?: continue
                val digits = number.filter { c -> c.isDigit() }
                if (digits.isEmpty()) continue
                searchList.add(
                    ContactSearchModel.SearchList(
                        original_num = number,
                        search_num = digits,
                        name = it.getString(1),
                        id = it.getString(0)
                    )
                )
            }
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Posts a push-style notification whose tap opens ContactSearchActivity with fromNoti. */
    fun sendResultNotification(success: Boolean) {
        val data = JSONObject()
        data.put("title", getString(R.string.noti_channel_name_contact_search))
        data.put("content", if (success) "주소록 일괄조회가 완료되었습니다." else "주소록 일괄조회에 실패했습니다.")
        data.put("vibrate", false)
        data.put("type", "contact_search")
        NotificationHelper.showPushNotification(this, data)
    }

    fun broadcastSearchDone() {
        running = false
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_SEARCH_DONE))
    }

    companion object {
        const val ACTION_SEARCH_DONE = "contactSearchDone"
        private const val NOTIFY_ID = 1325
    }
}
