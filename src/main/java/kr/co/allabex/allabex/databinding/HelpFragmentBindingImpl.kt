/*
 * Connects the help screen layout to a HelpFragment and turns six menu rows into navigation. Each
 * row gets its own listener carrying a source id from 1 to 6, and every click arrives in one
 * dispatch method. That method starts the matching activity, or shows a login dialog for the
 * expert row. mapBindings finds the views once: the rows sit in slots 1–6 and are kept as fields,
 * while sViewsWithIds places four more views in slots 7–10. The listeners are attached only when
 * executeBindings sees bit 0x4, which invalidateAll sets during init. The fragment is read at
 * click time.
 */
package kr.co.allabex.allabex.databinding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.OnClickListener
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity
import kr.co.allabex.allabex.ui.help.expert.ExpertRegActivity
import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity
import kr.co.allabex.allabex.ui.help.main.HelpFragment
import kr.co.allabex.allabex.ui.help.main.HelpViewModel
import kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity

class HelpFragmentBindingImpl private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentHomeHelpBinding(_bindingComponent, root, bindings[7] as Toolbar?, bindings[8] as TextView?), OnClickListener.Listener {

    /**
     * Gathers the root, the six rows at slots 1–6 and the id-mapped views at 7–10 into one array,
     * which the private constructor then casts.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    // generated setters
    override fun setFragment(Fragment: HelpFragment?) {
        this.fragment = Fragment
        synchronized(this) {
            // Bit 0x1 records the new fragment, but executeBindings tests only 0x4. Clicks read
            // the fragment field directly.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Property id 19 matches the id that setVariable maps to setFragment.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Returns whether the id belongs to this layout. Id 19 stores the fragment, id 20 is accepted
     * after a cast, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (19 == variableId) {
            setFragment(variable as HelpFragment?)
        } else if (20 == variableId) {
            variable as HelpViewModel?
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
     * for the next pass. Each row is paired with the callback of the same number; for example,
     * deleteRequestLayout gets mCallback1, which carries source id 1.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.deleteRequestLayout.setOnClickListener(mCallback1)
            this.guideLayout.setOnClickListener(mCallback2)
            this.suggestionLayout.setOnClickListener(mCallback3)
            this.expertRegLayout.setOnClickListener(mCallback4)
            this.statisticsLayout.setOnClickListener(mCallback5)
            this.noticeLayout.setOnClickListener(mCallback6)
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
     * Replaces the flags with 0x4, the only bit executeBindings acts on here.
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
        // Every branch first copies the fragment into a local and does nothing if it is null. Each
        // explicit Intent is built from the fragment's own context.
        val fragment: HelpFragment?
        var fragmentContext: Context?
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                fragment = this.fragment
                if (fragment != null) {
                    fragmentContext = fragment.getContext()
                    // Id 1, the delete-request row, opens SelectFraudDeleteActivity.
                    fragment.startActivity(Intent(fragmentContext, SelectFraudDeleteActivity::class.java))
                }
            }
            2 -> {
                // localize variables for thread safety
                fragment = this.fragment
                if (fragment != null) {
                    fragmentContext = fragment.getContext()
                    // Id 2, the guide row, opens CheatGuideActivity.
                    fragment.startActivity(Intent(fragmentContext, CheatGuideActivity::class.java))
                }
            }
            3 -> {
                // localize variables for thread safety
                fragment = this.fragment
                if (fragment != null) {
                    fragmentContext = fragment.getContext()
                    // Id 3 opens ArticleListActivity with the bbsid extra set to suggestion. Id 6
                    // opens the same list screen with a different bbsid, so the board shown
                    // depends only on that extra.
                    val intent: Intent = Intent(fragmentContext, ArticleListActivity::class.java)
                    intent.putExtra("bbsid", "suggestion")
                    fragment.startActivity(intent)
                }
            }
            4 -> {
                // localize variables for thread safety
                val androidxDatabindingViewDataBindingSafeUnboxMViewModelIsLoggedIn: kotlin.Boolean
                val androidxDatabindingViewDataBindingSafeUnboxMViewModel: View
                val androidxDatabindingViewDataBindingSafeUnboxMViewModelContext: Context
                fragment = this.fragment
                if (fragment != null) {
                    // Id 4 is the only action gated on login. It asks the view model's token
                    // repository whether a member is logged in, and opens ExpertRegActivity only
                    // if so.
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelIsLoggedIn = fragment.viewModel.tokenRepository.isLoggedIn()
                    if (androidxDatabindingViewDataBindingSafeUnboxMViewModelIsLoggedIn == false) {
                        // When no member is logged in, the dialog gets the context of the
                        // fragment's binding root view instead of getContext().
                        val binding = fragment.binding!!
                        androidxDatabindingViewDataBindingSafeUnboxMViewModel = binding.root
                        androidxDatabindingViewDataBindingSafeUnboxMViewModelContext = androidxDatabindingViewDataBindingSafeUnboxMViewModel.context
                        fragment.showLoginRequiredDialog(androidxDatabindingViewDataBindingSafeUnboxMViewModelContext)
                    } else {
                        fragmentContext = fragment.getContext()
                        fragment.startActivity(Intent(fragmentContext, ExpertRegActivity::class.java))
                    }
                }
            }
            5 -> {
                // localize variables for thread safety
                fragment = this.fragment
                if (fragment != null) {
                    fragmentContext = fragment.getContext()
                    // Id 5 opens StatisticsActivity.
                    fragment.startActivity(Intent(fragmentContext, StatisticsActivity::class.java))
                }
            }
            6 -> {
                // localize variables for thread safety
                fragment = this.fragment
                if (fragment != null) {
                    fragmentContext = fragment.getContext()
                    // Id 6 reuses ArticleListActivity with bbsid cheat_notice.
                    val intent: Intent = Intent(fragmentContext, ArticleListActivity::class.java)
                    intent.putExtra("bbsid", "cheat_notice")
                    fragment.startActivity(intent)
                }
            }
        }
    }

    // dirty flag
    @JvmField
    var mDirtyFlags = -0x1L
    /**
     * The six clickable rows are cast from slots 1–6 in init. The two RelativeLayout rows are
     * delete-request and guide; the four LinearLayout rows are the others.
     */
    @JvmField
    val deleteRequestLayout: RelativeLayout
    @JvmField
    val guideLayout: RelativeLayout
    @JvmField
    val suggestionLayout: LinearLayout
    @JvmField
    val expertRegLayout: LinearLayout
    @JvmField
    val statisticsLayout: LinearLayout
    @JvmField
    val noticeLayout: LinearLayout
    /**
     * One listener per row. Each forwards clicks to _internalCallbackOnClick, using the number in
     * its field name as the source id.
     */
    @JvmField
    val mCallback5: OnClickListener?
    @JvmField
    val mCallback6: OnClickListener?
    @JvmField
    val mCallback3: OnClickListener?
    @JvmField
    val mCallback4: OnClickListener?
    @JvmField
    val mCallback1: OnClickListener?
    @JvmField
    val mCallback2: OnClickListener?

    companion object {
        // Slots 7–10 are for views found by id. Only the toolbar (7) and header text (8) are
        // passed to the superclass; the two images are located but not stored here.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 7)
            sViewsWithIds.put(R.id.txt_header, 8)
            sViewsWithIds.put(R.id.img_delete_req, 9)
            sViewsWithIds.put(R.id.img_guide, 10)
        }
    }

    /**
     * Casts each row from its slot, clears the tags used to find it, and tags the root with this
     * binding. It builds all six listeners before invalidateAll, so the first executeBindings has
     * them to attach.
     */
    init {
        val __temp_View0: CoordinatorLayout = bindings.get(0) as CoordinatorLayout
        __temp_View0.setTag(null)
        this.deleteRequestLayout = bindings.get(1) as RelativeLayout
        deleteRequestLayout.setTag(null)
        this.guideLayout = bindings.get(2) as RelativeLayout
        guideLayout.setTag(null)
        this.suggestionLayout = bindings.get(3) as LinearLayout
        suggestionLayout.setTag(null)
        this.expertRegLayout = bindings.get(4) as LinearLayout
        expertRegLayout.setTag(null)
        this.statisticsLayout = bindings.get(5) as LinearLayout
        statisticsLayout.setTag(null)
        this.noticeLayout = bindings.get(6) as LinearLayout
        noticeLayout.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = OnClickListener(this, 5)
        mCallback6 = OnClickListener(this, 6)
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 4)
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        invalidateAll()
    }
}
