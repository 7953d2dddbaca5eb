/*
 * Binds the social-login screen to a LoginSocialActivity and attaches five click callbacks to its
 * text views, layout and images. The activity setter ORs bit 0x1 into mDirtyFlags and requests a
 * rebind. However, executeBindings acts only on the 0x4 bit set by invalidateAll, so listeners are
 * attached once and no view reads the activity. Each click goes through _internalCallbackOnClick,
 * which picks a branch by callback id and acts on whatever activity is stored at click time.
 */
package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener
import kr.co.allabex.allabex.ui.login.LoginActivity
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.login.LoginSocialViewModel
import kr.co.allabex.allabex.utils.DeviceUtils

class LoginSocialActivityBindingImpl : LoginSocialActivityBinding, ClickCallbackListener {
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x4; it is
     * accessed only under synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val ivEmailLogin: ImageView
    val ivGoogleLogin: ImageView
    /**
     * The second constructor argument of each callback is the id matched in
     * _internalCallbackOnClick: 1 for ivEmailLogin, 2 for ivGoogleLogin, 3 for signupText, 4 for
     * hintText and 5 for backButton.
     */
    val backListener: ClickCallback?
    val signupListener: ClickCallback?
    val hintListener: ClickCallback?
    val emailLoginListener: ClickCallback?
    val googleLoginListener: ClickCallback?

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * mapBindings fills 8 slots: 0 to 5 come from layout binding tags, and 6 and 7 come from
     * sViewsWithIds. The superclass takes slots 3, 4, 5, 7 and 6, in that order.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[3] as TextView?,
        bindings[4] as TextView?,
        bindings[5] as LinearLayout?,
        bindings[7] as LinearLayout?,
        bindings[6] as LinearLayout?
    ) {
        this.signupText.setTag(null)
        this.hintText.setTag(null)
        this.backButton.setTag(null)
        (bindings[0] as RelativeLayout?)!!.setTag(null)
        this.ivEmailLogin = bindings[1] as ImageView
        this.ivEmailLogin.setTag(null)
        this.ivGoogleLogin = bindings[2] as ImageView
        this.ivGoogleLogin.setTag(null)
        setRootTag(root)
        // The listeners are created before invalidateAll so that the rebind it requests attaches
        // non-null listeners.
        backListener = ClickCallback(this, 5)
        signupListener = ClickCallback(this, 3)
        hintListener = ClickCallback(this, 4)
        emailLoginListener = ClickCallback(this, 1)
        googleLoginListener = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit left set counts as pending, including the 0x1 from setActivity, even though
            // executeBindings does nothing for that bit.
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (19 == variableId) {
            setActivity(variable as LoginSocialActivity?)
        } else if (20 == variableId) {
            val model = variable as LoginSocialViewModel?
        } else {
            return false
        }
        return true
    }

    override fun setViewModel() {}

    override fun setActivity(activity: LoginSocialActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * @return true if the flag was set and the data binding OnRebindCallback should be called.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set during this pass
            // survive to the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only 0x4 is tested, so a pass started only by setActivity (0x1) changes nothing.
        if ((dirtyFlags and 0x4L) != 0L) {
            signupText.setOnClickListener(signupListener)
            hintText.setOnClickListener(hintListener)
            backButton.setOnClickListener(backListener)
            ivEmailLogin.setOnClickListener(emailLoginListener)
            ivGoogleLogin.setOnClickListener(googleLoginListener)
        }
    }

    /**
     * A null activity makes every branch a no-op; binding!! throws if the activity holds no
     * binding.
     */
    override fun _internalCallbackOnClick(callingViewId: Int, view: View?) {
        when (callingViewId) {
            3 -> {
                val activity = this.activity
                if (activity != null) {
                    // Opens LoginActivity and finishes this one, so the current screen leaves the
                    // back stack.
                    activity.startActivity(Intent(activity.context, LoginActivity::class.java))
                    activity.finish()
                }
            }

            4 -> {
                val activity1 = this.activity
                if (activity1 != null) {
                    // Swaps the Kakao layout for the other-login layout; no branch here swaps it
                    // back.
                    activity1.binding!!.kakaoLoginLayout.setVisibility(View.GONE)
                    activity1.binding!!.otherLoginLayout.setVisibility(View.VISIBLE)
                }
            }

            1 -> {
                val activity2 = this.activity
                if (activity2 != null) {
                    activity2.loginWithKakao()
                }
            }

            5 -> {
                val activity3 = this.activity
                if (activity3 != null) {
                    activity3.loginWithKakao()
                }
            }

            2 -> {
                val activity4 = this.activity
                if (activity4 != null) {
                    // With no network, the sign-in intent is never built or launched and
                    // showNetworkError runs instead. Otherwise, the Google client's intent is
                    // handed to the activity's launcher.
                    if (DeviceUtils.isNetworkConnected()) {
                        val signInIntent = activity4.googleSignInClient.signInIntent
                        activity4.googleSignInLauncher.launch(signInIntent)
                    } else {
                        activity4.showNetworkError()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids without binding tags to slots 6 and 7 of the bindings array; the map is
         * shared by all instances.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layout_other_login, 6)
            sViewsWithIds.put(R.id.layout_kakao_login, 7)
        }
    }
}
