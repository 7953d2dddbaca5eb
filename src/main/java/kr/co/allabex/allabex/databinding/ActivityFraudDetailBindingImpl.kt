package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.NumberFormat
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.search.fraudDetail.BottomSheetClickListener
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailErrorConsumer
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel
import kr.co.allabex.allabex.ui.search.fraudDetail.WriteCommentConsumer
import kr.co.allabex.allabex.ui.community.detail.article.DialogDismissListener
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.DateFormatUtils
import timber.log.Timber

/**
 * Data binding for the fraud detail screen. Dirty bit 1 means the view model changed, bit 2 the
 * activity changed, and bit 4 asks for a full rebind.
 */
class ActivityFraudDetailBindingImpl : FraudDetailBinding, ClickCallback.Listener {
	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray?

		init {
			// Views found by id rather than by binding tag fill slots 49 to 67 of the 68-slot
			// bindings array. mapBindings fills the remaining slots from the layout's own binding
			// tags.
			val nullable: SparseIntArray? = SparseIntArray()
			nullable!!.put(R.id.http_page_loading_layout, 49)
			nullable.put(R.id.http_page_reconnection_layout, 50)
			nullable.put(R.id.http_page_no_search_layout, 51)
			nullable.put(R.id.toolbar, 52)
			nullable.put(R.id.nestedScrollView, 53)
			nullable.put(R.id.img_fraud_type, 54)
			nullable.put(R.id.line_notice, 55)
			nullable.put(R.id.img_notice, 56)
			nullable.put(R.id.layout_main, 57)
			nullable.put(R.id.txt_main, 58)
			nullable.put(R.id.recyclerView, 59)
			nullable.put(R.id.img_writer_profile, 60)
			nullable.put(R.id.layout_writer_info, 61)
			nullable.put(R.id.fragment_comment, 62)
			nullable.put(R.id.layout_comment, 63)
			nullable.put(R.id.recyclerViewAttached, 64)
			nullable.put(R.id.layout_img_comment, 65)
			nullable.put(R.id.img_oneline, 66)
			nullable.put(R.id.edit_comment, 67)
			sViewsWithIds = nullable
		}
	}

	var mAttachClickListener: AttachClickListener? = null
	var mDirtyFlags: Long

	@JvmField
	val txtDetailNo: TextView
	@JvmField
	val layoutDetailNo: LinearLayout
	@JvmField
	val txtPrepaidPhones: TextView
	@JvmField
	val layoutPrepaidPhones: LinearLayout
	@JvmField
	val txtSummary: TextView
	@JvmField
	val layoutSummary: LinearLayout
	@JvmField
	val txtAccountHolder: TextView
	@JvmField
	val layoutAccountHolder: LinearLayout
	@JvmField
	val txtPhoneNumber: TextView
	@JvmField
	val txtBankName: TextView
	@JvmField
	val txtTitle: TextView
	@JvmField
	val layoutTitle: LinearLayout
	@JvmField
	val txtTransferAmount: TextView
	@JvmField
	val txtCaseStatus: TextView
	@JvmField
	val layoutCaseStatus: LinearLayout
	@JvmField
	val txtCaseType: TextView
	@JvmField
	val layoutCaseType: LinearLayout
	@JvmField
	val txtDate: TextView
	@JvmField
	val layoutDate: LinearLayout
	@JvmField
	val txtExtra: TextView
	@JvmField
	val layoutContent: LinearLayout
	@JvmField
	val layoutPointSection: RelativeLayout
	@JvmField
	val txtHeaderStatus: TextView
	@JvmField
	val layoutHeader: LinearLayout
	@JvmField
	val txtDescription: TextView
	@JvmField
	val layoutDescription: LinearLayout
	@JvmField
	val txtSecondaryInfo: TextView
	@JvmField
	val layoutSecondaryInfo: LinearLayout
	@JvmField
	val txtMoney: TextView
	@JvmField
	val viewDivider: TextView
	@JvmField
	val layoutWriterInfo: LinearLayout
	@JvmField
	val layoutAttachment: LinearLayout
	@JvmField
	val txtAttachCount: TextView
	@JvmField
	val layoutAttachCount: LinearLayout
	@JvmField
	val txtWriterName: TextView
	@JvmField
	val txtInfoLine: TextView
	@JvmField
	val layoutCommentInfo: LinearLayout
	@JvmField
	val txtCountDetail: TextView
	@JvmField
	val layoutCountDetail: LinearLayout
	@JvmField
	val txtComment: TextView
	@JvmField
	val layoutComment: LinearLayout

	@JvmField
	val mCommentSubmitCallback: ClickCallback?
	@JvmField
	val mAttachCallback: ClickCallback?
	@JvmField
	val mDeniedCallback: ClickCallback?
	@JvmField
	val mPointDialogCallback: ClickCallback?

	constructor(view: View, dataBindingComponent: DataBindingComponent?)
		: this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 68, null, sViewsWithIds))

	/**
	 * Each slot index must match the one mapBindings assigned, or the casts below fail at
	 * inflation. The include in slot 51 is bound, but only the slot 49 result reaches the
	 * superclass.
	 */
	private constructor(dataBindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
		: super(dataBindingComponent, root,
			bindings[47] as ImageView,
			bindings[45] as LinearLayout,
			bindings[46] as LinearLayout,
			bindings[48] as ImageView,
			bindings[40] as TextView,
			bindings[67] as EditText,
			bindings[62] as LinearLayout,
			// the no-search include is bound as well, but its binding is not kept
			bindings[49]?.let { SimpleLinearBinding.bind(it as View) }
				.also { bindings[51]?.let { NoSearchLayoutBinding.bind(it as View) } },
			bindings[50]?.let { ReconnectLayoutBinding.bind(it as View) },
			bindings[54] as ImageView,
			bindings[60] as ImageView,
			bindings[0] as CoordinatorLayout,
			bindings[57] as LinearLayout,
			bindings[55] as View,
			bindings[53] as NestedScrollView,
			bindings[59] as RecyclerView,
			bindings[64] as RecyclerView,
			bindings[52] as Toolbar,
			bindings[58] as TextView,
			bindings[4] as TextView)
	{
		// invalidateAll at the end replaces this with 4, which still makes the first
		// executeBindings run every branch.
		mDirtyFlags = -1L
		// These tags were only needed so mapBindings could find the views. They are cleared once
		// the views are held in fields.
		this.thumbnailImage.setTag(null as Any?)
		this.rootLayout.setTag(null as Any?)
		this.infoLayout.setTag(null as Any?)
		this.statusIcon.setTag(null as Any?)
		this.nameText.setTag(null as Any?)
		this.rootCoordinator.setTag(null as Any?)
		(bindings[1] as RelativeLayout).setTag(null as Any?)
		this.txtDetailNo = bindings[10] as TextView
		this.txtDetailNo.setTag(null as Any?)
		this.layoutDetailNo = bindings[11] as LinearLayout
		this.layoutDetailNo.setTag(null as Any?)
		this.txtPrepaidPhones = bindings[12] as TextView
		this.txtPrepaidPhones.setTag(null as Any?)
		this.layoutPrepaidPhones = bindings[13] as LinearLayout
		this.layoutPrepaidPhones.setTag(null as Any?)
		this.txtSummary = bindings[14] as TextView
		this.txtSummary.setTag(null as Any?)
		this.layoutSummary = bindings[15] as LinearLayout
		this.layoutSummary.setTag(null as Any?)
		this.txtAccountHolder = bindings[16] as TextView
		this.txtAccountHolder.setTag(null as Any?)
		this.layoutAccountHolder = bindings[17] as LinearLayout
		this.layoutAccountHolder.setTag(null as Any?)
		this.txtPhoneNumber = bindings[18] as TextView
		this.txtPhoneNumber.setTag(null as Any?)
		this.txtBankName = bindings[19] as TextView
		this.txtBankName.setTag(null as Any?)
		this.txtTitle = bindings[2] as TextView
		this.txtTitle.setTag(null as Any?)
		this.layoutTitle = bindings[20] as LinearLayout
		this.layoutTitle.setTag(null as Any?)
		this.txtTransferAmount = bindings[21] as TextView
		this.txtTransferAmount.setTag(null as Any?)
		this.txtCaseStatus = bindings[22] as TextView
		this.txtCaseStatus.setTag(null as Any?)
		this.layoutCaseStatus = bindings[23] as LinearLayout
		this.layoutCaseStatus.setTag(null as Any?)
		this.txtCaseType = bindings[24] as TextView
		this.txtCaseType.setTag(null as Any?)
		this.layoutCaseType = bindings[25] as LinearLayout
		this.layoutCaseType.setTag(null as Any?)
		this.txtDate = bindings[26] as TextView
		this.txtDate.setTag(null as Any?)
		this.layoutDate = bindings[27] as LinearLayout
		this.layoutDate.setTag(null as Any?)
		this.txtExtra = bindings[28] as TextView
		this.txtExtra.setTag(null as Any?)
		this.layoutContent = bindings[29] as LinearLayout
		this.layoutContent.setTag(null as Any?)
		this.layoutPointSection = bindings[3] as RelativeLayout
		this.layoutPointSection.setTag(null as Any?)
		this.txtHeaderStatus = bindings[30] as TextView
		this.txtHeaderStatus.setTag(null as Any?)
		this.layoutHeader = bindings[31] as LinearLayout
		this.layoutHeader.setTag(null as Any?)
		this.txtDescription = bindings[32] as TextView
		this.txtDescription.setTag(null as Any?)
		this.layoutDescription = bindings[33] as LinearLayout
		this.layoutDescription.setTag(null as Any?)
		this.txtSecondaryInfo = bindings[34] as TextView
		this.txtSecondaryInfo.setTag(null as Any?)
		this.layoutSecondaryInfo = bindings[35] as LinearLayout
		this.layoutSecondaryInfo.setTag(null as Any?)
		this.txtMoney = bindings[36] as TextView
		this.txtMoney.setTag(null as Any?)
		this.viewDivider = bindings[37] as TextView
		this.viewDivider.setTag(null as Any?)
		this.layoutWriterInfo = bindings[38] as LinearLayout
		this.layoutWriterInfo.setTag(null as Any?)
		this.layoutAttachment = bindings[39] as LinearLayout
		this.layoutAttachment.setTag(null as Any?)
		this.txtAttachCount = bindings[41] as TextView
		this.txtAttachCount.setTag(null as Any?)
		this.layoutAttachCount = bindings[42] as LinearLayout
		this.layoutAttachCount.setTag(null as Any?)
		this.txtWriterName = bindings[43] as TextView
		this.txtWriterName.setTag(null as Any?)
		this.txtInfoLine = bindings[44] as TextView
		this.txtInfoLine.setTag(null as Any?)
		this.layoutCommentInfo = bindings[5] as LinearLayout
		this.layoutCommentInfo.setTag(null as Any?)
		this.txtCountDetail = bindings[6] as TextView
		this.txtCountDetail.setTag(null as Any?)
		this.layoutCountDetail = bindings[7] as LinearLayout
		this.layoutCountDetail.setTag(null as Any?)
		this.txtComment = bindings[8] as TextView
		this.txtComment.setTag(null as Any?)
		this.layoutComment = bindings[9] as LinearLayout
		this.layoutComment.setTag(null as Any?)
		this.valueText.setTag(null as Any?)
		setRootTag(root)
		// The numbers passed here are the ids that handleClick switches on. The constructor names
		// do not decide which view a callback is attached to; executeBindings does.
		this.mCommentSubmitCallback = ClickCallback(this, 4)
		this.mAttachCallback = ClickCallback(this, 1)
		this.mDeniedCallback = ClickCallback(this, 2)
		this.mPointDialogCallback = ClickCallback(this, 3)
		invalidateAll()
	}

	/**
	 * Every branch does nothing while no activity is bound. Branches 2, 3 and 4 show the login
	 * dialog instead of acting when the user is logged out.
	 */
	override fun _internalCallbackOnClick(sourceView: Int, callbackArg_0: View?) {
		when (sourceView) {
			1 -> {
				val activity = mActivity
				if (activity != null) {
					val intent = Intent(activity, FraudVerifyActivity::class.java)
					intent.putExtra("fraudUid", activity.viewModel.fraudDetail.value?.uid)
					activity.fraudResultLauncher.launch(intent)
				}
			}
			2 -> {
				val activity = mActivity
				if (activity != null) {
					if (!activity.viewModel.tokenRepository.isLoggedIn()) {
						activity.showLoginDialog()
					} else {
						val detail = activity.viewModel.fraudDetail.value
						// A missing detail counts as not allowed, so the notice dialog is shown.
						if (detail?.allowFraudCall != true) {
							DialogHelper.showSingleButtonDialog(
								activity,
								titleRes = R.string.dialog_title_notice,
								mainTextRes = R.string.user_denied_safe_call,
								confirmTextRes = R.string.dialog_btn_ok,
								isCancelable = true
							)
						} else {
							// A null detail here counts as unpaid, which leads to the point dialog
							// rather than a direct request.
							val safeCallPaid = activity.viewModel.fraudDetail.value?.skipCallPointDialog ?: false
							if (!safeCallPaid) {
								val dialog = BottomSheetDialog(activity, R.style.CheatBottomSheetDialogTheme)
								val dialogView = LayoutInflater.from(activity)
									.inflate(R.layout.dialog_bottom_fraud_call_point, null, false)
								// missingId always holds the id being looked up next. If a lookup
								// fails, the exception below names the first absent view.
								var missingId = R.id.btn_left
								val btnLeft = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_left)
								if (btnLeft != null) {
									missingId = R.id.btn_right
									val btnRight = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_right)
									if (btnRight != null) {
										missingId = R.id.layout_bottom_two_btn
										if (ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.layout_bottom_two_btn) != null) {
											missingId = R.id.txt_add
											if (ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_add) != null) {
												missingId = R.id.txt_my_point
												val txtMyPoint = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_my_point)
												if (txtMyPoint != null) {
													missingId = R.id.txt_sub
													if (ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_sub) != null) {
														val layout = dialogView as RelativeLayout
														// If the whole formatting step throws, the outer
														// catch falls back to the unformatted point value.
														val pointText = try {
															val format = activity.getString(R.string.dialog_fraud_call_point)
															var memberPoint = activity.viewModel.userRepository.getMemberPoint().toString()
															try {
																// Grouping follows the default locale, for example
																// 12345 becomes "12,345" where a comma is the
																// separator. A value that does not parse as a Long
																// is logged and shown as is.
																memberPoint = NumberFormat.getNumberInstance().format(memberPoint.toLong())
															} catch (e: Exception) {
																Timber.e(e)
															}
															String.format(format, memberPoint)
														} catch (e: Exception) {
															val format = activity.getString(R.string.dialog_fraud_call_point)
															String.format(format, activity.viewModel.userRepository.getMemberPoint().toString())
														}
														txtMyPoint.text = pointText
														btnRight.setOnClickListener(BottomSheetClickListener(activity, dialog, 1))
														btnLeft.setOnClickListener(DialogDismissListener(dialog, 3))
														dialog.setContentView(layout)
														dialog.setCanceledOnTouchOutside(true)
														dialog.show()
														// Returning here skips both the throw below and the
														// direct safe-call request.
														return
													}
												}
											}
										}
									}
								}
								// This point is reached only when a required view is absent from
								// the inflated dialog layout.
								val resourceName = dialogView.resources.getResourceName(missingId)
								throw NullPointerException("Missing required view with ID: " + resourceName)
							}
							// Reached only when the call is already marked paid, so no point
							// dialog is needed.
							activity.viewModel.requestSafeCall(0)
						}
					}
				}
			}
			3 -> {
				val activity = mActivity
				if (activity != null) {
					if (!activity.viewModel.tokenRepository.isLoggedIn()) {
						activity.showLoginDialog()
					} else {
						val writerUid = activity.viewModel.getWriterId()
						// If the detail or its writer info is missing, an empty name is passed.
						val writerName = activity.viewModel.fraudDetail.value?.writerInfo?.memberName ?: ""
						activity.openChatRoom(writerUid, writerName)
					}
				}
			}
			4 -> {
				val activity = mActivity
				if (activity != null) {
					if (!activity.viewModel.tokenRepository.isLoggedIn()) {
						activity.showLoginDialog()
					} else {
						val model = activity.viewModel
						val comment = activity.binding!!.searchInput.text.toString()
						// An empty comment sends nothing and shows no progress dialog. A null
						// detail also sends nothing.
						if (comment.isNotEmpty()) {
							val detail = model.fraudDetail.value
							if (detail != null) {
								// these categories are all posted as "cheat" comments
								val bbsType = when (detail.bbsId) {
									"cheat_game", "fraud_crypto", "nomanners", "cheat" -> "cheat"
									else -> detail.bbsId
								}
								// Null uris and null image uids are skipped independently, so the
								// two lists can differ in length.
								val uris = ArrayList<Uri>()
								val imgUids = ArrayList<Int>()
								val attachedImgList = model.attachedItems.value
								if (attachedImgList != null) {
									for (item in attachedImgList) {
										val uri = item.uri
										if (uri != null) {
											uris.add(uri)
										}
										val imgUid = item.imgUid
										if (imgUid != null) {
											imgUids.add(imgUid.toInt())
										}
									}
								}
								// Shown before the request and not cancelable, so the user cannot
								// dismiss it while the comment is being written.
								model.showProgress(
									ProgressDialogModel(
										msg = "\ub313\uae00 \ub4f1\ub85d \uc911\uc785\ub2c8\ub2e4.",
										isCancelable = false
									)
								)
								val repository = model.commentRepository
								// -1 is passed when the detail has no fraud uid or writer uid.
								val fraudUid = detail.uid ?: -1
								val writerUid = detail.writerInfo?.memberUid ?: -1
								val single = repository.fetchCommentWrite(bbsType.orEmpty(), fraudUid, writerUid, comment, imgUids, -1, uris)
								single.subscribe(WriteCommentConsumer(model), FraudDetailErrorConsumer(model))
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 19 is the variable id that setVariable routes to this setter.
	 */
	override fun setActivity(activity: FraudDetailActivity?) {
		this.mActivity = activity
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}

	/**
	 * 20 is the variable id that setVariable routes to this setter.
	 */
	override fun setViewModel(viewModel: FraudDetailViewModel?) {
		this.mViewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 1L
		}
		notifyPropertyChanged(20)
		super.requestRebind()
	}

	public override fun executeBindings() {
		// The flags are read and cleared under the same lock that the setters use. A setter call
		// made during binding sets fresh bits for the next pass instead of being lost.
		val dirtyFlags: Long = synchronized(this) {
			val flags = mDirtyFlags
			mDirtyFlags = 0L
			flags
		}
		val viewModel = mViewModel
		val activity = mActivity
		// Bit 1 (view model) or bit 4 (full rebind) recomputes every text and visibility.
		val viewModelFlags = 5L and dirtyFlags
		var writerName: String? = null
		var subject: String? = null
		// Visibilities default to 0, which is View.VISIBLE. If the view model is null, the write
		// block below clears the texts and shows every affected view.
		var cheatDateVisibility = 0
		var cheatSiteVisibility = 0
		var cheatId: String? = null
		var subjectVisibility = 0
		var accountHolder: String? = null
		var cheatCharacterVisibility = 0
		var reportResultMsg: String? = null
		var cheatPhoneVisibility = 0
		var reportResultVisibility = 0
		var currencyVisibility = 0
		var cheatItemVisibility = 0
		var noticeMsg: String? = null
		var transferVisibility = 0
		var bankInfo: String? = null
		var currencyLabel: String? = null
		var cheatIdVisibility = 0
		var smsNumberVisibility = 0
		var greeting: String? = null
		var cheatSite: String? = null
		var transferLabel: String? = null
		var smsNumber: String? = null
		var noticeMsgVisibility = 0
		var prepaidVisibility = 0
		var cheatPrice: String? = null
		var cheatCharacter: String? = null
		var prepaidText: String? = null
		var verifiedVisibility = 0
		var cheatPhoneLayoutVisibility = 0
		var cheatSuspect: String? = null
		var cheatDate: String? = null
		var currencyAmount: String? = null
		var cheatItem: String? = null
		var cheatPhone: String? = null
		var bbsName: String? = null
		var imgListVisibility = 0
		var notMineVisibility = 0
		var bankInfoVisibility = 0
		// Every field is read again from fraudDetail.value. A null value gives empty strings, the
		// fixed fallbacks, and GONE for each emptiness check.
		if (viewModelFlags != 0L && viewModel != null) {
			val subjectValue = viewModel.fraudDetail.value?.subject
			subjectVisibility = if (subjectValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			noticeMsg = viewModel.fraudDetail.value?.noticeMsg ?: ""
			subject = viewModel.fraudDetail.value?.subject ?: ""
			val cheatDateValue = viewModel.fraudDetail.value?.cheatDate
			cheatDateVisibility = if (cheatDateValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			val fraudDetail = viewModel.fraudDetail
			// For "fraud_crypto" the bank row needs both a bank name and an account number. Every
			// other category always shows it.
			if (fraudDetail.value?.bbsId == "fraud_crypto") {
				val bankNameValue = fraudDetail.value?.cheatBank
				if (!bankNameValue.isNullOrEmpty()) {
					val accountNumberValue = fraudDetail.value?.cheatAccount
					bankInfoVisibility = if (!accountNumberValue.isNullOrEmpty()) View.VISIBLE else View.GONE
				} else {
					bankInfoVisibility = View.GONE
				}
			} else {
				bankInfoVisibility = View.VISIBLE
			}
			val cheatSiteValue = viewModel.fraudDetail.value?.cheatSite
			cheatSiteVisibility = if (cheatSiteValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			// Images are shown only on the user's own post and only when the list is non-empty.
			if (viewModel.isWriterMe()) {
				val imgList = viewModel.fraudDetail.value?.fileInfoList
				imgListVisibility = if (!imgList.isNullOrEmpty()) View.VISIBLE else View.GONE
			} else {
				imgListVisibility = View.GONE
			}
			reportResultVisibility = if (viewModel.fraudDetail.value?.reportResult == 1) View.VISIBLE else View.GONE
			notMineVisibility = if (viewModel.isWriterMe()) View.GONE else View.VISIBLE
			cheatId = viewModel.fraudDetail.value?.cheatId ?: ""
			currencyAmount = viewModel.fraudDetail.value?.currencyAmount ?: ""
			// The fallback applies only when the holder is null. An empty string is shown as is.
			accountHolder = viewModel.fraudDetail.value?.accountHolder ?: "모름"
			val cheatCharacterValue = viewModel.fraudDetail.value?.cheatCharacter
			cheatCharacterVisibility = if (cheatCharacterValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			reportResultMsg = viewModel.fraudDetail.value?.reportResultMsg ?: ""
			val cheatPhoneValue = viewModel.fraudDetail.value?.cheatPhone
			cheatPhoneVisibility = if (cheatPhoneValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			cheatItem = viewModel.fraudDetail.value?.cheatItem ?: ""
			currencyVisibility = if (viewModel.fraudDetail.value?.bbsId == "fraud_crypto") View.VISIBLE else View.GONE
			val cheatItemValue = viewModel.fraudDetail.value?.cheatItem
			cheatItemVisibility = if (cheatItemValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			transferVisibility = if (viewModel.fraudDetail.value?.bbsId == "fraud_crypto") View.VISIBLE else View.GONE
			val bankDetail = viewModel.fraudDetail
			val bankCode = bankDetail.value?.cheatBankCode
			// A null bank code passes this check and goes on to the name and number tests. Code
			// "000", a missing name or a missing number all give the same fixed text.
			if (bankCode != "000") {
				val bankNameValue = bankDetail.value?.cheatBank
				if (!bankNameValue.isNullOrEmpty()) {
					val accountNumberValue = bankDetail.value?.cheatAccount
					if (!accountNumberValue.isNullOrEmpty()) {
						// The bank name and account number are joined by two spaces.
						bankInfo = "${bankDetail.value?.cheatBank}  ${bankDetail.value?.cheatAccount}"
					} else {
						bankInfo = "\uc9c1\uac70\ub798"
					}
				} else {
					bankInfo = "\uc9c1\uac70\ub798"
				}
			} else {
				bankInfo = "\uc9c1\uac70\ub798"
			}
			val currencyDetail = viewModel.fraudDetail
			// For example, tag "A" and name "B" give "A(B)". If both are missing, the label is
			// "()".
			currencyLabel = "${currencyDetail.value?.currencyTagName ?: ""}(${currencyDetail.value?.currencyName ?: ""})"
			transferLabel = (viewModel.fraudDetail.value?.currencyTagName ?: "") + " \uc804\uc1a1\ub7c9"
			smsNumber = viewModel.fraudDetail.value?.smsNumber ?: ""
			cheatPhone = viewModel.fraudDetail.value?.cheatPhone ?: ""
			val cheatIdValue = viewModel.fraudDetail.value?.cheatId
			cheatIdVisibility = if (cheatIdValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			val smsNumberValue = viewModel.fraudDetail.value?.smsNumber
			smsNumberVisibility = if (smsNumberValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			val greetingValue = viewModel.fraudDetail.value?.writerInfo?.memberMsg
			// A null or empty greeting is replaced by a fixed placeholder.
			greeting = if (greetingValue.isNullOrEmpty()) "\uc778\uc0ac\ub9d0 \uc124\uc815 \uc804\uc785\ub2c8\ub2e4." else greetingValue
			cheatSite = viewModel.fraudDetail.value?.cheatSite ?: ""
			// Only the value 1 selects the prepaid string. Any other value, including null,
			// selects the other one.
			val prepaid = viewModel.fraudDetail.value?.cheatPhonePrepay == 1
			if (prepaid) {
				prepaidText = App.instance.appContext.getString(R.string.fraud_detail_prepaid_phones)
			} else {
				prepaidText = App.instance.appContext.getString(R.string.fraud_detail_none_prepaid_phones)
			}
			val noticeMsgValue = viewModel.fraudDetail.value?.noticeMsg
			noticeMsgVisibility = if (noticeMsgValue.isNullOrEmpty()) View.GONE else View.VISIBLE
			prepaidVisibility = if (viewModel.fraudDetail.value?.bbsId == "fraud_crypto") View.VISIBLE else View.GONE
			cheatSuspect = viewModel.fraudDetail.value?.cheatSuspect ?: ""
			cheatPrice = viewModel.fraudDetail.value?.cheatPrice ?: ""
			cheatCharacter = viewModel.fraudDetail.value?.cheatCharacter ?: ""
			verifiedVisibility = if (viewModel.fraudDetail.value?.needVerification == true) View.VISIBLE else View.GONE
			val phoneDetail = viewModel.fraudDetail
			val phoneValue = phoneDetail.value?.cheatPhone
			// The phone row needs a non-empty phone and a non-null prepay flag.
			if (!phoneValue.isNullOrEmpty()) {
				cheatPhoneLayoutVisibility = if (phoneDetail.value?.cheatPhonePrepay != null) View.VISIBLE else View.GONE
			} else {
				cheatPhoneLayoutVisibility = View.GONE
			}
			// Converts an eight-digit year-month-day value into the dotted year.month.day form.
			cheatDate = DateFormatUtils.convertDate(viewModel.fraudDetail.value?.cheatDate, "yyyyMMdd", "yyyy.MM.dd")
			writerName = viewModel.fraudDetail.value?.writerInfo?.memberName ?: ""
			bbsName = viewModel.fraudDetail.value?.bbsName ?: "\ud53c\ud574\uc0ac\ub840"
		}
		// Bit 2 (activity) or bit 4 (full rebind).
		val activityFlags = dirtyFlags and 6L
		var attachClickListener: AttachClickListener? = null
		// The listener object is reused across rebinds and only its activity is swapped. When no
		// activity is bound, the thumbnail's listener is cleared to null.
		if (activityFlags != 0L && activity != null) {
			var listener = mAttachClickListener
			if (listener == null) {
				listener = AttachClickListener()
				mAttachClickListener = listener
			}
			listener.activity = activity
			attachClickListener = listener
		}
		if (activityFlags != 0L) {
			this.thumbnailImage.setOnClickListener(attachClickListener)
		}
		// The click callbacks are fixed for the life of this binding, so they are attached only on
		// a full rebind.
		if ((dirtyFlags and 4L) != 0L) {
			this.rootLayout.setOnClickListener(mDeniedCallback)
			this.infoLayout.setOnClickListener(mPointDialogCallback)
			this.statusIcon.setOnClickListener(mCommentSubmitCallback)
			this.nameText.setOnClickListener(mAttachCallback)
		}
		if (viewModelFlags != 0L) {
			TextViewBindingAdapter.setText(txtDetailNo, cheatPhone)
			layoutDetailNo.visibility = cheatPhoneLayoutVisibility
			TextViewBindingAdapter.setText(txtPrepaidPhones, prepaidText)
			layoutPrepaidPhones.visibility = prepaidVisibility
			TextViewBindingAdapter.setText(txtSummary, currencyLabel)
			layoutSummary.visibility = currencyVisibility
			TextViewBindingAdapter.setText(txtAccountHolder, reportResultMsg)
			layoutAccountHolder.visibility = reportResultVisibility
			TextViewBindingAdapter.setText(txtPhoneNumber, cheatSuspect)
			TextViewBindingAdapter.setText(txtBankName, cheatPrice)
			TextViewBindingAdapter.setText(txtTitle, bbsName)
			layoutTitle.visibility = transferVisibility
			TextViewBindingAdapter.setText(txtTransferAmount, transferLabel)
			TextViewBindingAdapter.setText(txtCaseStatus, currencyAmount)
			layoutCaseStatus.visibility = cheatItemVisibility
			TextViewBindingAdapter.setText(txtCaseType, cheatItem)
			layoutCaseType.visibility = cheatDateVisibility
			TextViewBindingAdapter.setText(txtDate, cheatDate)
			layoutDate.visibility = cheatCharacterVisibility
			TextViewBindingAdapter.setText(txtExtra, cheatCharacter)
			layoutContent.visibility = cheatIdVisibility
			layoutPointSection.visibility = noticeMsgVisibility
			TextViewBindingAdapter.setText(txtHeaderStatus, cheatId)
			layoutHeader.visibility = cheatSiteVisibility
			TextViewBindingAdapter.setText(txtDescription, cheatSite)
			layoutDescription.visibility = subjectVisibility
			TextViewBindingAdapter.setText(txtSecondaryInfo, subject)
			layoutSecondaryInfo.visibility = smsNumberVisibility
			TextViewBindingAdapter.setText(txtMoney, smsNumber)
			viewDivider.visibility = imgListVisibility
			layoutWriterInfo.visibility = imgListVisibility
			layoutAttachment.visibility = verifiedVisibility
			txtAttachCount.visibility = notMineVisibility
			layoutAttachCount.visibility = notMineVisibility
			TextViewBindingAdapter.setText(txtWriterName, writerName)
			TextViewBindingAdapter.setText(txtInfoLine, greeting)
			layoutCommentInfo.visibility = bankInfoVisibility
			TextViewBindingAdapter.setText(txtCountDetail, accountHolder)
			layoutCountDetail.visibility = bankInfoVisibility
			TextViewBindingAdapter.setText(txtComment, bankInfo)
			layoutComment.visibility = cheatPhoneVisibility
			TextViewBindingAdapter.setText(this.valueText, noticeMsg)
		}
	}

	/**
	 * Reads under the same lock as the writers.
	 */
	override fun hasPendingBindings(): Boolean {
		return synchronized(this) {
			mDirtyFlags != 0L
		}
	}

	/**
	 * Sets exactly bit 4, which every branch of executeBindings accepts.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 4L
		}
		super.requestRebind()
	}

	/**
	 * No observable fields are registered, so every field change reports false and triggers no
	 * rebind.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			else -> {
				return false
			}
		}
	}

	/**
	 * Returns true only for ids 19 and 20. A value of the wrong type fails the cast.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		val variableSet = true
		if (20 == variableId) {
			setViewModel(variable as FraudDetailViewModel?)
		} else if (19 == variableId) {
			setActivity(variable as FraudDetailActivity?)
		} else {
			return false
		}
		return variableSet
	}

	/**
	 * Reused across rebinds. It is attached only while an activity is bound.
	 */
	class AttachClickListener : View.OnClickListener {
		@JvmField
		var activity: FraudDetailActivity? = null

		override fun onClick(view: View) {
			activity!!.btnImgAttachOnClick(view)
		}
	}
}
