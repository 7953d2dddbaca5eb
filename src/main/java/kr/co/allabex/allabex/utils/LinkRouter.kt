/*
 * Maps link types, board ids, post uids and URLs from server data to screens of the app and starts
 * them. The six-argument handleClick chooses between an external viewer, an in-app web view and
 * the article screen from a type and a URL. navigate is the central board-and-screen dispatcher:
 * openLink, the three-argument handleClick and moveUrlInsideApp all forward to it, and
 * createIntent builds a similar Intent without starting it. moveUrlInsideApp reads the mod,
 * bid/bbsid and uid query parameters through TextHelper.parseQueryParams, and when a URL carries
 * only a uid it hands the work to enqueueBidWork. The object keeps no state beyond its instance
 * getter, so each call depends only on its arguments.
 */
package kr.co.allabex.allabex.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.byappsoft.sap.browser.Sap_MainActivity
import java.net.MalformedURLException
import java.net.URL
import java.io.UnsupportedEncodingException
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.help.TermsActivity
import kr.co.allabex.allabex.ui.help.VersionsActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq1Activity
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity
import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity
import kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.main.PermissionAgreeActivity
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import kr.co.allabex.allabex.ui.webview.BannerWebViewActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import kr.co.allabex.allabex.worker.GetBidWorkManager
import timber.log.Timber

object LinkRouter {
    /**
     * Returns the object itself; there is only one LinkRouter, so instance and LinkRouter are the
     * same value.
     */
    val instance: LinkRouter get() = this

    /**
     * Routes a click by its lowercased type: "link" opens an external viewer, "webview_link" an
     * in-app web page, "huvleview" Sap_MainActivity, and any other type either the article screen
     * or an external viewer, depending on the guard below. A null type does nothing. Only the
     * default branch catches exceptions; in the others a failed startActivity propagates to the
     * caller.
     */
    fun handleClick(
        context: Context,
        type: String?,
        linkUrl: String?,
        bbsId: String?,
        uid: Int?,
        title: String?
    ) {
        Timber.d("click type : $type , linkurl : $linkUrl")
        type?.let {
            // one-keeper를 포함한 링크는 빌드별로 다른 처리를 해야한다.
            when(it.lowercase()) {
                "link" -> {
                    // A null linkUrl does nothing, and a URL that no installed app can open throws
                    // ActivityNotFoundException out of this method.
                    linkUrl?.let {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        )
                    }
                }

                "webview_link" -> {
                    if(linkUrl != null) {
                        if("link" == "webview_link" && linkUrl.contains("one-keeper")) {
                            when ("webview".lowercase()) {
                                "webview" -> {
                                    val intent = Intent(context, BannerWebViewActivity::class.java)
                                    intent.putExtra("title", title)
                                    intent.putExtra("link", linkUrl)
                                    context.startActivity(intent)
                                }

                                else -> {}
                            }
                        } else {
                            when ("webview".lowercase()) {
                                "webview" -> {
                                    // Opens the page in WebViewActivity, passing the title and the
                                    // URL as the "title" and "link" extras.
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    intent.putExtra("title", title)
                                    intent.putExtra("link", linkUrl)
                                    context.startActivity(intent)
                                }
                                else -> {}
                            }
                        }
                    }
                }

                "huvleview" -> {
                    val intent = Intent(context, Sap_MainActivity::class.java)
                    // SINGLE_TOP reuses an existing instance that is already on top of the task
                    // instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(intent)
                }

                else -> {
                    // Any failure below, such as an unparsable URL or a non-numeric uid, is logged
                    // and the click is dropped.
                    try{
                        // 내부 게시글 링크를 구분
                        // guard clause를 통해 외부 링크 이동을 처리
                        if (type != "notice") {
                            if (
                                (type != "bbs" &&
                                    (
                                            linkUrl == null
                                                    || !linkUrl.lowercase().contains("://allabex.co.kr")
                                                    || !(linkUrl.contains("bid=") || linkUrl.contains("bbsid="))
                                            ))
                                || (uid == null
                                    && !(linkUrl != null
                                        && (linkUrl.contains("uid"))
                                        ))
                            ) {
                                if(linkUrl != null && linkUrl.startsWith("www.")) {
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse("http://$linkUrl"))
                                    )
                                    return
                                }
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                                )
                                return
                            }
                        }
                        // When a uid is passed, the caller's bbsId is used as is and the URL is
                        // not parsed at all; otherwise both values come from linkUrl's query.
                        var uid_tmp = uid
                        var bid_tmp = bbsId
                        if (uid_tmp == null) {
                            // An unparsable linkUrl or a non-numeric uid throws here, and the
                            // catch below logs it.
                            uid_tmp = TextHelper.parseQueryParams(URL(linkUrl)).get("uid")?.toInt()
                            // The "bid" parameter is read when the URL text contains "bid=",
                            // otherwise "bbsid" is read. "bbsid=" does not itself contain "bid=",
                            // so ?bbsid=x&uid=5 yields "x". A missing key gives null.
                            bid_tmp = if(linkUrl != null && linkUrl.contains("bid=")) TextHelper.parseQueryParams(URL(linkUrl)).get("bid") else TextHelper.parseQueryParams(URL(linkUrl)).get("bbsid")
                        }
                        val intent = Intent(context, ArticleDetailActivity::class.java)
                        intent.putExtra("uid", uid_tmp)
                        intent.putExtra("bbsid", bid_tmp)
                        context.startActivity(intent)
                    }catch(e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Builds, but does not start, the Intent for a post or screen, and never returns null because
     * it falls back to MainActivity. A uid counts only when it is non-null and not -1 and a type
     * is given; the type then picks the detail screen. Otherwise the type names a list board or a
     * screen. Unlike navigate, an unknown type with a uid still opens ArticleDetailActivity, with
     * the type as bbsid.
     */
    fun createIntent(
        context: Context,
        uid: Int?,
        type: String?
    ): Intent {
        val intent = if (uid != null && uid != -1 && type != null) {
            when (type) {
                "" -> {
                    Intent(context, ArticleDetailActivity::class.java).apply {
                        putExtra("uid", uid)
                    }
                }

                "easy_news" -> {
                    // uid 6739523 미만의 easy_news 게시물은 일반 게시글 화면으로 연다.
                    if (uid < 6739523) {
                        // Below the threshold, for example uid 6739522, the board is passed under
                        // the key "bid" rather than "bbsid".
                        Intent(context, ArticleDetailActivity::class.java).apply {
                            putExtra("uid", uid)
                            putExtra("bid", "easy_news")
                        }
                    } else {
                        // At 6739523 and above, for example uid 7000000, NewsDetailActivity gets
                        // only the uid.
                        Intent(context, NewsDetailActivity::class.java).apply {
                            putExtra("uid", uid)
                        }
                    }
                }

                else -> {
                    Intent(context, ArticleDetailActivity::class.java).apply {
                        putExtra("uid", uid)
                        putExtra("bbsid", type)
                    }
                }
            }
        } else {
            // Without a usable uid, the type selects a screen; a null type, like any unlisted one,
            // gives MainActivity.
            if (type != null) {
                when (type) {
                    "cheat_record",
                    "cheat_idea",
                    "cheat_link",
                    "cheat_caution",
                    "notice_for_police",
                    "expert_column",
                    "cheat_thankyou",
                    "cheat_thankyou_complete",
                    "utube",
                    "cheat_fan",
                    "cheat_faq",
                    "suggestion",
                    "cheat_catch",
                    "cheat_guest",
                    "cheat_guide",
                    "cheat_demand",
                    "easy_news",
                    "cheat_notice"
                    -> {
                        // These board ids open the board's post list. Fraud boards and
                        // "permissionAgree" are not listed here, so they fall to MainActivity.
                        Intent(context, ArticleListActivity::class.java).apply {
                            putExtra("bbsid", type)
                        }
                    }

                    "myPage" -> {
                        Intent(context, MainActivity::class.java).apply {
                            putExtra("myPage", true)
                        }
                    }

                    "splash" -> {
                        Intent(context, RestartActivity::class.java)
                    }

                    "statistics", "statistics_item" -> Intent(
                        context,
                        StatisticsActivity::class.java
                    )

                    "fraudRegist" -> Intent(context, SelectFraudRegActivity::class.java)
                    "main" -> Intent(context, MainActivity::class.java)
                    "login" -> Intent(context, LoginSocialActivity::class.java)
                    "terms" -> Intent(context, TermsActivity::class.java)
                    "version" -> Intent(context, VersionsActivity::class.java)
                    "cheatGuideTotal" -> Intent(context, CheatGuideActivity::class.java)
                    else -> {
                        Intent(context, MainActivity::class.java)
                    }
                }
            } else
                Intent(context, MainActivity::class.java)
        }

        return intent
    }

    /**
     * This is a plain substring test, so "page=posting" also matches "page=post", and the text may
     * sit anywhere in the URL.
     */
    fun isBoardPage(url: String): Boolean {
        return listOf(
            "page=post",
            "page=comment",
            "page=oneline",
            "page=fraud",
        ).any {
            url.contains(it)
        }
    }

    @JvmStatic
    fun openStorePage(mContext: Context) = openPlayStore(mContext)

    /**
     * Tries the market: scheme first, which the store app handles. When no app handles it, the
     * same package page opens over https, and if that also has no handler,
     * ActivityNotFoundException reaches the caller.
     */
    fun openPlayStore(mContext: Context) {
        try {
            mContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${mContext.packageName}"))
            )
        } catch (anfe: ActivityNotFoundException) {
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${mContext.packageName}")
                )
            )
        }
    }

    /**
     * Starts the screen for a post uid and a board id; a null context does nothing. With a uid
     * (non-null, not -1) and a non-empty bbsId, the board picks the detail screen, and an unlisted
     * board opens nothing. With a uid but a null or empty bbsId, ArticleDetailActivity opens with
     * only the uid. Without a uid, a non-null bbsId picks a list or screen and a null one does
     * nothing; for example, uid -1 with bbsId "" opens MainActivity.
     */
    fun navigate(context: Context?, uid: Int? = null, bbsId: String?, flags: Int? = null) {
        if (context != null) {
            if (uid != null && uid != -1) {
                if (bbsId != null && bbsId != "") {
                    when (bbsId) {
                        "cheat_record",
                        "cheat_idea",
                        "cheat_link",
                        "cheat_cartoon",
                        "cheat_caution",
                        "good_manner_mark",
                        "notice_for_police",
                        "expert_column",
                        "cheat_thankyou",
                        "site_info",
                        "cheat_thankyou_complete",
                        "utube",
                        "cheat_fan",
                        "cheat_faq",
                        "cheat_law",
                        "suggestion",
                        "cheat_catch",
                        "cheat_guest",
                        "cheat_guide",
                        "cheat_demand",
                        "cheat_notice"
                        -> {
                            val intent = Intent(
                                context, ArticleDetailActivity::class.java
                            ).apply {
                                putExtra("uid", uid)
                                putExtra("bbsid", bbsId)
                                // Caller flags are added on top of the Intent's defaults; null
                                // flags add none.
                                flags?.let { addFlags(it) }
                            }
                            context.startActivity(intent)
                        }

                        "cheat",
                        "cheat_game",
                        "fraud_crypto",
                        "nomanners" -> {
                            // Fraud boards go to FraudDetailActivity, which always gets an empty
                            // "keyword" extra alongside uid and bbsid.
                            val intent = Intent(
                                context, FraudDetailActivity::class.java
                            ).apply {
                                putExtra("uid", uid)
                                putExtra("bbsid", bbsId)
                                putExtra("keyword", "")
                                flags?.let { addFlags(it) }
                            }
                            context.startActivity(intent)
                        }

                        "easy_news" -> {
                            // uid 6739523 미만의 easy_news 게시물은 일반 게시글 화면으로 연다.
                            if (uid < 6739523) {
                                val intent = Intent(
                                    context, ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("uid", uid)
                                    putExtra("bid", "easy_news")
                                    flags?.let { addFlags(it) }
                                }
                                context.startActivity(intent)
                            } else {
                                val intent = Intent(
                                    context, NewsDetailActivity::class.java
                                ).apply {
                                    putExtra("uid", uid)
                                    flags?.let { addFlags(it) }
                                }
                                context.startActivity(intent)
                            }
                        }

                        else -> {}
                    }
                } else {
                    // Flags are not applied in this branch, even when the caller passes some.
                    val intent = Intent(context, ArticleDetailActivity::class.java).apply {
                        putExtra("uid", uid)
                    }
                    context.startActivity(intent)
                }
            } else if (bbsId != null) {
                // This board set differs from the detail-side one. Boards such as cheat_cartoon or
                // site_info appear only above, so without a uid they reach the else branch and
                // open MainActivity.
                when (bbsId) {
                    "cheat_record",
                    "cheat_idea",
                    "cheat_link",
                    "cheat_caution",
                    "notice_for_police",
                    "expert_column",
                    "cheat_thankyou",
                    "cheat_thankyou_complete",
                    "utube",
                    "cheat_fan",
                    "cheat_faq",
                    "suggestion",
                    "cheat_catch",
                    "cheat_guest",
                    "cheat_guide",
                    "cheat_demand",
                    "easy_news",
                    "cheat_notice"
                    -> {
                        val intent = Intent(context, ArticleListActivity::class.java).apply {
                            putExtra("bbsid", bbsId)
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }

                    "permissionAgree" -> {
                        val intent = Intent(context, PermissionAgreeActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }

                    "myPage" -> {
                        Intent(context, MainActivity::class.java).apply {
                            putExtra("myPage", true)
                            flags?.let { addFlags(it) }
                        }.also {
                            context.startActivity(it)
                        }
                    }

                    "splash" -> {
                        Intent(context, RestartActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }.also {
                            context.startActivity(it)
                        }
                    }

                    "select_delete_request_type" -> {
                        // This screen, like the my-article, statistics, terms, version,
                        // premiumSubs and delete_request screens, ignores the flags argument.
                        context.startActivity(Intent(context, SelectFraudDeleteActivity::class.java))
                    }

                    "my_article_bbs" -> {
                        // Both my-article entries open MyArticleActivity and differ only in the
                        // "type" extra, "bbs" or "fraud".
                        Intent(context, MyArticleActivity::class.java).apply {
                            putExtra("type", "bbs")
                        }.also {
                            context.startActivity(it)
                        }
                    }

                    "my_article_fraud" -> {
                        Intent(context, MyArticleActivity::class.java).apply {
                            putExtra("type", "fraud")
                        }.also {
                            context.startActivity(it)
                        }
                    }

                    "statistics", "statistics_item" -> context.startActivity(
                        Intent(context, StatisticsActivity::class.java)
                    )

                    "fraudRegist" -> {
                        val intent =
                            Intent(context, SelectFraudRegActivity::class.java).apply {
                                flags?.let { addFlags(it) }
                            }
                        context.startActivity(intent)
                    }

                    "main" -> {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }

                    "login" -> {
                        val intent = Intent(context, LoginSocialActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }

                    "terms" -> context.startActivity(Intent(context, TermsActivity::class.java))
                    "version" -> context.startActivity(Intent(context, VersionsActivity::class.java))
                    "premiumSubs" -> context.startActivity(Intent(context, PremiumSubsActivity::class.java))
                    "delete_request" -> context.startActivity(
                        Intent(context, DeleteReq1Activity::class.java)
                    )

                    "cheatGuideTotal" -> {
                        val intent = Intent(context, CheatGuideActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }

                    else -> {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            flags?.let { addFlags(it) }
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }

    }

    /**
     * Treats linkHref as a board id and forwards it to navigate without flags; unlike the
     * six-argument handleClick, it never parses a URL.
     */
    fun handleClick(context: Context?, uid: Int? = null, linkHref: String?) = navigate(context, uid, linkHref)

    @JvmOverloads
    fun openLink(context: Context?, uid: Int? = null, bbsId: String?, flags: Int? = null) = navigate(context, uid, bbsId, flags)

    /** Opens the installed app of packageName, or its Play Store page when it is not installed. */
    fun launchApp(context: Context, packageName: String) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity, and
        // the call then falls back to the store page via market:. If nothing handles that either,
        // the error is only logged.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Schedules GetBidWorkManager once, with the uid as its "uid" input. Because of the unique
     * name "getBid" with KEEP, while an earlier request under that name is still pending or
     * running, a new one is dropped, even for a different uid.
     */
    fun enqueueBidWork(uid: Int, context: Context) {
        val inputData: Data = Data.Builder()
            .put("uid", uid)
            .build()

        val getBidWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<GetBidWorkManager>()
                .setInputData(inputData)
                .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork("getBid", ExistingWorkPolicy.KEEP, getBidWorkRequest)
    }

    fun moveUrlInsideApp(mContext: Context, url: String) {
        Timber.d("moveurlinsideapp, url : $url")
        var mod: String? = null
        var bid: String? = null
        // uid starts at -1 and becomes null when the URL parses but has no uid parameter. After
        // the parsing below, -1 means the parse failed and null means uid is absent.
        var uid: Int? = -1
        // Each parameter is read in its own try so that one failed parse does not block the
        // others; only the listed exception types are caught.
        try {
            mod = TextHelper.parseQueryParams(URL(url)).get("mod")
        } catch (e: NullPointerException) {
            Timber.e(e)
        } catch (e: MalformedURLException) {
            Timber.e(e)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        } catch (e: StringIndexOutOfBoundsException) {
            Timber.e(e)
        }
        // The mod values notify and _main_countermeasure take priority over everything else. They
        // open fraud registration or the guide with CLEAR_TOP, which closes the activities above
        // an existing instance of that screen.
        mod?.let {
            Timber.d("mod = $it")
            if (it == "notify") {
                navigate(mContext, null, "fraudRegist", Intent.FLAG_ACTIVITY_CLEAR_TOP)
                return
            } else if (it == "_main_countermeasure") {
                navigate(mContext, null, "cheatGuideTotal", Intent.FLAG_ACTIVITY_CLEAR_TOP)
                return
            }
        }
        try {
            bid = TextHelper.parseQueryParams(URL(url)).get("bid")
        } catch (e: NullPointerException) {
            Timber.e(e)
        } catch (e: MalformedURLException) {
            Timber.e(e)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        } catch (e: StringIndexOutOfBoundsException) {
            Timber.e(e)
        }

        // bbsid is a fallback used only when bid is missing or empty; for example, ?bbsid=x&uid=5
        // gives bid "x".
        if (bid == null || bid.isEmpty()) {
            try {
                bid = TextHelper.parseQueryParams(URL(url)).get("bbsid")
            } catch (e: NullPointerException) {
                Timber.e(e)
            } catch (e: MalformedURLException) {
                Timber.e(e)
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e)
            } catch (e: StringIndexOutOfBoundsException) {
                Timber.e(e)
            }
        }

        try {
            // A non-numeric value such as uid=abc throws NumberFormatException and leaves uid at
            // -1.
            uid = TextHelper.parseQueryParams(URL(url)).get("uid")?.toInt()
        } catch (e: NullPointerException) {
            Timber.e(e)
        } catch (e: MalformedURLException) {
            Timber.e(e)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        } catch (e: StringIndexOutOfBoundsException) {
            Timber.e(e)
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        Timber.d("bid : $bid, uid : $uid")

        try {
            // The order of the checks matters: mypage, then donation, then any other
            // allabex.co.kr URL. The host test lowercases the URL, but the "mod=" and "page="
            // tests are case-sensitive.
            if (url.lowercase().contains("allabex.co.kr") && url.contains("mod=mypage")) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.putExtra("linkInsideApp", true)
                // Board pages (post, comment, oneline, fraud) and the info, pw and out pages set
                // myPage, and paper sets paper. For example, mod=mypage&page=post sets myPage,
                // while mod=mypage with no page sets only linkInsideApp.
                if (isBoardPage(url)) {
                    intent.putExtra("myPage", true)
                } else if (listOf("page=paper").any { url.contains(it) }) {
                    intent.putExtra("paper", true)
                } else {
                    val insertFlag =
                        listOf("page=info", "page=pw", "page=out").any { url.contains(it) }
                    if (insertFlag) {
                        intent.putExtra("myPage", true)
                    }
                }
                mContext.startActivity(intent)
            } else if (url.lowercase().contains("allabex.co.kr") && url.contains("mod=_donation")) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.putExtra("linkInsideApp", true)
                mContext.startActivity(intent)
            } else if (url.lowercase().contains("allabex.co.kr")) {
                if (uid == null && bid == null) {
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else if (!bid.isNullOrEmpty()) {
                    navigate(mContext, uid, bid)
                } else if (uid != null && uid != -1) {
                    enqueueBidWork(uid, mContext)
                }
            } else {
                // Any other host opens through ACTION_VIEW; a missing handler, like any failure in
                // this block, is only logged.
                mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
