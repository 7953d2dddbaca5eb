/*
 * Creates notification channels and posts the app's notifications: a plain alert, a red search
 * banner, server pushes routed by their "type" field, and SMS screening results. Each poster gets
 * a NotificationManager and picks a channel id. Below API 26 the builder gets no channel; from 26
 * it uses a channel string resource. It then sets icon, colour and text, wraps a tap target in a
 * PendingIntent whose flags mostly come from getPendingIntentFlags, and builds the Notification.
 * It hides the "right_icon" view when that id resolves, then posts under a fixed id, so a newer
 * notification of the same kind replaces the older one. On API 26+ the channels these builders
 * name must already exist from createChannel, except in showNotification(type, ...), which creates
 * its own; the object itself keeps no state.
 */
package kr.co.allabex.allabex.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.receiver.NotificationReceiver
import kr.co.allabex.allabex.ui.autoSearch.normal.SendSpamFeedbackService
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity
import kr.co.allabex.allabex.ui.review.InAppReviewActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity
import kr.co.allabex.allabex.ui.search.push.SearchFromPushActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import kr.co.allabex.allabex.ui.survey.AfterCallActivityCheat
import kr.co.allabex.allabex.ui.webview.WebViewActivity

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object NotificationHelper {

    /**
     * Resolves both string resource ids to text and registers a channel with red lights. If a
     * channel with that id already exists, NotificationManager keeps its user-visible settings, so
     * later changes to vibration or badge here do not reach an existing channel.
     */
    @RequiresApi(26)
    fun createChannel(context: Context, channelId: Int, channelName: Int, vibration: Boolean, importance: Int, showBatch: Boolean) {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = context.getString(channelId)
        val name = context.getString(channelName)
        val notificationChannel = NotificationChannel(id, name, importance)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED

        // With vibration off, the pattern is also set to a single zero entry, giving no vibration
        // time.
        if(vibration) {
            notificationChannel.enableVibration(true)
        } else {
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = longArrayOf(0)
        }
        // showBatch decides whether the launcher may show a badge for this channel's
        // notifications.
        notificationChannel.setShowBadge(showBatch)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Same as createChannel with badges off; callers must only reach it on API 26 or higher,
     * because createChannel needs that level.
     */
    fun createChannelWithoutBadge(context: Context, channelId: Int, channelName: Int, vibration: Boolean, importance: Int) {
        createChannel(context, channelId, channelName, vibration, importance, false)
    }


    /**
     * Builds a default-priority notification with a fixed title and the default notification sound
     * on the given channel, but does not post it; a null content leaves the text empty.
     */
    @RequiresApi(26)
    fun buildNotification(context: Context, channelId: String, content: String?): Notification {
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat.Builder(context, channelId)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.i_call_noti_logo)
                .setContentTitle("서비스")
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(sound)
                .build()
    }


    /**
     * Below Android 12 (S) only FLAG_UPDATE_CURRENT is used. From S on, every PendingIntent must
     * state its mutability, so FLAG_MUTABLE is added. FLAG_UPDATE_CURRENT makes a later
     * PendingIntent with an equal intent and request code replace the extras of the earlier one.
     */
    fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT
        else
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    }

    /**
     * Posts a simple alert that opens MainActivity; type is only logged, and the app-wide context
     * from App is used rather than a caller's.
     */
    fun showNotification(type: String, title: String?, content: String?) {
        val app = App.getInstance()
        val context = app.appContext
        Timber.d("showNotification type : $type")

        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP brings an existing MainActivity forward and closes activities above it,
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with update flags means every call shares and refreshes one
        // PendingIntent.
        val pIntent = PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags())

        val channel = context.getString(R.string.noti_channel_id_1)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.i_call_noti_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pIntent)

        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26+ the channel is registered right before posting, so this works even if
        // noti_channel_id_1 was never set up; for an existing channel only its name is updated.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channel, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH))
        }
        // Id 0 makes each call replace the previous notification from this method.
        notificationManager.notify(0, builder.build())
    }

    // 배너 저수준 알림
    fun showNotification(context: Context, dataObject: JSONObject) {
        // dataObject must hold title, content, contentStr, shareLinkUrl and topMsg as strings. If
        // one is missing, getString throws JSONException, the outer catch only logs it, and
        // nothing is posted.
        Timber.d("showNotiSearchNotification 진입")
        try {
            val title = dataObject.getString("title")
            val content = dataObject.getString("content")
            var notification: Notification
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val time = System.currentTimeMillis()
            // The previous banner under 1979 is removed first, then the new one is posted under
            // the same id, so banners never stack.
            try {
                manager.cancel(1979)
            } catch (e: Exception) {
                Timber.e(e)
            }
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.i_logo_red_white)
            // The request code comes from the clock so each banner gets its own PendingIntent and
            // does not overwrite an older one's extras. For example, 5,000,000,000 ms mod
            // 2,147,483,647 = 705,032,706, which fits in an Int.
            val notiId = (System.currentTimeMillis() % Int.MAX_VALUE.toLong()).toInt()
            val builder: NotificationCompat.Builder
            // Before API 26 the channel-less builder is used; from 26 the fraud auto-search
            // channel is used, and it must already exist or the system drops the notification.
            builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context)
            } else {
                NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_fraud_autosearch_noti))
            }
            builder.setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.i_call_noti_logo)
                    .setColor(ContextCompat.getColor(context, R.color.red))
            // These three extras are copied from the payload for NotiSearchActivity to read.
            var intent = Intent(context, NotiSearchActivity::class.java)
            intent.putExtra("contentStr",dataObject.getString("contentStr"))
            intent.putExtra("shareLinkUrl",dataObject.getString("shareLinkUrl"))
            intent.putExtra("topMsg",dataObject.getString("topMsg"))
            // BigTextStyle shows the full content when expanded. Auto-cancel is off, so a tap does
            // not dismiss the banner. PRIORITY_HIGH only matters below API 26; above that, channel
            // importance decides.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(false)
                    .setContentIntent(PendingIntent.getActivity(context, notiId, intent, getPendingIntentFlags()))
                    .setWhen(time)
            notification = builder.build()

            try {
                // Resolves an id named right_icon in the package of R; 0 means it does not exist,
                // and then the views are left as they are.
                val pId = context.resources.getIdentifier("right_icon", "id", R::class.java.getPackage().name)
                if (pId != 0) {
                    // Each RemoteViews field can be null, so each one is checked before the right
                    // icon view is hidden in it.
                    if(notification.contentView != null)
                        notification.contentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.headsUpContentView != null)
                        notification.headsUpContentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.bigContentView != null)
                        notification.bigContentView.setViewVisibility(pId, View.INVISIBLE)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            manager.notify(1979, notification)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * title, content, vibrate and type are required; if one is missing, the exception is only
     * logged. The shown text is content with HTML stripped, or empty when stripping gives null.
     */
    fun showPushNotification(context: Context, dataObject: JSONObject) {
        Timber.d("showNotification 진입, dataObject : $dataObject")
        try {
            val title = dataObject.getString("title")
            val content = dataObject.getString("content")
            val vibrate = dataObject.getBoolean("vibrate")
            val type = dataObject.getString("type")
            val oriContent = CheatCategoryUtils.stripHtmlSpaced(content)?: ""

            var notification: Notification
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val time = System.currentTimeMillis()
            try {
                // Clears any notification under 1977, the id that showSmsNotification also clears;
                // this method itself posts under 1001.
                manager.cancel(1977)
            } catch (e: Exception) {
                Timber.e(e)
            }
            val builder: NotificationCompat.Builder
            // Below API 26 vibration is set on the builder: all defaults, or lights only with a
            // zero pattern. From 26 it is chosen by channel: noti_channel_id_1 when vibrate is
            // true and noti_channel_id_2 otherwise, so those channels must have been created with
            // matching vibration settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder = NotificationCompat.Builder(context)
                if (vibrate) builder.setDefaults(Notification.DEFAULT_ALL)
                else builder.setDefaults(Notification.DEFAULT_LIGHTS).setVibrate(longArrayOf(0))
            } else {
                builder = if (vibrate) NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_1))
                else NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_2))
            }

            val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.i_logo_blue_white)
            // Same clock-based request code as the banner, so each push keeps its own
            // PendingIntent extras.
            val notiId = (System.currentTimeMillis() % Int.MAX_VALUE.toLong()).toInt()
            builder.setLargeIcon(largeIcon)
                    .setColor(ContextCompat.getColor(context, R.color.blue))
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(oriContent))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.i_call_noti_logo)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setWhen(time)
            // Each branch yields the activity opened on tap. "noshow" returns without posting
            // anything, "article" may post on its own and return, and unknown types open
            // RestartActivity.
            val intent: Intent = when (type) {
                "paper" -> {
                    Timber.d("쪽지 FCM임")
                    // Only a targetMbrUid that parses to an Int other than -1 is kept. For
                    // example, "42" gives 42, while "abc" throws NumberFormatException and leaves
                    // -1, which falls back to MainActivity with paper="true".
                    var targetMbrUid = -1
                    try {
                        if (dataObject.has("targetMbrUid"))
                            if (dataObject.getString("targetMbrUid").toInt() != -1)
                                targetMbrUid = dataObject.getString("targetMbrUid").toInt()
                    } catch (e: JSONException) {
                        Timber.e(e)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }

                    if (targetMbrUid != -1) {
                        val intentPaper = Intent(context, MsgDetailActivity::class.java)
                        intentPaper.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intentPaper.putExtra("target_mbruid", targetMbrUid)
                        // targetNic is optional; the nickname extra is only set when the payload
                        // has it.
                        if (dataObject.has("targetNic"))
                            intentPaper.putExtra("nic", dataObject.getString("targetNic"))
                        intentPaper
                    } else {
                        val intentPaper = Intent(context, MainActivity::class.java)
                        intentPaper.putExtra("paper", "true")
                        intentPaper
                    }
                }
                "fraud_search" -> {
                    Timber.d("피해사례 검색임")
                    val intentFraudSearch = Intent(context, SearchFromPushActivity::class.java)
                    // keyword and enc are required for this type. getInt accepts an int or a
                    // numeric string; anything else throws, and the whole push is dropped.
                    intentFraudSearch.putExtra("keyword", dataObject.getString("keyword")) //번호 검색어
                    intentFraudSearch.putExtra("enc", dataObject.getInt("enc"))
                    intentFraudSearch
                }
                "contact_search" -> {
                    Timber.d("주소록 일괄조회임")
                    val intentSearch = Intent(context, ContactSearchActivity::class.java)
                    intentSearch.putExtra("fromNoti", true)
                    intentSearch
                }
                "grade" -> {
                    Timber.d("평점 등록임")
                    val intentSearch = Intent(context, MyGradeActivity::class.java)
                    intentSearch.putExtra("keyword", dataObject.getString("keyword")) //번호 검색어
                    intentSearch
                }
                "review_app" -> Intent(context, InAppReviewActivity::class.java)
                "normal" -> {
                    Timber.d("일반 GCM임")
                    Intent(context, RestartActivity::class.java)
                }
                "noshow" -> return
                "search_watching" -> {
                    Timber.d("번호 조회 감시임")
                    val intentHome = Intent(context, MainActivity::class.java)
                    intentHome.putExtra("myPage", "true")
                    intentHome
                }
                "webview_link" -> {
                    val webIntent = Intent(context, WebViewActivity::class.java)
                    // app_title and app_link are required here; a missing one drops the push.
                    webIntent.putExtra("title", dataObject.getString("app_title"))
                    webIntent.putExtra("link", dataObject.getString("app_link"))
                    webIntent
                }
                "article" -> {
                    Timber.d("게시물 혹은 게시판")

                    // Same parsing as targetMbrUid: only a numeric uid other than -1 is kept.
                    var uid = -1
                    try {
                        if (dataObject.has("uid"))
                            if (dataObject.getString("uid").toInt() != -1)
                                uid = dataObject.getString("uid").toInt()
                    } catch (e: JSONException) {
                        Timber.e(e)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }

                    // An empty bid string is treated as absent.
                    val bid = if (dataObject.has("bid") && dataObject.getString("bid") != "") dataObject.getString("bid") else null

                    // With a bid, LinkRouter builds the intent, passing uid only when it is valid.
                    // Without a bid, only a valid uid leads to a notification.
                    if (bid?.isNotEmpty() == true && uid != -1) {
                        LinkRouter.createIntent(context, uid, bid)
                    } else if (bid?.isNotEmpty() == true) {
                        LinkRouter.createIntent(context, null, bid)
                    } else {
                        if (uid != -1) {
                            Timber.d("uid : $uid")
                            // The uid goes to NotificationReceiver as a broadcast. So this
                            // notification is built and posted here, because the shared tail below
                            // only wraps activity intents.
                            val intentArticle = Intent(context, NotificationReceiver::class.java)
                            intentArticle.putExtra("uid", uid)

                            builder.setContentText(oriContent)
                            builder.setContentIntent(PendingIntent.getBroadcast(context, notiId, intentArticle, getPendingIntentFlags()))
                            notification = builder.build()
                            try {
                                val pId = context.resources.getIdentifier("right_icon", "id", R::class.java.getPackage().name)
                                if (pId != 0) {
                                    if(notification.contentView != null)
                                        notification.contentView.setViewVisibility(pId, View.INVISIBLE)
                                    if(notification.headsUpContentView != null)
                                        notification.headsUpContentView.setViewVisibility(pId, View.INVISIBLE)
                                    if(notification.bigContentView != null)
                                        notification.bigContentView.setViewVisibility(pId, View.INVISIBLE)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                            manager.notify(1001, notification)
                        }
                        // The return skips the shared tail; with neither a bid nor a valid uid,
                        // nothing is posted.
                        return
                    }
                }
                else -> {
                    // Any type not listed above, like "normal", opens RestartActivity.
                    Timber.d("일반 GCM임")
                    Intent(context, RestartActivity::class.java)
                }
            }
            builder.setContentText(oriContent)
            // The activity intent is wrapped with the per-push request code, so taps on different
            // pushes keep their own extras.
            builder.setContentIntent(PendingIntent.getActivity(context, notiId, intent, getPendingIntentFlags()))

            notification = builder.build()

            try {
                val pId = context.resources.getIdentifier("right_icon", "id", R::class.java.getPackage().name)
                if (pId != 0) {
                    if(notification.contentView != null)
                        notification.contentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.headsUpContentView != null)
                        notification.headsUpContentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.bigContentView != null)
                        notification.bigContentView.setViewVisibility(pId, View.INVISIBLE)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Every routed push uses id 1001, so a new push replaces the one shown before.
            manager.notify(1001, notification)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    //문자 저수준 알림
    fun showSmsNotification(context: Context, msg: String?, searchContent: CheatSearchContent) {

        // Turns a CheatSearchContent into an SMS notification. showType 2 is a fraud warning that
        // opens AfterCallActivityCheat, 1 is spam, 0 is information, and any other value posts
        // nothing. Spam and info notifications get feedback buttons when showSurvey is not 0.
        // Every posted result uses id 1973. msg is the message text forwarded to the feedback
        // service.
        Timber.d("showSMSNotification 진입")
        try {
            val keyword = searchContent.searchKeyword
            val accountKeyword = searchContent.searchAccountKeyword
            val urlKeyword = searchContent.searchUrlKeyword
            val type = searchContent.showType
            val showMsg = searchContent.showMsg
            val showSurvey = searchContent.showSurvey

            var notification: Notification
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val time = System.currentTimeMillis()
            // Clears any notification under 1977 first; the early returns below clear it again.
            try {
                manager.cancel(1977)
            } catch (e: Exception) {
                Timber.e(e)
            }
            val builder: NotificationCompat.Builder
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.i_logo_blue_white)
            val largeIcon_Red = BitmapFactory.decodeResource(context.resources, R.drawable.i_logo_red_white)
            // Clock-based request code for the tap PendingIntent, as in the other methods.
            val notiId = (System.currentTimeMillis() % Int.MAX_VALUE.toLong()).toInt()
            // A sender keyword that is null, empty or the literal text "null" means nothing is
            // shown.
            if (keyword == null || keyword == "" || keyword == "null") {
                Timber.d("mms/sms 내용없음")
                manager.cancel(1977)
                return
            }
            // contactName is the saved contact matching the sender, or null. noti_keyword is that
            // name, or else the formatted empty string, or "" when formatting returns null.
            val contactName = DeviceUtils.findContactNameByPhone(context, keyword)
            val noti_keyword = if(contactName == null) {
                Timber.d("주소록 찾은 contactName null임: $contactName")
                TextHelper.formatPhoneNumber("") ?: ""
            } else {
                Timber.d("주소록 찾은 contactName 있음 : $contactName")
                contactName
            }


            val title: String
            val msgBody: String?
            when (type) {

                //경고 (사기)
                2 -> {
                    Timber.d("사기임")
                    // The title prefix follows the first count above zero, in the order phone,
                    // account, URL, and falls back to the phone keyword; null counts are treated
                    // as 0. For example, cheatCount 0 and cheatAccountCount 3 give accountKeyword
                    // + noti_cheat_msg.
                    title = if((searchContent.cheatCount?: 0) > 0) {
                        keyword + context.getString(R.string.noti_cheat_msg)
                    } else if ((searchContent.cheatAccountCount ?: 0) > 0) {
                        accountKeyword + context.getString(R.string.noti_cheat_msg)
                    } else if ((searchContent.cheatUrlCount ?: 0) > 0) {
                        urlKeyword + context.getString(R.string.noti_cheat_msg)
                    } else {
                        keyword + context.getString(R.string.noti_cheat_msg)
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        builder = NotificationCompat.Builder(context)
                    } else {
                        builder = NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_1))
                    }

                    builder.setLargeIcon(largeIcon_Red)
                            .setSmallIcon(R.drawable.i_call_noti_logo)
                            .setColor(ContextCompat.getColor(context, R.color.red))

                    // The extra mirrors the title choice, so the activity receives the same
                    // matched item: mNum, mAccount or mUrl.
                    val intent = Intent(context, AfterCallActivityCheat::class.java)

                    if ((searchContent.cheatCount ?: 0) > 0) {
                        intent.putExtra("mNum", TextHelper.formatPhoneNumber(keyword))
                    } else if ((searchContent.cheatAccountCount ?: 0) > 0) {
                        intent.putExtra("mAccount", accountKeyword)
                    } else if ((searchContent.cheatUrlCount ?: 0) > 0) {
                        intent.putExtra("mUrl", urlKeyword)
                    } else {
                        intent.putExtra("mNum", TextHelper.formatPhoneNumber(keyword))
                    }

                    builder.setStyle(NotificationCompat.BigTextStyle().bigText(showMsg))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setContentTitle(title)
                            .setContentText(showMsg)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(false)
                            .setContentIntent(PendingIntent.getActivity(context, notiId, intent, getPendingIntentFlags()))
                            .setWhen(time)

                    notification = builder.build()
                    try {
                        val pId = context.resources.getIdentifier("right_icon", "id", R::class.java.getPackage().name)
                        if (pId != 0) {
                            if(notification.contentView != null)
                                notification.contentView.setViewVisibility(pId, View.INVISIBLE)
                            if(notification.headsUpContentView != null)
                                notification.headsUpContentView.setViewVisibility(pId, View.INVISIBLE)
                            if(notification.bigContentView != null)
                                notification.bigContentView.setViewVisibility(pId, View.INVISIBLE)
                        }
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }
                    // Fraud warnings are posted and returned here, so they never get the feedback
                    // buttons or the shared tail below.
                    manager.notify(1973, notification)
                    return
                }
                //스팸
                1 -> {
                    Timber.d("스팸임")
                    title = keyword + context.getString(R.string.noti_spam_msg)
                    val spam = context.getString(R.string.noti_caution)
                    // The noti_caution string is used as a format template, with showMsg as its
                    // argument, to make the body.
                    msgBody = String.format(spam, showMsg)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        builder = NotificationCompat.Builder(context)
                    } else {
                        builder = NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_1))
                    }

                    // Spam from a saved contact is suppressed: 1977 is cleared and nothing is
                    // posted, even though the builder was already made.
                    if(contactName != null) {
                        manager.cancel(1977)
                        return
                    }

                    builder.setLargeIcon(largeIcon_Red)
                            .setSmallIcon(R.drawable.i_call_noti_logo)
                            .setColor(ContextCompat.getColor(context, R.color.red))
                            .setDefaults(Notification.DEFAULT_ALL)
                }
                //정보
                0 -> {
                    Timber.d("일반 정보임")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        builder = NotificationCompat.Builder(context)
                    } else {
                        builder = NotificationCompat.Builder(context, context.getString(R.string.noti_channel_id_2))
                    }
                    // A message that is null, empty or "null" falls back to the noti_safe text.
                    if (showMsg == null || showMsg == "" || showMsg == "null") {
                        msgBody = context.getString(R.string.noti_safe)
                    } else {
                        msgBody = showMsg
                    }

                    // With the survey off and no message, nothing is posted. The literal "null"
                    // does not count as empty here, so it still posts with the noti_safe text.
                    if (showSurvey == 0 && (showMsg == null || showMsg == "")) {
                        manager.cancel(1977)
                        return
                    }

                    // Information about a sender who is a saved contact is suppressed.
                    if(contactName?.isNotEmpty() == true) {
                        manager.cancel(1977)
                        return
                    }
                    // A found contact has already returned above, so noti_keyword here comes from
                    // formatting an empty string. When that is empty, the raw sender keyword
                    // becomes the title.
                    title = if(noti_keyword.isEmpty()) keyword else noti_keyword

                    // Info notifications are quiet: lights only with a zero vibration pattern
                    // below API 26, and channel 2 from 26.
                    builder.setLargeIcon(largeIcon)
                            .setSmallIcon(R.drawable.i_call_noti_logo)
                            .setColor(ContextCompat.getColor(context, R.color.blue))
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .setVibrate(longArrayOf(0))
                }
                else -> return
            }

            // Yes and No feedback intents go to SendSpamFeedbackService, with spam set to "5" or
            // "0", plus the sender and the message.
            val intentYes = Intent(context, SendSpamFeedbackService::class.java)
            val intentNo = Intent(context, SendSpamFeedbackService::class.java)
            val dummyIntent = Intent(context, SendSpamFeedbackService::class.java)
            intentYes.putExtra("spam", "5")
            intentNo.putExtra("spam", "0")
            intentYes.putExtra("mNum", keyword)
            intentNo.putExtra("mNum", keyword)
            dummyIntent.putExtra("mNum", keyword)
            intentYes.putExtra("msg", msg)
            intentNo.putExtra("msg", msg)
            // Request codes 111 and 112 are fixed, and FLAG_UPDATE_CURRENT is used. So only one
            // Yes and one No PendingIntent exist at a time, and the latest notification's extras
            // replace those of earlier ones.
            val spPendingIntent = PendingIntent.getService(context, 111, intentYes, getPendingIntentFlags())
            val noSpamPendingIntent = PendingIntent.getService(context, 112, intentNo, getPendingIntentFlags())

            // Icon 0 gives buttons that show text only.
            val aySpam = NotificationCompat.Action.Builder(0, "스팸(SMS 내용 제보)", spPendingIntent).build()
            val anSpam = NotificationCompat.Action.Builder(0, "스팸 아님", noSpamPendingIntent).build()

            // The feedback buttons are added only when showSurvey is non-zero, for spam and info
            // alike.
            if (showSurvey == 0) {
                Timber.d("설문 안 보여줌 showsurvey : $showSurvey")
            } else {
                Timber.d("설문 보여줌 showsurvey : $showSurvey")
                builder.addAction(aySpam).addAction(anSpam)
            }

            // PRIORITY_MAX applies below API 26; from 26 the channel importance decides.
            // Auto-cancel is off, so the notification stays after a tap.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(msgBody))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setContentText(msgBody)
                    .setAutoCancel(false)
                    .setWhen(time)

            // Only info notifications get a tap target: the system SMS view for the sender, whose
            // keyword was checked non-null above. This PendingIntent is made immutable with fixed
            // flags, not with getPendingIntentFlags.
            if (type == 0) {
                val intent = Intent(Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + keyword!!)))
                intent.putExtra("mNum", TextHelper.formatPhoneNumber(keyword))
                builder.setContentIntent(PendingIntent.getActivity(context, notiId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }

            notification = builder.build()

            try {
                val pId = context.resources.getIdentifier("right_icon", "id", R::class.java.getPackage().name)
                if (pId != 0) {
                    if(notification.contentView != null)
                        notification.contentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.headsUpContentView != null)
                        notification.headsUpContentView.setViewVisibility(pId, View.INVISIBLE)
                    if(notification.bigContentView != null)
                        notification.bigContentView.setViewVisibility(pId, View.INVISIBLE)
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }

            // Spam and info results share id 1973 with fraud warnings, so a new SMS result
            // replaces whichever one was shown before.
            manager.notify(1973, notification)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

}
