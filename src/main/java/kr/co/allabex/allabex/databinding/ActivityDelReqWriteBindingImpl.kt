package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReqWriteActivity

/**
 * Slots 0–2 are the root, headerText and footerText, and slots 3–7 come from viewIds. The 8 passed
 * in the secondary constructor is the total slot count.
 */
class ActivityDelReqWriteBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?> )
	: DeleteReqWriteBinding(component, view, bindings[4] as EditText?, bindings[5] as FrameLayout?, bindings[7] as RecyclerView?, bindings[3] as Toolbar?),
		ClickCallbackListener {
	/**
	 * -1 marks every bit pending until invalidateAll in init sets 0x4.
	 */
	var dirtyFlags : Long = -1
	@JvmField
	val footerText : TextView
	
	@JvmField
	val headerText : TextView
	@JvmField
	val submitCallback : ClickCallback
	@JvmField
	val backCallback : ClickCallback

	constructor(view: View, component: DataBindingComponent?)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIds))
	
	init{
		val frameAttached = bindings[6] as LinearLayout?
		val CoordinatorLayoutcoordinatorLayoutMain = bindings[0] as CoordinatorLayout
		CoordinatorLayoutcoordinatorLayoutMain.tag = null
		this.headerText = bindings[1] as TextView
		this.headerText.tag = null
		this.footerText = bindings[2] as TextView
		this.footerText.tag = null
		setRootTag(view)
		// listeners
		submitCallback = ClickCallback(this, 2)
		backCallback = ClickCallback(this, 1)
		invalidateAll()
	}
	
	/**
	 * Bit 0x2 is never tested by executeBindings. The callbacks read this.activity when clicked,
	 * so the new activity is used without rebinding.
	 */
	override fun setActivity(activity: DeleteReqWriteActivity?) {
		this.activity = activity
		synchronized(this)  {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}
	override fun setViewModel(Model: ArticleWriteViewModel?) {
	}
	override fun setVariable(variableId: Int, value: Any?)  : Boolean {
		when (variableId) {
			19 -> {
                setActivity(value as DeleteReqWriteActivity?)
                return true
			}
			20 -> {
                setViewModel(value as ArticleWriteViewModel?)
                return true
			}
		}
		return false
	}
	
	
	override fun executeBindings(){
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		
		
		// 0x4 comes only from invalidateAll, so both listeners are attached on a full
		// invalidation.
		if ((dirtyFlags and 0x4) != 0x0L) {
			this.headerText.setOnClickListener(this.backCallback)
			this.footerText.setOnClickListener(this.submitCallback)
		}
	}

	override fun hasPendingBindings() : Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
			return false
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L
		}
		requestRebind()
	}
	
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
		return false
	}
	
	// callback impls
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
		when(sourceId) {
			// Source 1 is backCallback on headerText, and it calls onAttachClick. With no activity
			// set, the click is ignored.
			1 -> {
				val activity = this.activity
				// activity != null
				if (activity != null) {
					activity.onAttachClick()
				}
			}
			2 -> {
				val activity = this.activity
				// activity != null
				if (activity != null) {
                    val viewModel = activity.viewModel
                    // binding!! throws if the activity's binding is null.
                    val content = activity.binding!!.contentEdit.text.toString()

                    // The title comes from the view model and the body from the edit field. The
                    // last argument is null.
                    viewModel.submitArticle(viewModel.title, content, null)
				}
			}
		}
	}
	
	companion object {
		@JvmField
		val viewIds : SparseIntArray?
		init{
			val sViewsWithIds = SparseIntArray()
			sViewsWithIds.put(R.id.toolbar,  3)
			sViewsWithIds.put(R.id.edit_content,  4)
			sViewsWithIds.put(R.id.frame_attached,  5)
			sViewsWithIds.put(R.id.mygallery,  6)
			sViewsWithIds.put(R.id.recyclerView,  7)
			this.viewIds = sViewsWithIds
		}
	}
}
