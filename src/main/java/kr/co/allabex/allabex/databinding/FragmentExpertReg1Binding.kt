/*
 * Binds the expert registration step's option images and texts to an ExpertRegViewModel and routes
 * taps on them back through the fragment. Eleven tagged views are mapped, four click callbacks are
 * created with source ids 1 to 4, and invalidateAll queues a first full pass. setViewModel and
 * setFragment each set their own dirty bit and request a rebind. executeBindings clears the flags
 * under lock, recomputes every styled value from the view model when bit 1 or 4 is set, and
 * attaches listeners only on a full pass. Tapping an option changes the view model's expertType
 * and calls invalidateAll on the fragment's binding so the styling is recomputed, while the submit
 * tap sends a member info request.
 */
package kr.co.allabex.allabex.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.help.expert.ExpertReg1Fragment
import kr.co.allabex.allabex.ui.help.expert.ExpertRegSignUpErrorConsumer
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel
import kr.co.allabex.allabex.ui.help.expert.MemberInfoResponseConsumer

class FragmentExpertReg1Binding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ExpertReg1FragmentBinding(
    bindingComponent, root,
    bindings[10] as TextView, bindings[6] as ImageView, bindings[2] as ImageView, bindings[4] as ImageView,
    bindings[7] as TextView, bindings[9] as TextView, bindings[8] as TextView, bindings[3] as TextView,
    bindings[5] as TextView
), ClickCallback.ClickCallbackListener {

    // dirty bits: 1 view model, 2 fragment, 4 full rebind
    var dirtyFlags: Long = -1L

    // views
    val roleText: TextView

    // variables
    val submitListener: ClickCallback
    val lawyerListener: ClickCallback
    val policeListener: ClickCallback
    val journalistListener: ClickCallback

    /**
     * The null id map means all eleven views carry binding tags, so each one is taken by its slot
     * in the mapped array.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null)
    )

    init {
        this.btnSubmit.setTag(null)
        this.imgLawyer.setTag(null)
        this.imgPolice.setTag(null)
        this.imgReporter.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        // Slot 1 is the role label, which this binding keeps for itself instead of passing it to
        // the base class.
        roleText = bindings[1] as TextView
        roleText.setTag(null)
        this.txtLawyer.setTag(null)
        this.txtExpertTitle.setTag(null)
        this.txtExpertDescription.setTag(null)
        this.txtPolice.setTag(null)
        this.txtReporter.setTag(null)
        setRootTag(root)
        // These numbers are the source ids the callbacks pass back to _internalCallbackOnClick.
        // Changing one means changing the matching branch there too.
        submitListener = ClickCallback(this, 4)
        lawyerListener = ClickCallback(this, 3)
        policeListener = ClickCallback(this, 1)
        journalistListener = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces all bits with 4. Both masks in executeBindings include bit 4, so one
            // invalidateAll reruns both the listener block and the view model block.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId:Int, variable: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as ExpertRegViewModel?)
        } else if (19 == variableId) {
            setFragment(variable as ExpertReg1Fragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ExpertRegViewModel?) : Unit{
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 1 alone reruns only the view model block. For example, flags 0x1 give
            // viewModelDirty 0x1 and skip the listener block.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    override fun setFragment(fragment: ExpertReg1Fragment?) : Unit{
        this.fragment = fragment
        synchronized(this) {
            // Bit 2 is outside both masks in executeBindings, so setting only the fragment changes
            // nothing on screen. The callbacks read this.fragment when tapped.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel: ExpertRegViewModel? = this.viewModel
        // Mask 0x5 picks bit 1 (view model) and bit 4 (full rebind). For example, flags 0x2 give 0
        // here.
        val viewModelDirty = dirtyFlagsLocal and 0x5L
        val reporterBackground: Int
        val roleName: String?
        val lawyerTypeface: Int
        val lawyerTextColor: Int
        val reporterTextColor: Int
        val reporterTypeface: Int
        val policeBackground: Int
        val lawyerBackground: Int
        val policeTextColor: Int
        val policeTypeface: Int
        val expertTitle: String?
        val expertDescription: String?
        if (viewModelDirty != 0L && viewModel != null) {
            reporterBackground = viewModel.getExpertBackground(R.id.img_reporter)
            // Any expertType other than the three known strings, including null, gives an empty
            // role label.
            roleName = when (viewModel.expertType) {
                "journalist" -> "기자 회원"
                "police" -> "경찰 회원"
                "lawyer" -> "변호사 회원"
                else -> ""
            }
            // Each option's typeface is bold only while isExpertSelected returns true for that
            // option's text view id.
            lawyerTypeface = if (viewModel.isExpertSelected(R.id.txt_lawyer)) Typeface.BOLD else Typeface.NORMAL
            lawyerTextColor = viewModel.getExpertTextColor(R.id.txt_lawyer)
            reporterTextColor = viewModel.getExpertTextColor(R.id.txt_reporter)
            reporterTypeface = if (viewModel.isExpertSelected(R.id.txt_reporter)) Typeface.BOLD else Typeface.NORMAL
            policeBackground = viewModel.getExpertBackground(R.id.img_police)
            lawyerBackground = viewModel.getExpertBackground(R.id.img_lawyer)
            policeTextColor = viewModel.getExpertTextColor(R.id.txt_police)
            policeTypeface = if (viewModel.isExpertSelected(R.id.txt_police)) Typeface.BOLD else Typeface.NORMAL
            // texts of the first list entry that matches the selected expert type
            expertTitle = viewModel.expertListData.value?.firstOrNull { it.type == viewModel.expertType }?.title ?: ""
            // A null list, no matching entry, or a null title or description each fall back to an
            // empty string rather than null.
            expertDescription = viewModel.expertListData.value?.firstOrNull { it.type == viewModel.expertType }?.description ?: ""
        } else {
            reporterBackground = 0
            policeTextColor = 0
            policeTypeface = 0
            lawyerTextColor = 0
            lawyerTypeface = 0
            reporterTypeface = 0
            reporterTextColor = 0
            policeBackground = 0
            lawyerBackground = 0
            expertTitle = null
            expertDescription = null
            roleName = null
        }
        // Listeners are attached only on a full pass. They dispatch through this.fragment at tap
        // time, so they need no reattaching when the fragment changes.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.btnSubmit.setOnClickListener(submitListener)
            this.imgLawyer.setOnClickListener(lawyerListener)
            this.imgPolice.setOnClickListener(policeListener)
            this.imgReporter.setOnClickListener(journalistListener)
        }
        // Styling runs under the same mask as the computation above, so the values computed there
        // are applied in the same pass.
        if (viewModelDirty != 0L) {
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.imgLawyer.bindBackground(lawyerBackground, null) }
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.imgPolice.bindBackground(policeBackground, null) }
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.imgReporter.bindBackground(reporterBackground, null) }
            TextViewBindingAdapter.setText(this.roleText, roleName)
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.txtLawyer.bindTextColor(lawyerTextColor) }
            // A typeface of 0 (NORMAL) resets the style of an option that is no longer selected.
            this.txtLawyer.setTypeface(null, lawyerTypeface)
            TextViewBindingAdapter.setText(this.txtExpertTitle, expertTitle)
            TextViewBindingAdapter.setText(this.txtExpertDescription, expertDescription)
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.txtPolice.bindTextColor(policeTextColor) }
            this.txtPolice.setTypeface(null, policeTypeface)
            with(ViewBindingAdapters) { this@FragmentExpertReg1Binding.txtReporter.bindTextColor(reporterTextColor) }
            this.txtReporter.setTypeface(null, reporterTypeface)
        }
    }

    // source ids: 1 police, 2 journalist, 3 lawyer, 4 submit
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Cases 1 to 3 each set a different expertType and force a full rebind. For example,
        // tapping the police image sets "police", and then the role label, title and description
        // are recomputed for that type.
        when(sourceId) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.viewModel.expertType = "police"
                    // The !! requires the fragment to hold a binding at tap time. A null fragment
                    // makes the tap do nothing.
                    fragment.binding!!.invalidateAll()
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.viewModel.expertType = "journalist"
                    fragment.binding!!.invalidateAll()
                }
            }
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.viewModel.expertType = "lawyer"
                    fragment.binding!!.invalidateAll()
                }
            }
            4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    // The request is built with its default constructor. The response and any
                    // error go to two consumers that each receive the view model.
                    val signUpRequest = ProfileSettingsRequest()
                    viewModel.userRepository.fetchMemberInfo(signUpRequest)
                        .subscribe(MemberInfoResponseConsumer(viewModel), ExpertRegSignUpErrorConsumer(viewModel))
                }
            }
        }
    }
}
