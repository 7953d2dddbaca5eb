package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.login.FindPwKakaoActivity
import kr.co.allabex.allabex.ui.login.FindPwViewModel

/**
 * Binding for the Kakao find-password screen. Slots in maybes follow VIEW_ID_MAP for indices 2 to
 * 6, so the edit fields come from slots 4 and 6 and the toolbar from slot 2.
 */
class ActivityFindPwKakaoBindingImpl private constructor(
  container: View,
  component: DataBindingComponent?,
  maybes: Array<Any?>,
) :
    ActivityFindPwKakaoBinding(component, container, maybes[4] as TextInputEditText?,
  maybes[6] as TextInputEditText?, maybes[2] as Toolbar?), ClickCallback.ClickListener {

  constructor(container: View, component: DataBindingComponent?) :
    this(container, component, ViewDataBinding.mapBindings(component, container, 7, null, VIEW_ID_MAP))

  /**
   * Starts with every bit set until invalidateAll narrows it to 4.
   */
  var dirtyFlags: Long = -1L

  val title: TextView

  val clickCallback: ClickCallback

  init {
    // the input layouts are only type-checked, not kept
    maybes[3] as TextInputLayout?
    maybes[5] as TextInputLayout?
    (maybes[0] as CoordinatorLayout).tag = null
    title = maybes[1] as TextView
    title.tag = null
    setRootTag(container)
    // This binding is the listener, so clicks on the title end up in onClickCardView.
    clickCallback = ClickCallback(this, 1)
    // Sets bit 4 so the first executeBindings attaches the click listener.
    invalidateAll()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when(variableId) {
      // Ids not listed return false, which tells the caller this binding does not take that
      // variable.
      20 -> {
        // the view model variable is not used by this layout
        setViewModel(variable as FindPwViewModel?)
      }
      19 -> {
        setActivity(variable as FindPwKakaoActivity?)
      }
      else -> return false
    }
    return true
  }


  override fun invalidateAll() {
    synchronized(this) {
      // Bit 4 is the only bit executeBindings acts on.
      dirtyFlags = 4L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }



  override fun executeBindings() {
    // Flags are copied and cleared under the lock. A change made during binding sets fresh bits
    // for the next pass.
    val dirtyLaccal = synchronized(this) {
      val flags = dirtyFlags
      dirtyFlags = 0
      flags
    }
    if ( dirtyLaccal and 4L != 0L) { 
      this.title.setOnClickListener(this.clickCallback)
    }
  }

  /**
   * The activity is read at click time, so a null activity makes the click do nothing. The name is
   * checked before the phone. Either one empty shows a message and sends no request. Only
   * emptiness is checked, so whitespace passes.
   */
  override fun _internalCallbackOnClick(viewId: Int, view: View) { 
    val activity = this.mActivity
    if (activity != null) {
      val viewModel = activity.viewModel
      val binding = activity.binding
      val name = binding!!.editName.text.toString()
      val phone = activity.binding!!.editPhone.text.toString()

      if (name.isEmpty()) {
        viewModel.showMessageRes(R.string.warn_name_empty)
        return
      }

      if (phone.isEmpty()) {
        viewModel.showMessageRes(R.string.warn_phone_num_empty)
        return
      }

      viewModel.requestFindPw("kakao", null, name, phone)
    }

  }

  companion object { 
    @JvmStatic
    val VIEW_ID_MAP: SparseIntArray? = SparseIntArray().apply {  
      put(R.id.toolbar, 2) 
      put(R.id.nameInputLayout, 3) 
      put(R.id.edit_name, 4) 
      put(R.id.phoneNumInputLayout, 5) 
      put(R.id.edit_phone, 6)
    }

  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }




  override fun refresh() {}

  /**
   * Bit 2 is cleared by executeBindings without touching any view. The click handler reads the
   * activity itself.
   */
  override fun setViewModel(viewModel: FindPwViewModel?) {
    mViewModel = viewModel
  }

  override fun setActivity(variable: FindPwKakaoActivity?) {
    this.mActivity = variable
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(19)
    super.requestRebind()
  }
}
