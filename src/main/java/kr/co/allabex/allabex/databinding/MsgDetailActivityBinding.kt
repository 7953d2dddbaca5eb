/*
 * Binds the message detail screen: footer visibilities and the notice text come from
 * MsgDetailViewModel, and a click on the send image is routed through a ClickCallback to
 * _internalCallbackOnClick. That handler reads the message field from the activity's own binding.
 * It rejects blank text with an error event, and otherwise posts a finish event and subscribes
 * send and error consumers to the repository's send call. The activity variable has to be set,
 * with its viewModel and binding ready, before a click does anything. Setters raise dirty bits,
 * and executeBindings takes and clears them under the lock.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.message.detail.MsgDetailErrorConsumer
import kr.co.allabex.allabex.ui.message.detail.MsgDetailSendConsumer
import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel
import kr.co.allabex.allabex.utils.Event

class MsgDetailActivityBinding private constructor(data: DataBindingComponent?, rootView: View, bindings: Array<Any?>) : ActivityMsgDetailBinding(data, rootView, bindings[3] as ImageView?, bindings[8] as EditText?, bindings[2] as RelativeLayout?, bindings[9] as ProgressBar?, bindings[6] as RecyclerView?, bindings[5] as Toolbar?, bindings[1] as TextView?), ClickCallback.ClickCallbackListener {

	/**
	 * Ten slots: sViewsWithIds lets views that carry only an id, such as the toolbar and the edit
	 * field, land in slots 4 to 9.
	 */
	constructor(rootView: View, data: DataBindingComponent?) : this(data, rootView, ViewDataBinding.mapBindings(data, rootView, 10, null, sViewsWithIds))

	// 0x1: activity, 0x2: view model, 0x4: full rebind
	@JvmField
	var mDirtyFlags: Long = -1

	/**
	 * Created once in init with source id 1. Every click on the send image comes back to this
	 * binding's _internalCallbackOnClick.
	 */
	@JvmField
	val mSendMsgCallback: ClickCallback

	init {
		this.imageView!!.setTag(null)
		this.inputLayout!!.setTag(null)
		(bindings[0] as CoordinatorLayout).setTag(null)
		this.statusText!!.setTag(null)
		setRootTag(rootView)
		// listeners
		this.mSendMsgCallback = ClickCallback(this, 1)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (19 == variableId) {
			setActivity(variable as MsgDetailActivity?)
		}
		else if (20 == variableId) {
			setViewModel(variable as MsgDetailViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setActivity(Activity: MsgDetailActivity?) {
		this.activity = Activity
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}

	override fun setViewModel(ViewModel: MsgDetailViewModel?) {
		this.viewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(20)
		super.requestRebind()
	}

	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var inputLayoutVisibility = 0
		val statusTextVisibility: Int
		var noticeText: String?
		val viewModel = viewModel
		// When the view model is null, the notice text becomes null and both visibilities stay 0
		// (View.VISIBLE). These values reach the views only if the 0x6 mask passes.
		if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
			// Both visibilities are looked up by layout id, so the view model decides which footer
			// parts show.
			val sendMsgVisibility = viewModel.getFooterVisibility(R.id.layout_send_msg)
			statusTextVisibility = viewModel.getFooterVisibility(R.id.txt_notice_bottom)
			noticeText = viewModel.sendInvalidNotice.value
			if (noticeText.isNullOrEmpty()) {
				// without a notice of its own, the text follows the type of the other member
				val targetMemberType = viewModel.getTargetMemberTypeName()
				// Example: a target type equal to the first label gives the chat_manager_invalid
				// string, one equal to the second gives chat_nonmember_invalid, and any other type
				// gives an empty notice.
				noticeText = if (targetMemberType == "(운영진)") {
					App.getInstance().appContext.getString(R.string.chat_manager_invalid)
				}
				else if (targetMemberType == "(비회원)") {
					App.getInstance().appContext.getString(R.string.chat_nonmember_invalid)
				}
				else {
					""
				}
			}
			inputLayoutVisibility = sendMsgVisibility
		}
		else {
			noticeText = null
			statusTextVisibility = 0
		}

		// The callback object never changes, so it is attached only on a full rebind. A view model
		// change alone (0x2) skips this step.
		if ((dirtyFlags and 0x4L) != 0L) {
			this.imageView!!.setOnClickListener(this.mSendMsgCallback)
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			this.inputLayout!!.setVisibility(inputLayoutVisibility)
			TextViewBindingAdapter.setText(this.statusText, noticeText)
			this.statusText!!.setVisibility(statusTextVisibility)
		}
	}

	// Listener Stub Implementations
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
		// sourceId is not checked, as callback id 1 is the only one created here.
		val activityOnCallback: MsgDetailActivity?
		val activityOnCallbackInt2: Int
		// localize variables for thread safety
		activityOnCallback = activity
		activityOnCallbackInt2 = if ((activityOnCallback != null)) 1 else 0
		if (activityOnCallbackInt2 != 0) {
			val ActivityViewModel = activityOnCallback!!.viewModel
			val ActivityBinding = activityOnCallback.binding!!
			val ActivityBindingMessageEditTextGetText = ActivityBinding.messageEditText!!.text!!.toString()
			// a message is sent only while no other send is in progress
			if (!ActivityViewModel.loading) {
				// The flag is set before the blank check, so a second tap in the meantime is
				// ignored. Within this method, only the blank branch clears it again.
				ActivityViewModel.loading = true
				// Text made only of whitespace (spaces, tabs or newlines) is rejected.
				if (ActivityBindingMessageEditTextGetText.isBlank()) {
					ActivityViewModel.errorEvent.postValue(Event("내용을 작성해 주세요."))
					ActivityViewModel.loading = false
				}
				else {
					// The finish event is posted before the send is subscribed. The send result
					// goes to MsgDetailSendConsumer and failures go to MsgDetailErrorConsumer.
					ActivityViewModel.finishEvent.postValue(Event(true))
					ActivityViewModel.msgRepository.fetchSendMsg(ActivityViewModel.msgId, ActivityBindingMessageEditTextGetText).subscribe(MsgDetailSendConsumer(ActivityViewModel), MsgDetailErrorConsumer(ActivityViewModel))
				}
			}
		}
	}

	/**
	 * Maps the layout ids of views with no binding expression to their slot numbers for
	 * mapBindings.
	 */
	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.appBarLayout, 4)
			sViewsWithIds.put(R.id.toolbar, 5)
			sViewsWithIds.put(R.id.recyclerView, 6)
			sViewsWithIds.put(R.id.layout_bottom, 7)
			sViewsWithIds.put(R.id.edit_send_msg, 8)
			sViewsWithIds.put(R.id.progress_bar_send_msg, 9)
		}
	}

}
