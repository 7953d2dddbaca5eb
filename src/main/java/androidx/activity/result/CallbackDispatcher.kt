/*
 * Routes callbacks from many unrelated listener and result interfaces into the screens, view
 * models and library objects that handle them, so one class can be passed wherever any of those
 * interfaces is expected. Each instance carries a target object and an integer action code, both
 * fixed at construction. onActivityResult and execute branch on action to pick a handler and cast
 * target to the type that handler needs. Every other override ignores action and casts target
 * straight to one type. A mismatched pairing of action, target and callback is only detected when
 * the callback fires, as a ClassCastException.
 */
package androidx.activity.result

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.e.a_2
import com.applovin.exoplayer2.e.l
import com.applovin.exoplayer2.e.p
import com.applovin.exoplayer2.h.s
import com.applovin.exoplayer2.h.u
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.vungle.ads.v


import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.ProfileContent as GradeInfo
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.base.ReviewDialogListener
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite2Activity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity
import kr.co.allabex.allabex.ui.community.write.normal.PickMediaAction
import kr.co.allabex.allabex.ui.community.write.normal.LaunchIntentAction
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReqWriteActivity
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.main.PermissionAgreeActivity
import kr.co.allabex.allabex.ui.message.room.MsgListFragment
import kr.co.allabex.allabex.ui.my.ansim.AnsimWriteFragment
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoPhotoUploadConsumer
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoFailureConsumer
import kr.co.allabex.allabex.ui.registration.FraudReg1Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg3Fragment
import kr.co.allabex.allabex.ui.search.capture.CaptureVisionService
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultActivity
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.PermissionHelper
import timber.log.Timber

// Callback adapter for several interfaces; action selects the handler, target is the object it
// works on.
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : ActivityResultCallback<Any?>,
    s.a,
    a_2.d,
    i.a,
    SynchronizationGuard.CriticalSection<Any?>,
    BreadcrumbSource,
    Continuation<Any?, Any?>,
    com.vungle.ads.internal.e.b,
    OnUserEarnedRewardListener,
    SwipeRefreshLayout.OnRefreshListener,
    InputConnectionCompat.OnCommitContentListener {

    /**
     * Ignores action; target must be an l, otherwise the cast throws when the extractor is
     * requested.
     */
    override fun createProgressiveMediaExtractor(): s =
        u.a.b(target as l)

    /**
     * Passes the value through to target unchanged; action is not consulted here.
     */
    override fun timeUsToTargetTime(value: Long): Long =
        (target as p).a(value)

    /**
     * Codes 5 and 6 are matched explicitly; every other value of action falls through to
     * WorkInitializer, so an unexpected code is not rejected and only fails if target is of another
     * type.
     */
    override fun execute(): Any? = when (action) {
        // Whatever each call returns is handed back as the result of the guarded section.
        5 -> (target as EventStore).cleanUp()
        6 -> Uploader.i(target as Uploader)
        else -> WorkInitializer.a(target as WorkInitializer)
    }

    /**
     * Both target and token are cast, so a token of any type other than k fails at this point.
     */
    override fun releaseOutputBuffer(token: i) {
        (target as d_2).a(token as k)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(output: Any?) {
        // Codes not listed here all reach the else branch, which casts target to
        // SearchResultNoneActivity; any other pairing of action and target throws ClassCastException
        // at result time.
        when (action) {
            // Code 0 treats target as a plain function and forwards output unchanged, so a caller
            // can supply an arbitrary lambda as the handler.
            0 -> (target as (Any?) -> Unit)(output)
            12 -> {
                val activity = target as CommentModifyActivity
                val list = output as List<*>
                // The cast to List<Uri> is unchecked, so a list holding other element types passes
                // here and fails only where an element is later read as a Uri.
                activity.viewModel.addImageUris(list as List<Uri>)
            }
            13 -> {
                val activity = target as ImagePagerActivity
                // output is ignored: the download starts whatever the launcher returned.
                activity.downloadImage()
            }
            14 -> {
                val activity = target as ArticleListActivity
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForWriteActivity, result code : ")))
                // -1 is Activity.RESULT_OK; any other code, including cancellation, skips both the
                // reload and the review prompt.
                if (result.resultCode == -1) {
                    activity.viewModel.reload(false)
                    val stringExtra = result.data?.getStringExtra("bbsid")
                    if (stringExtra != null) {
                        // Example: a result with bbsid "cheat_fan" for a user not yet asked
                        // reloads the list, marks the review as asked and requests the flow;
                        // "cheat_thankyou" does the same, and any other id only reloads.
                        if ((stringExtra == "cheat_thankyou" || stringExtra == "cheat_fan") &&
                            activity.viewModel.userRepository.reviewNotAsked()
                        ) {
                            // The review is marked as asked before the flow is requested, so a
                            // later qualifying result never prompts again, even if this request
                            // does not complete.
                            activity.viewModel.userRepository.reviewAsked()
                            val manager: ReviewManager = ReviewManagerFactory.create(activity)
                            val task = manager.requestReviewFlow()
                            task.addOnCompleteListener(ReviewDialogListener(activity, manager, null))
                        }
                    }
                }
            }
            15 -> {
                val fragment = target as CommunityFeedFragment
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForWriteActivity, result code : ")))
                // Same flow as code 14, but the list belongs to a fragment, so the review manager
                // needs an activity taken from the fragment's context.
                if (result.resultCode == -1) {
                    fragment.viewModel.reload(false)
                    val stringExtra = result.data?.getStringExtra("bbsid")
                    if (stringExtra != null) {
                        if ((stringExtra == "cheat_thankyou" || stringExtra == "cheat_fan") &&
                            fragment.viewModel.userRepository.reviewNotAsked()
                        ) {
                            fragment.viewModel.userRepository.reviewAsked()
                            // The asked flag is already recorded at this point, so with a null
                            // context nothing is shown and no later result prompts again.
                            val context = fragment.context
                            if (context != null) {
                                val baseActivity = context as BaseActivity
                                val manager: ReviewManager = ReviewManagerFactory.create(baseActivity)
                                val task = manager.requestReviewFlow()
                                task.addOnCompleteListener(ReviewDialogListener(baseActivity, manager, null))
                            }
                        }
                    }
                }
            }
            16 -> {
                val activity = target as CatchWrite2Activity
                val list = output as List<*>
                // Same unchecked list conversion as code 12.
                activity.viewModel.addImageUris(list as List<Uri>)
            }
            17 -> {
                val activity = target as ArticleWriteActivity
                // output is ignored; the activity and the two actions built on it go to
                // BaseActivity.checkLoginThen.
                BaseActivity.checkLoginThen(activity, PickMediaAction(activity), LaunchIntentAction(activity))
            }
            18 -> {
                val activity = target as ContactSelectActivity
                // The permission state is re-read through PermissionHelper rather than taken from
                // output, so contacts load only if the check passes now.
                if (PermissionHelper.hasPermission(2, activity, true)) {
                    activity.loadContacts()
                }
            }
            19 -> {
                val activity = target as DeleteReqWriteActivity
                // Runs regardless of output.
                activity.onAttachClick()
            }
            20 -> {
                val activity = target as ServiceSettingsActivity
                if (PermissionHelper.hasPermission(1, activity, true)) {
                    // Capture mode is switched on in the view model before the service starts, and
                    // both happen only when the permission check passes.
                    activity.viewModel.setCaptureSearchMode(true)
                    activity.startService(Intent(activity, CaptureVisionService::class.java))
                }
            }
            21 -> {
                val activity = target as PermissionAgreeActivity
                if (PermissionHelper.hasPermission(10, activity, true)) {
                    Timber.d("startForFraudPermission has now been granted. Showing preview.")
                    // As with the other permission codes, output is not read; only the current
                    // permission state decides whether the agreement check runs.
                    activity.viewModel.checkAgreement(activity)
                }
            }
            22 -> {
                val fragment = target as MsgListFragment
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForMsgDetail, result code : ")))
                // Only RESULT_OK refreshes the message list.
                if (result.resultCode == -1) {
                    fragment.viewModel.refresh()
                }
            }
            23 -> {
                val fragment = target as AnsimWriteFragment
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForBankData, result code : ")))
                if (result.resultCode == -1 && result.resultCode == -1) {
                    // The chosen Institution comes back under "selectedData"; a missing intent or
                    // extra leaves the current selection untouched.
                    val parcelableExtra = result.data?.getParcelableExtra<Institution>("selectedData")
                    if (parcelableExtra != null) {
                        fragment.viewModel.selectedBank.postValue(parcelableExtra)
                    }
                }
            }
            24 -> {
                val activity = target as ProfileInfoActivity
                val result = output as ActivityResult
                val model = activity.viewModel
                run {
                    val data = result.data
                    val resultCode = result.resultCode
                    // Non-OK codes other than 64 are dropped without feedback; 64 shows the
                    // "extra.error" text, or "Unknown Error!" when that extra is absent.
                    if (resultCode != -1) {
                        if (resultCode == 64) {
                            val stringExtra = data?.getStringExtra("extra.error")
                            model.showError(stringExtra ?: "Unknown Error!")
                        }
                    } else {
                        // With RESULT_OK the returned intent has to carry a URI; the !! throws
                        // NullPointerException if the intent or its URI is null.
                        val uri = data?.data!!
                        Timber.d(SharedHelpers.appendUri("startForProfileImageResult uri : ", uri))
                        val single = model.repository.fetchProfilePhoto(uri)
                        val onSuccess = ProfileInfoPhotoUploadConsumer(model)
                        val onError = ProfileInfoFailureConsumer(model)
                        // The upload result goes to the two consumers; the loading event is posted
                        // only after the subscription is made.
                        single.subscribe(onSuccess, onError)
                        model.loadingEvent.postValue(Event(true))
                    }
                }
            }
            25 -> {
                val fragment = target as FraudReg1Fragment
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForGoodsTypeSelect, result code : ")))
                if (result.resultCode == -1 && result.resultCode == -1) {
                    val parcelableExtra =
                        result.data?.getParcelableExtra<SpinnerModel.FraudRegItem>("selectedData")
                    if (parcelableExtra != null) {
                        // Only the item's title is kept, not the item itself.
                        fragment.viewModel.cheatItemText.value = parcelableExtra.title
                    }
                }
            }
            26 -> {
                val fragment = target as FraudReg2Fragment
                val result = output as ActivityResult
                Timber.d(ResultHelpers.appendResultCode(result, StringBuilder("startForCryptoData, result code : ")))
                if (result.resultCode == -1 && result.resultCode == -1) {
                    val parcelableExtra = result.data?.getParcelableExtra<CurrencyContent>("selectedData")
                    if (parcelableExtra != null) {
                        // Same selectedData pattern as code 23, here with a CurrencyContent.
                        fragment.viewModel.selectedOption.postValue(parcelableExtra)
                    }
                }
            }
            27 -> {
                val fragment = target as FraudReg3Fragment
                // output is ignored; the fragment starts its image pick.
                fragment.requestImagePick()
            }
            else -> {
                var gradeInfo: GradeInfo? = null
                val activity: SearchResultActivity = target as SearchResultNoneActivity
                val result = output as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // gradeInfo stays null unless RESULT_OK came with an intent carrying the
                        // "gradeInfo" extra, and in that case nothing is posted.
                        gradeInfo = data.getParcelableExtra<GradeInfo>("gradeInfo")
                    }
                    Timber.d("after delete grade info : $gradeInfo")
                    if (gradeInfo != null) {
                        val liveData: MutableLiveData<SearchContent> = activity.viewModel.resultLiveData
                        val value = liveData.value
                        // The current SearchContent is updated in place and reposted so observers
                        // see the new grade; if the LiveData holds null, null is posted again.
                        value?.gradeInfo = gradeInfo
                        liveData.postValue(value)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? =
        Utils.b(target as TaskCompletionSource<Any?>, task)

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Hands the committed content to the view, as InputConnectionCompat's own listener does.
        // Content whose read permission cannot be granted is refused.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            // requestPermission can throw when the grant cannot be made; the failure becomes a
            // false return, so the input method sees the content as not accepted.
            runCatching { inputContentInfo.requestPermission() }.onFailure { return false }
        }
        // The content URI becomes a single-item ClipData labelled by the content's description,
        // and the payload is tagged as coming from an input method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        // performReceiveContent returns the part left unconsumed; null means the view took
        // everything, which is reported as true.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun onImpression(view: View) {
        // Ignores action; target and the impression view go to v.a.
        v.a(target as v, view)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        // Ignores action; target and the handler go to AnalyticsDeferredProxy.c.
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, handler)
    }

    /**
     * Pull-to-refresh reloads the article; action is not consulted.
     */
    override fun onRefresh() {
        (target as FraudUrlDetailActivity).viewModel.loadArticle()
    }

    /**
     * Only sets the flag; the reward's amount and type are not read.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardAdController).rewardEarned = true
    }
}
