/*
 * Binds the article detail screen's views to an ArticleDetailViewModel, an ArticleDetailActivity
 * and a BoardContent article, and sends the screen's clicks back to the activity. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings later takes and clears those
 * bits under a lock, recomputes only the view groups whose masks they hit, and then rebinds the
 * two included layouts. Five ClickCallback instances share one dispatcher keyed by source id. It
 * leads to comment submission, a writer profile bottom sheet, opening the article's link and two
 * LinkRouter destinations. Each of those handlers reads mActivity at click time and does nothing
 * while no activity is set.
 */
package kr.co.allabex.allabex.databinding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.BR
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.data.model.AttachedImgItem
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import kr.co.allabex.allabex.ui.community.detail.article.WriteErrorConsumer as CommentSubmitErrorConsumer
import kr.co.allabex.allabex.ui.community.detail.article.WriteCommentConsumer as CommentSubmitSuccessConsumer
import kr.co.allabex.allabex.ui.community.detail.article.DialogDismissListener as DialogClickListener
import kr.co.allabex.allabex.ui.community.detail.article.ArticleOptionClickListener as ProfileSheetClickListener
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

/**
 * Receives the views found by mapBindings in os, indexed by the slots declared in sIncludes and
 * sViewsWithIds, and hands them to the superclass with their types. Slots 20 and 21 are bound only
 * when present, so those two superclass bindings may be null.
 */
class ActivityArticleDetailBinding private constructor(component: DataBindingComponent?, view: View,
    os: Array<Any?>
) :
    ArticleDetailActivityBinding(component, view, os[34] as View, os[35] as LinearLayout,
    os[22] as ItemTextBinding, os[23] as LayoutArticleInfoDetailNoticeBinding, os[18] as ImageView, os[19] as ImageView,
    os[41] as EditText, os[36] as LinearLayout, if (os[20] != null) SimpleLinearBinding.bind(os[20] as View) else null, if (os[21] != null) ReconnectLayoutBinding.bind(os[21] as View) else null, os[10] as ImageView,
    os[5] as ImageView, os[4] as RelativeLayout, os[17] as LinearLayout, os[14] as LinearLayout,
    os[37] as LinearLayout, os[12] as RelativeLayout, os[27] as LinearLayout,
    os[3] as RelativeLayout, os[26] as NestedScrollView, os[38] as RecyclerView,
    os[31] as RecyclerView, os[25] as SwipeRefreshLayout, os[24] as Toolbar, os[11] as TextView,
    os[29] as TextView, os[9] as TextView, os[6] as TextView, os[28] as TextView,
    os[30] as WebView, os[32] as WebView), ClickCallback.ClickCallbackListener {

    /**
     * Created lazily by executeBindings and reused on later passes, so the like button keeps one
     * listener instance whose activity is simply updated.
     */
    var imgAttachClickListener: ImgAttachClickListener? = null

    /**
     * Bit set of pending changes: 0x1 and 0x2 for the two included layouts, 0x4 view model, 0x8
     * activity, 0x10 article, 0x20 full invalidation. The invalidateAll call in init replaces the
     * starting -1 with 0x20.
     */
    var dirtyFlags: Long = -1

    /**
     * Views taken from os[13], os[15], os[16], os[7] and os[8] are kept here for executeBindings,
     * which writes the link, info and content texts and the guide and thank-you listeners to them.
     */
    val txtLink: TextView
    val layoutGuide: LinearLayout

    val layoutThankYou: LinearLayout
    val txtInfo: TextView
    val txtContent: TextView

    /**
     * Each ClickCallback is built with this binding and a source id, and _internalCallbackOnClick
     * matches ids 1 to 5 to the handler methods. executeBindings attaches these callbacks to views
     * only on a full invalidation.
     */
    val submitCommentListener: ClickCallback?

    val moreOptionsListener: ClickCallback?

    val linkClickListener: ClickCallback?

    val guideClickListener: ClickCallback?

    val thankYouClickListener: ClickCallback?


    init {
        // Marks the two included layouts as contained in this binding; this class also
        // invalidates, checks and executes their bindings alongside its own.
        setContainedBinding(commentBar)
        setContainedBinding(bottomBar)
        // mapBindings locates binding views through tags, so each mapped view's tag is reset to
        // null once the view has been assigned.
        likeButton.tag = null
        shareButton.tag = null
        backButton.tag = null
        moreButton.tag = null
        headerLayout.tag = null
        contentLayout.tag = null
        writerLayout.tag = null
        replyLayout.tag = null
        imageLayout.tag = null
        (os[0] as CoordinatorLayout).tag = null
        (os[1] as RelativeLayout).tag = null
        this.txtLink = os[13] as TextView
        this.txtLink.tag = null
        this.layoutGuide = os[15] as LinearLayout
        this.layoutGuide.tag = null
        this.layoutThankYou = os[16] as LinearLayout
        this.layoutThankYou.tag = null
        (os[2] as LinearLayout).tag = null
        this.txtInfo = os[7] as TextView
        this.txtInfo.tag = null
        this.txtContent = os[8] as TextView
        this.txtContent.tag = null
        titleText.tag = null
        writerText.tag = null
        countText.tag = null
        // Attaches this binding to the root view so the view can later be resolved back to it.
        setRootTag(view)
        // listeners
        submitCommentListener = ClickCallback(this, 5)
        // The ids given here, 5 above and 1 to 4 below, are the branches of
        // _internalCallbackOnClick and must stay in step with it.
        moreOptionsListener = ClickCallback(this, 1)
        linkClickListener = ClickCallback(this, 2)
        guideClickListener = ClickCallback(this, 3)
        thankYouClickListener = ClickCallback(this, 4)
        // Sets only the 0x20 bit and schedules the first bind, so every view group and listener is
        // written on the first executeBindings.
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings walks the inflated view tree into a 42-slot array, using the
     * include and id tables from the companion object.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, mapBindings(component, view, 42, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x20, which every mask in executeBindings
                // includes.
                dirtyFlags = 0x20L
        }
        // The included layouts are invalidated too, so their own pending state follows this one.
        commentBar.invalidateAll()
        bottomBar.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits; the
     * lock covers only the read of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (commentBar.hasPendingBindings()) {
            return true
        }
        if (bottomBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Dispatches by variable id: 20 is the view model, 19 the activity and 2 the article, matching
     * the ids each setter passes to notifyPropertyChanged. Any other id returns false so the
     * caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            20 -> {
                setViewModel(variable as ArticleDetailViewModel?)
            }
            19 -> {
                setActivity(variable as ArticleDetailActivity?)
            }
            2 -> {
                setArticle(variable as BoardContent?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Stores the view model and sets bit 0x4, which the next executeBindings tests through mask
     * 0x24.
     */
    override fun setViewModel(ViewModel: ArticleDetailViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Bit 0x8 feeds mask 0x28, which rebinds only the like button listener.
     */
    override fun setActivity(Activity: ArticleDetailActivity?) {
        this.mActivity = Activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Bit 0x10 feeds mask 0x30, which covers the comment bar subtitle, the bottom bar text and the
     * content text.
     */
    override fun setArticle(Article: BoardContent?) {
        this.mArticle = Article
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Local field 0 is the ItemTextBinding include and 1 the notice include; returning true tells
     * the caller the change dirtied this binding.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIncludedInfoDetail(`object` as ItemTextBinding?, fieldId)
            1 -> return onChangeIncludedInfoNotice(`object` as LayoutArticleInfoDetailNoticeBinding?, fieldId)
        }
        return false
    }
    /**
     * Only a whole-object change (BR._all) counts here; any other field id leaves the flags
     * untouched and returns false.
     */
    private fun onChangeIncludedInfoDetail(IncludedInfoDetail: ItemTextBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * The same rule applies to the notice include, which sets bit 0x2.
     */
    private fun onChangeIncludedInfoNotice(IncludedInfoNotice: LayoutArticleInfoDetailNoticeBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * The owner is copied to both included bindings as well as being set on this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        commentBar.lifecycleOwner = lifecycleOwner
        bottomBar.lifecycleOwner = lifecycleOwner
    }

    public override fun executeBindings() {
        // Takes a snapshot of the bits and clears them inside the lock. A setter that runs while
        // binding is in progress then sets a fresh bit and triggers a later pass, so its change is
        // not lost.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.mViewModel
        val activity = this.mActivity
        val article = this.mArticle
        // Worked example: after init, flags is 0x20, so 0x24, 0x28 and 0x30 all match and
        // everything binds. A later setArticle alone gives 0x10, so only articleFlags is non-zero
        // and the view model and activity sections are skipped.
        val viewModelFlags = flags and 0x24L
        var infoDetailText: String? = null
        var labelText: String? = null
        var nickname: String? = null
        // These defaults remain when the view model is null but its bit is set: 0, which is
        // View.VISIBLE, and null texts. Those defaults are still written to the views below.
        var catchButtonsVisibility = 0
        var memberLabel: String? = null
        var profileVisibility = 0
        var memberPhoto: String? = null
        var noticeVisibility = 0
        var linkVisibility = 0
        var labelVisibility = 0
        var chatVisibility = 0
        var detailVisibility = 0
        var linkUrl: String? = null
        var memberInfo: String? = null
        // Visibilities come from getMenuVisibility keyed by layout id. Writer fields are read from
        // the current articleDetailLive value, and each one falls back when no article or writer
        // is loaded.
        if (viewModelFlags != 0L && viewModel != null) {
            chatVisibility = viewModel.getMenuVisibility(R.id.img_chat)
            noticeVisibility = viewModel.getMenuVisibility(R.id.article_info_detail_notice)
            memberInfo = (viewModel.articleDetailLive.value as BoardContent?)?.writerInfo?.memberMsg
            labelVisibility = viewModel.getMenuVisibility(R.id.txt_label)
            memberPhoto = (viewModel.articleDetailLive.value as BoardContent?)?.writerInfo?.memberPhoto
            profileVisibility = viewModel.getMenuVisibility(R.id.layout_profile)
            labelText = viewModel.tagName
            val labelWriter = (viewModel.articleDetailLive.value as BoardContent?)?.writerInfo
            // The label and nickname fall back to an empty string when there is no writer, while
            // memberInfo and memberPhoto stay null.
            memberLabel = if (labelWriter != null) labelWriter.memberTypeLabel else ""
            catchButtonsVisibility = viewModel.getMenuVisibility(R.id.layout_catch_buttons)
            linkVisibility = viewModel.getMenuVisibility(R.id.layout_link)
            val addData = (viewModel.articleDetailLive.value as BoardContent?)?.addData ?: ""
            linkUrl = URLUtil.guessUrl(addData)
            detailVisibility = viewModel.getMenuVisibility(R.id.article_info_detail)
            val nicknameWriter = (viewModel.articleDetailLive.value as BoardContent?)?.writerInfo
            nickname = if (nicknameWriter != null) nicknameWriter.memberName else ""
            infoDetailText = viewModel.messageAlias.value as String? ?: ""
        }
        val activityFlags = flags and 0x28L
        var imgAttachListener: ImgAttachClickListener? = null
        if (activityFlags != 0L && activity != null) {
            // Reuses the cached listener, or creates and stores one, then points it at the current
            // activity.
            imgAttachListener = imgAttachClickListener ?: ImgAttachClickListener().also { imgAttachClickListener = it }
            imgAttachListener.activity = activity
        }
        val articleFlags = flags and 0x30L
        var formattedDate: String? = null
        var contentText: String? = null
        var noticeText: String? = null
        if (articleFlags != 0L && article != null) {
            formattedDate = article.formattedDate
            contentText = article.hitText
            noticeText = article.writtenLabel
        }
        // Views are written only for the sections whose bits were set, so unchanged sections keep
        // their earlier values.
        if (viewModelFlags != 0L) {
            commentBar.root.visibility = detailVisibility
            commentBar.setTitle(infoDetailText)
            bottomBar.root.visibility = noticeVisibility
            backButton.visibility = chatVisibility
            // The writer photo is loaded into moreButton through the loadCircleProfile adapter
            // from ViewBindingAdapters.
            with(ViewBindingAdapters) { moreButton.loadCircleProfile(memberPhoto, null) }
            // contentLayout and writerLayout share one visibility; replyLayout uses the link
            // visibility and also gets the link click listener further down.
            contentLayout.visibility = catchButtonsVisibility
            writerLayout.visibility = catchButtonsVisibility
            replyLayout.visibility = linkVisibility
            imageLayout.visibility = profileVisibility
            TextViewBindingAdapter.setText(txtLink, linkUrl)
            TextViewBindingAdapter.setText(txtInfo, memberInfo)
            TextViewBindingAdapter.setText(titleText, labelText)
            titleText.visibility = labelVisibility
            TextViewBindingAdapter.setText(writerText, memberLabel)
            TextViewBindingAdapter.setText(countText, nickname)
        }
        if (articleFlags != 0L) {
            commentBar.setSubtitle(formattedDate)
            bottomBar.setText(noticeText)
            TextViewBindingAdapter.setText(txtContent, contentText)
        }
        if (activityFlags != 0L) {
            likeButton.setOnClickListener(imgAttachListener)
        }
        // The callbacks for ids 1 to 5 are fixed for the binding's lifetime, so they are attached
        // only on a full invalidation.
        if ((flags and 0x20L) != 0L) {
            shareButton.setOnClickListener(submitCommentListener)
            headerLayout.setOnClickListener(moreOptionsListener)
            replyLayout.setOnClickListener(linkClickListener)
            layoutGuide.setOnClickListener(guideClickListener)
            layoutThankYou.setOnClickListener(thankYouClickListener)
        }
        // The included bindings run their own pending work after this binding has pushed titles
        // and texts into them.
        executeBindingsOn(commentBar)
        executeBindingsOn(bottomBar)
    }

    // Listener Stub Implementations
    class ImgAttachClickListener : View.OnClickListener{
        /**
         * Must be set before a click arrives; executeBindings assigns it whenever the activity
         * section binds with a non-null activity.
         */
        var activity: ArticleDetailActivity? = null

        /**
         * Forwards the clicked view to the activity's image attach handler.
         */
        override fun onClick(arg0: View) {
            activity!!.btnImgAttachOnClick(arg0)
        }
     }

    // callbacks
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Source ids come from the ClickCallback instances created in init; an id outside 1 to 5
        // does nothing.
        when (sourceId) {
            1 -> {
                showProfileSheet()
            }
            2 -> {
                btnTxtLinkClick()
            }
            3 -> {
                btnGuide()
            }
            4 -> {
                btnThankYou()
            }
            5 -> {
                btnCommentSubmit()
            }
        }
    }

    /**
     * Submits a comment for the current article. A logged-out user gets the login dialog, and
     * empty input or an unloaded article ends the call with no message. Otherwise a progress
     * dialog appears and the repository request is subscribed with success and error consumers
     * built from the view model.
     */
    private fun btnCommentSubmit() {
        val activity = this.mActivity
        activity?.let { activity->
            if (!activity.viewModel.tokenRepository.isLoggedIn()) {
                activity.showLoginRequiredDialog()
            }else{
                // 로그인 되어있을 경우에
                val viewModel = activity.viewModel
                // The text is read straight from the activity's binding, and only an empty string
                // is rejected here.
                val strComment = activity.binding!!.commentInput.text.toString()
                if (strComment.isNotEmpty()) {
                    val article = viewModel.articleDetailLive.value as BoardContent?
                    if (article != null) {
                        // The user cannot dismiss this progress dialog while the request runs.
                        viewModel.showProgress(ProgressDialogModel(msg = "\ub313\uae00 \ub4f1\ub85d \uc911\uc785\ub2c8\ub2e4.", isCancelable = false))
                        // sub boards of the cheat board post their comments to "cheat"
                        val boardType = when (article.bbsId) {
                            "cheat_game", "fraud_crypto", "nomanners", "cheat" -> "cheat"
                            else -> article.bbsId
                        }
                        // Each attached item adds its uri and its imgUid only when they are
                        // non-null, so the two lists can differ in length; imgUid is narrowed with
                        // toInt.
                        val uriList = ArrayList<Uri>()
                        val imgUidList = ArrayList<Int>()
                        val attachedImgs = viewModel.attachedItems.value as ArrayList<AttachedImgItem>?
                        if (attachedImgs != null) {
                            for (item in attachedImgs) {
                                val uri = item.uri
                                if (uri != null) {
                                    uriList.add(uri)
                                }
                                val imgUid = item.imgUid
                                if (imgUid != null) {
                                    imgUidList.add(imgUid.toInt())
                                }
                            }
                        }
                        // A missing article uid or writer uid is sent as -1; for example, an
                        // article without writerInfo posts with memberUid -1.
                        val articleUid = article.uid ?: -1
                        val memberUid = article.writerInfo?.memberUid ?: -1
                        // bbsId "nomanners" is sent as "cheat", and a null bbsId passes through
                        // the when unchanged and becomes an empty string through orEmpty. The
                        // constant -1 goes in the position after the image uid list.
                        val single = viewModel.commentRepository.fetchCommentWrite(boardType.orEmpty(), articleUid, memberUid, strComment, imgUidList, -1, uriList)
                        // Subscribing starts the request, and its outcome is handled by the two
                        // consumers built on the view model.
                        single.subscribe(CommentSubmitSuccessConsumer(viewModel), CommentSubmitErrorConsumer(viewModel))
                    }
                }
            }
        }
    }

    /**
     * Shows the writer's profile bottom sheet. Logged-out users get the login dialog and the
     * article owner gets nothing; anyone else sees the writer's photo, name and block controls.
     */
    private fun showProfileSheet() {
        val activity = this.mActivity
        if (activity != null) {
            if (!activity.viewModel.tokenRepository.isLoggedIn()) {
                activity.showLoginRequiredDialog()
            }
            else if(!activity.viewModel.isOwner()){
                val dialog = BottomSheetDialog(activity,
                    R.style.CheatBottomSheetDialogTheme
                )
                val sheetBinding: DialogBlueProfileChatBinding = DialogBlueProfileChatBinding.inflate(activity.layoutInflater)
                dialog.setContentView(sheetBinding.rootView)
                dialog.setCanceledOnTouchOutside(true)

                // The writer photo is circle-cropped, with the default profile drawable shown
                // while loading and when loading fails.
                val options: RequestOptions = RequestOptions().circleCrop()
                    .error(R.drawable.ic_default_profile)
                    .placeholder(R.drawable.ic_default_profile)
                val writerPhoto = (activity.viewModel.articleDetailLive.value as BoardContent?)?.writerInfo?.memberPhoto
                Glide.with(activity).load(writerPhoto).apply(options).into(sheetBinding.profileImage)

                sheetBinding.nameText.text = (activity.viewModel.articleDetailLive.value as BoardContent?)?.writerInfo?.memberName

                // Only an explicit true counts as blocked, so a missing writer or a null flag
                // shows the normal layout.
                val blocked = (activity.viewModel.articleDetailLive.value as BoardContent?)?.writerInfo?.isBlockedUser == true
                val layoutNormal: View = sheetBinding.chatButtonLayout
                val layoutBlocked: View = sheetBinding.blockedUserText
                val btnBlock: View = sheetBinding.btnBlock
                val btnUnblock: View = sheetBinding.btnUnblock
                // The blocked state swaps the two layouts and the block/unblock buttons.
                // ProfileSheetClickListener gets 0 for block and 1 for unblock; cancel and chat
                // are wired only in the normal state.
                if (blocked) {
                    layoutNormal.visibility = View.GONE
                    layoutBlocked.visibility = View.VISIBLE
                    btnBlock.visibility = View.GONE
                    btnUnblock.visibility = View.VISIBLE
                    btnUnblock.setOnClickListener(ProfileSheetClickListener(activity, dialog, 1))
                } else {
                    layoutBlocked.visibility = View.GONE
                    layoutNormal.visibility = View.VISIBLE
                    btnUnblock.visibility = View.GONE
                    btnBlock.visibility = View.VISIBLE
                    sheetBinding.btnLeft.setOnClickListener(DialogClickListener(dialog, 0))
                    sheetBinding.btnRight.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(4, activity, dialog))
                    btnBlock.setOnClickListener(ProfileSheetClickListener(activity, dialog, 0))
                }
                // The report button is wired in both states, before the dialog is shown.
                sheetBinding.btnReport.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener(12, activity, dialog))
                dialog.show()
            }
        }
    }

    /**
     * Opens the article's addData as a link in whatever app handles ACTION_VIEW. If no app handles
     * it, the exception is logged and a warning toast is shown.
     */
    private fun btnTxtLinkClick() {
        val activity = this.mActivity
        if (activity != null) {
            try {
                // Uses the same guessUrl conversion as executeBindings, so the link that opens
                // matches the text shown in txtLink.
                val urlString = URLUtil.guessUrl((activity.viewModel.articleDetailLive.value as BoardContent?)?.addData ?: "")
                val urlLink = Uri.parse(urlString)
                // Implicit intent with ACTION_VIEW action
                val openLink = Intent(Intent.ACTION_VIEW, urlLink)
                activity.startActivity(openLink)
            }catch (e: ActivityNotFoundException){
                Timber.e(e)
                activity.showToastRes(R.string.warn_invalid_link)
            }
        }
    }

    /**
     * Hands a fixed link key to LinkRouter for the thank-you destination; nothing happens while
     * mActivity is null.
     */
    private fun btnThankYou() {
        mActivity?.let { LinkRouter.instance.handleClick(it, linkHref = "cheat_thankyou_complete") }
    }

    /**
     * Same pattern as btnThankYou, with the guide link key.
     */
    private fun btnGuide() {
        mActivity?.let { LinkRouter.instance.handleClick(it, linkHref = "cheatGuideTotal") }
    }

    companion object {
        /**
         * Declares that the LinearLayout at slot 2 holds two includes, placed at slots 22 and 23
         * with their layout resources, out of 42 slots in total.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(42).apply {
            setIncludes(2, arrayOf("layout_article_info_detail","layout_article_info_detail_notice"), intArrayOf(22, 23), intArrayOf(
                R.layout.layout_article_info_detail,
                R.layout.layout_article_info_detail_notice
            ))
        }

        /**
         * Maps view ids to array slots between 20 and 41 so mapBindings can place views that have
         * an id but no binding expression.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.http_page_loading_layout, 20)
            put(R.id.http_page_reconnection_layout, 21)
            put(R.id.toolbar, 24)
            put(R.id.swipe_refresh_layout, 25)
            put(R.id.nestedScrollView, 26)
            put(R.id.layout_main, 27)
            put(R.id.txt_title, 28)
            put(R.id.txt_main, 29)
            put(R.id.webview_main, 30)
            put(R.id.recyclerViewPhoto, 31)
            put(R.id.webview_youtube, 32)
            put(R.id.img_link, 33)
            put(R.id.adViewDivider, 34)
            put(R.id.adViewLayout, 35)
            put(R.id.fragment_comment, 36)
            put(R.id.layout_comment, 37)
            put(R.id.recyclerView, 38)
            put(R.id.layout_img_comment, 39)
            put(R.id.img_oneline, 40)
            put(R.id.edit_comment, 41)
        }
    }
}
