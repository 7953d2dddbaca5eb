package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.regex.Matcher
import java.util.regex.Pattern
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.search.grade.GradeErrorConsumer
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import kr.co.allabex.allabex.ui.search.grade.GradeListViewModel
import kr.co.allabex.allabex.ui.search.grade.GradeLoadConsumer

/**
 * Slots 4 and 5 are included layouts. A missing one gives a null child binding rather than a
 * failed cast.
 */
class ActivityGradeListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ActivityGradeListBinding(
    bindingComponent, root,
    bindings[3] as ImageView,
    bindings[11] as EditText,
    bindings[4]?.let { SimpleLinearBinding.bind(it as View) },
    bindings[5]?.let { ReconnectLayoutBinding.bind(it as View) },
    bindings[9] as LinearLayout,
    bindings[8] as RecyclerView,
    bindings[6] as Toolbar,
    bindings[2] as TextView
), ClickCallback.Listener
{
    // listeners
    val mCallback1: ClickCallback?
    // dirty flag
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root, 12,
            null,
            sViewsWithIds
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both masks in executeBindings (0x6 and 0x4), so a full invalidate
            // rebinds the back button and the title.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        when (variableId) {
            19 ->
                setActivity(variable as GradeListActivity?)
            20 ->
                setViewModel(variable as GradeListViewModel?)
            else ->
                return false
        }
        return true
    }

    override fun setViewModel(ViewModel: GradeListViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setActivity(Activity: GradeListActivity?) {
        this.activity = Activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        fieldVariationId: Int
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelKeyword: String? = null
        val ViewModel: GradeListViewModel? = viewModel
        // 0x6 covers a view-model change (0x2) or a full rebind (0x4).
        val viewModelDirtyFlags: Long = dirtyFlags and 0x6L
        if (viewModelDirtyFlags != 0L && ViewModel != null) {
            // A null keyword shows as empty text. With no view model, null is passed to setText.
            viewModelKeyword = ViewModel.keyword ?: ""
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.backImage.setOnClickListener(this.mCallback1)
        }
        if (viewModelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelKeyword)
        }
    }

    // Only mCallback1, on backImage, routes here, so sourceId is not checked. Nothing happens when
    // no activity is set.
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val activity    = this.activity
        if (activity != null) {
            val binding = activity.binding!!
            val comment: String = binding.editComment.text.toString()
            val p: Pattern = Pattern.compile(" ")
            val m: Matcher = p.matcher(comment)
            // Only plain spaces are removed, so a comment made of nothing but spaces is rejected.
            val result: String = m.replaceAll("")

            // The length counts the original text, spaces included. For example, "a" followed by
            // nine spaces has length 10 and strips to "a", so it passes.
            if (result != "" && comment.length >= 10) {
                activity.hideKeyboard()
                val viewModel = activity.viewModel
                viewModel.showProgress(ProgressDialogModel(msg = "\ub4f1\ub85d\uc911\uc785\ub2c8\ub2e4.", isCancelable = false))
                // The result and any error go to consumers that hold the view model.
                viewModel.gradeRepository.fetchGradeWrite(
                    viewModel.keyword,
                    comment, 1, null
                )
                    .subscribe(
                        GradeLoadConsumer(viewModel),
                        GradeErrorConsumer(viewModel)
                    )

            } else {
                activity!!.showToastRes(R.string.warn_grade_comment_short);
            }

        }
    }

    companion object {
        val sViewsWithIds: android.util.SparseIntArray?

        init {
            // Maps view ids to slots 4 to 11. Slots 0 to 3 are found by tag.
            val headerLayout: android.util.SparseIntArray = android.util.SparseIntArray()
            headerLayout.put(R.id.http_page_loading_layout, 4)
            headerLayout.put(R.id.http_page_reconnection_layout, 5)
            headerLayout.put(R.id.toolbar, 6)
            headerLayout.put(R.id.layout_header, 7)
            headerLayout.put(R.id.recyclerView, 8)
            headerLayout.put(R.id.layout_empty, 9)
            headerLayout.put(R.id.layout_comment, 10)
            headerLayout.put(R.id.edit_comment, 11)

            sViewsWithIds = headerLayout
        }
    }

    init {
        // initialize components
        this.backImage.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        (bindings[1] as RelativeLayout).setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // Runs after mCallback1 exists, so the first rebind attaches it to backImage.
        invalidateAll()
    }
}
