/*
 * Binds the community article list layout to a CommunityFeedFragment handler. The constructor maps
 * the layout's views into a slot array and passes the list, the refresh layout and the optional
 * included layouts to ArticleListFragmentBinding. It keeps the category icon for itself.
 * setHandler or invalidateAll sets dirty bits and asks for a rebind. executeBindings then gives
 * the icon a reused CategorySpinnerClickListener that carries the handler. That listener either
 * opens the FullSpinner picker with the current article titles or shows the login dialog. The view
 * model variable is accepted but changes no view.
 */
package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.spinner.FullSpinner

/**
 * Slots 3 to 6 can be null when the included view is absent, and the child binding passed up is
 * then null. Slots 7 and 8 are cast without a check, so the layout must contain both views.
 */
class CommunityListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ArticleListFragmentBinding(bindingComponent, root
    , if (os[4] != null) SimpleLinearBinding.bind(os[4] as View) else null
    , if (os[6] != null) NoSearchLayoutBinding.bind(os[6] as View) else null
    , if (os[5] != null) ReconnectLayoutBinding.bind(os[5] as View) else null
    , if (os[3] != null) ArticleSearchBarBinding.bind(os[3] as View) else null
    , os[8] as RecyclerView
    , os[7] as SwipeRefreshLayout
) {

    /**
     * mapBindings returns 9 slots. Slots 3 to 8 are found through the ids in sViewsWithIds, and
     * slots 0 to 2 through the views' binding tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    /**
     * Kept across rebinds, so the listener object is created once and afterwards only has its
     * value replaced.
     */
    @JvmField
    var mCategorySpinnerClickListener: CategorySpinnerClickListener? = null

    // 0x2: handler changed, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val iconView: ImageView

    init {
        (os[0] as RelativeLayout).setTag(null)
        (os[1] as RelativeLayout).setTag(null)
        this.iconView = os[2] as ImageView
        this.iconView.setTag(null)
        setRootTag(root)

        // Replaces the initial -1 with 0x4, so the first executeBindings pass runs every binding.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Stays true until executeBindings copies the flags and resets them to 0.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // 20: view model (not bound), 19: handler
        if (20 == variableId) {
            variable as ArticleListViewModel?
        }
        else if (19 == variableId) {
            setHandler(variable as CommunityFeedFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: ArticleListViewModel?) {
    }
    /**
     * Stores the handler, sets bit 0x2 under the lock and notifies listeners of id 19 before
     * asking for a rebind.
     */
    override fun setHandler(Handler: CommunityFeedFragment?) {
        this.mHandler = Handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags under one lock means a setHandler that arrives during
        // this pass sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val handler = mHandler
        var handlerCategorySpinnerOnClickAndroidViewViewOnClickListener: CategorySpinnerClickListener? = null

        // Mask 0x6 covers the handler bit and the full-rebind bit. Example: after only setHandler
        // the flags are 0x2, and 0x2 and 0x6 = 0x2, so the listener is refreshed. With a null
        // handler the listener stays null and the icon's click listener is cleared.
        if ((dirtyFlags and 0x6L) != 0L && handler != null) {
            handlerCategorySpinnerOnClickAndroidViewViewOnClickListener = mCategorySpinnerClickListener
            if (handlerCategorySpinnerOnClickAndroidViewViewOnClickListener == null) {
                handlerCategorySpinnerOnClickAndroidViewViewOnClickListener = CategorySpinnerClickListener()
                mCategorySpinnerClickListener = handlerCategorySpinnerOnClickAndroidViewViewOnClickListener
            }
            handlerCategorySpinnerOnClickAndroidViewViewOnClickListener.value = handler
        }

        if ((dirtyFlags and 0x6L) != 0L) {
            this.iconView.setOnClickListener(handlerCategorySpinnerOnClickAndroidViewViewOnClickListener)
        }
    }

    /**
     * executeBindings gives this listener to the icon only after setting value, so value is set
     * whenever the icon's clicks reach it.
     */
    class CategorySpinnerClickListener : View.OnClickListener {

        @JvmField
        var value: CommunityFeedFragment? = null

        override fun onClick(arg0: View) {
            val fragment = value!!
            // Only logged-in users get the picker. Others get the login dialog, and nothing
            // happens if the fragment has no context.
            if (fragment.viewModel.tokenRepository.isLoggedIn()) {
                // Open the category picker with the current category names
                val model = fragment.viewModel
                val list = ArrayList<String>()
                val categories = model.articleItemsLive.value
                if (categories != null) {
                    for (item in categories) {
                        // A null name becomes "" so list positions stay aligned with articleItemsLive.
                        // For example, [A, null, C] gives ["A", "", C].
                        list.add(item.title ?: "")
                    }
                }
                val context = fragment.binding.root.context
                val intent = Intent(context, FullSpinner::class.java)
                // Titles go under the "array" key in articleItemsLive order, with a fixed prompt
                // under "title". The choice comes back through categoryLauncher.
                intent.putExtra("array", list)
                intent.putExtra("title", "카테고리를 선택하세요.")
                fragment.categoryLauncher.launch(intent)
            } else {
                val context = fragment.context
                if (context != null) {
                    fragment.showLoginRequiredDialog(context)
                }
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps each layout id to its slot in the os array, and the constructor reads these same
         * indices.
         */
        init {
            sViewsWithIds.put(R.id.layout_search, 3)
            sViewsWithIds.put(R.id.http_page_loading_layout, 4)
            sViewsWithIds.put(R.id.http_page_reconnection_layout, 5)
            sViewsWithIds.put(R.id.http_page_no_search_layout, 6)
            sViewsWithIds.put(R.id.swipeRefreshLayout, 7)
            sViewsWithIds.put(R.id.recyclerview, 8)
        }
    }

}
