/*
 * Wires four TextViews in slots 1 to 4 to numbered OnClickListener callbacks, and hands the email
 * edit text and toolbar to the parent. executeBindings attaches all four only when invalidateAll
 * has set 0x4. A click comes back to _internalCallbackOnClick with its id, and that method reads
 * mActivity at click time. So setActivity only stores the activity, and a null activity makes
 * every click do nothing. Send checks the email text before requestFindPw is called. Retry starts
 * a contact lookup only after the permission check passes.
 */
package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.OnClickListener
import kr.co.allabex.allabex.ui.login.FindEmailActivity
import kr.co.allabex.allabex.ui.login.FindPwActivity
import kr.co.allabex.allabex.ui.login.FindPwKakaoActivity
import kr.co.allabex.allabex.ui.login.FindPwViewModel
import kr.co.allabex.allabex.utils.PermissionHelper

/**
 * Binding for the find-password screen. Four buttons share one listener, and the callback id says
 * which was pressed: 1 send, 2 find email, 3 Kakao, 4 retry.
 */
class ActivityFindPwBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FindPwBinding(component, view, (os[7] as TextInputEditText?), (os[5] as Toolbar?)),
    OnClickListener.Listener {
    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    var dirtyFlags = -1L

    /**
     * Each callback carries the fixed id given in init and reports it back on click.
     */
    val kakaoCallback: OnClickListener
    val retryCallback: OnClickListener
    val emailCallback: OnClickListener
    val sendPwCallback: OnClickListener

    /**
     * Each branch uses ?.run, so it runs only when an activity is set, and inside run, this is
     * that activity.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        if (i == 1) {
            this.mActivity?.run {
                val findPwViewModel = this.viewModel
                // binding!! throws NullPointerException if the activity has no binding when send
                // is clicked.
                val binding = this.binding!!
                // If inputField is null, the text becomes "null", which fails the pattern and
                // shows the warning.
                val emailId = binding.inputField?.text.toString()

                // Nothing is sent unless the text matches the standard email pattern. An empty
                // field shows the same warning.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches())
                    findPwViewModel.showMessageRes(R.string.warn_email_empty)
                else
                    findPwViewModel.requestFindPw("name_email_phone", emailId, null, null)
            }
        } else if (i == 2) {
            this.mActivity?.run {
                startActivity(Intent(this, FindEmailActivity::class.java))
            }
        } else if (i == 3) {
            this.mActivity?.run {
                startActivity(Intent(this, FindPwKakaoActivity::class.java))
            }
        } else if (i == 4) {
            this.mActivity?.run {
                // Contact lookup starts only when the permission check returns true.
                if (PermissionHelper.checkAndRequestPermission(2, this, true))
                    startContactFindIfGoogleAccount()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and cleared under one lock, so a setActivity or invalidateAll that
        // runs concurrently is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // All four listeners are attached together when invalidateAll has set 0x4.
        if (dirtyFlags and 0x4L != 0L) {
            this.sendPwButton.setOnClickListener(this.sendPwCallback)
            this.findEmailButton.setOnClickListener(this.emailCallback)
            this.kakaoPwButton.setOnClickListener(this.kakaoCallback)
            this.retryButton.setOnClickListener(this.retryCallback)
        }
    }

    /**
     * Any set bit counts, including the 0x2 from setActivity, even though executeBindings acts
     * only on 0x4.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // The flags are replaced rather than ORed, so a pending 0x2 is dropped; executeBindings
        // never tests that bit.
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Id 20 stores the view model; no expression reads it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A value of the wrong class throws ClassCastException, while null passes the nullable
        // cast and clears the stored variable.
        when (variableId) {
            20 -> setViewModel(value as FindPwViewModel?)
            19 -> setActivity(value as FindPwActivity?)
            else -> return false
        }
        return true
    }

    override fun refresh() {
    }

    override fun setViewModel(viewModel: FindPwViewModel?) {
        mViewModel = viewModel
    }

    override fun setActivity(findPwActivity: FindPwActivity?) {
        mActivity = findPwActivity
        synchronized(this) {
            // executeBindings does not test 0x2, so listeners are not re-attached; the callbacks
            // pick up the new activity when clicked.
            dirtyFlags = dirtyFlags or 0x2L
        }
        // 19 is the same id that setVariable routes here.
        notifyPropertyChanged(19)
        super.requestRebind()
    }


    val sendPwButton: TextView
    val findEmailButton: TextView
    val kakaoPwButton: TextView
    val retryButton: TextView

    /**
     * Eight slots: 0 is the root, 1 to 4 are the tagged buttons, and 5 to 7 come from
     * sViewsWithIds.
     */
    constructor(
        view: View,
        viewDataBindingBindingComponent: DataBindingComponent?
    ) : this(viewDataBindingBindingComponent, view, (ViewDataBinding.mapBindings(
        viewDataBindingBindingComponent,
        view,
        8,
        null,
        sViewsWithIds
    ) as Array<Any?>))

    init {
        (os[0] as CoordinatorLayout).tag = null
        this.sendPwButton = os[1] as TextView
        this.sendPwButton.tag = null
        this.findEmailButton = os[2] as TextView
        this.findEmailButton.tag = null
        this.kakaoPwButton = os[3] as TextView
        this.kakaoPwButton.tag = null
        this.retryButton = os[4] as TextView
        this.retryButton.tag = null
        setRootTag(view)

        // These callback ids must match the branches in onCallbackClick, or the wrong action runs.
        this.kakaoCallback = OnClickListener(this, 3)
        this.retryCallback = OnClickListener(this, 4)
        this.emailCallback = OnClickListener(this, 2)
        this.sendPwCallback = OnClickListener(this, 1)
        // Runs after all four callbacks exist, so the first binding pass has them to attach.
        invalidateAll()
    }

    companion object {

        /**
         * These slot numbers must agree with the primary constructor's casts: 5 is the toolbar, 7
         * the edit text, and 6 is mapped but passed nowhere.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
            .apply {
                put(R.id.toolbar, 5); put(R.id.emailInputLayout, 6); put(R.id.edit_email, 7)
            }
    }
}
