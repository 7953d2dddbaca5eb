/*
 * Connects the capture-search layout to a CaptureSearchActivity by putting click listeners on the
 * back button and the title text. Both clicks go to one dispatch method, which tells them apart by
 * source id. mapBindings finds the views once and places them in an 11-slot array: the root and
 * two tagged views take slots 0–2, and the views listed in sViewsWithIds take slots 3–10. A set of
 * dirty-flag bits, changed only while holding the instance lock, records what must be rebound. The
 * click handlers read mActivity when a click happens, so the activity can be set after the
 * listeners are attached.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.OnClickListener
import kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity
import kr.co.allabex.allabex.ui.search.capture.CaptureSearchViewModel
import timber.log.Timber

class CaptureSearchBindingImpl private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CaptureSearchBinding(_bindingComponent, root, bindings[1] as ImageView?, bindings[2] as TextView?, bindings[4] as LinearLayout?, bindings[8] as RelativeLayout?, bindings[7] as View?, bindings[6] as RelativeLayout?, bindings[3] as Toolbar?, bindings[9] as TextView?), OnClickListener.Listener {

    /**
     * Walks the view tree once, uses sViewsWithIds to place id-only views at indexes 3–10, and
     * passes the filled array to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    // generated setters
    override fun setActivity(Activity: CaptureSearchActivity?) {
        this.mActivity = Activity
        // Bit 0x1 records the new activity. executeBindings tests only 0x4, so setting the
        // activity does not reattach the listeners; it does not need to, because the callbacks
        // read mActivity directly.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Property id 19 is the same id that setVariable routes to setActivity.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Returns true when the id belongs to this layout, so the caller knows the variable was taken.
     * Ids other than 19 and 20 return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (19 == variableId) {
            setActivity(variable as CaptureSearchActivity?)
        } else if (20 == variableId) {
            variable as CaptureSearchViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    // the view model is not used by this layout
    override fun setViewModel() {
    }

    /**
     * Reads and clears the flags in one locked step, so a change made while binding runs is kept
     * for the next pass. The listeners are attached only when bit 0x4 is set.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.backButton.setOnClickListener(mCallback5)
            this.titleText.setOnClickListener(mCallback4)
        }
    }

    /**
     * Any set bit counts as pending, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x4 instead of adding to them, because 0x4 is the only bit
     * executeBindings tests here.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    // callback impls
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val activity: CaptureSearchActivity?
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                activity = mActivity
                if (activity != null) {
                    // Id 1 hides the results, rebuilds the drawing view from the view model's
                    // current image path, and clears its screen.
                    activity.setResultViewsVisible(false)
                    activity.initDrawingView(activity.viewModel.searchImagePath)
                    activity.drawingView.clearScreen(true)
                }
            }
            2 -> {
                // localize variables for thread safety
                activity = mActivity
                if (activity != null) {
                    // Id 2 joins the description of each touched vision result, putting a space
                    // before each one. For example, touched items A and B give " A B".
                    val txt = StringBuilder()
                    val captureResults = activity.viewModel.visionResults
                    if (captureResults != null) {
                        for (item in captureResults) {
                            if (item.touched == true) txt.append(" ").append(item.description)
                        }
                    }

                    // An empty string means nothing was touched or the result list is null. In
                    // that case a toast asks for an area and no search runs.
                    if (txt.toString().length == 0) {
                        Toast.makeText(activity, "검색할 영역을 선택해주세요.", Toast.LENGTH_SHORT).show()
                    } else {
                        // The same filtered text is logged and then passed to search. filterNot
                        // drops every character the predicate matches.
                        Timber.d("selected : " + txt.toString().filterNot { com.adknowva.adlib.mediatedviews.a.s(it) })
                        activity.viewModel.search(txt.toString().filterNot { com.adknowva.adlib.mediatedviews.a.s(it) })
                    }
                }
            }
        }
    }

    // dirty flag
    @JvmField
    var mDirtyFlags = -0x1L
    /**
     * Both listeners are built once in init and never replaced, so executeBindings always attaches
     * the same instances.
     */
    @JvmField
    val mCallback4: OnClickListener?
    @JvmField
    val mCallback5: OnClickListener?

    companion object {
        // Maps layout ids to slot indexes for views that have an id but no binding expression. All
        // instances share this map.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.layout_box, 4)
            sViewsWithIds.put(R.id.layout_header, 5)
            sViewsWithIds.put(R.id.layout_tutorial, 6)
            sViewsWithIds.put(R.id.layout_dim, 7)
            sViewsWithIds.put(R.id.layout_detected, 8)
            sViewsWithIds.put(R.id.txt_detected, 9)
            sViewsWithIds.put(R.id.fab, 10)
        }
    }

    /**
     * Clears the tags used to find the bound views and tags the root with this binding. It creates
     * both listeners before invalidateAll, so the first pass has non-null callbacks to attach.
     */
    init {
        this.backButton.setTag(null)
        this.titleText.setTag(null)
        val __temp_View0: RelativeLayout = bindings.get(0) as RelativeLayout
        __temp_View0.setTag(null)
        setRootTag(root)
        // listeners
        mCallback4 = OnClickListener(this, 2)
        mCallback5 = OnClickListener(this, 1)
        invalidateAll()
    }
}
