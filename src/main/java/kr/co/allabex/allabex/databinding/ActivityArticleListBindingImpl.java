package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Binds the article list screen. Dirty bits: 0x1 activity, 0x2 view model, 0x4 full refresh.
 */
public final class ActivityArticleListBindingImpl extends ActivityArticleListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 4 to 10; slots 0 to 3 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_search, 4);
        sViewsWithIds.put(R.id.http_page_loading_layout, 5);
        sViewsWithIds.put(R.id.http_page_reconnection_layout, 6);
        sViewsWithIds.put(R.id.http_page_no_search_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    // listeners
    public BtnWriteClickHandler mBtnWriteHandler;

    public ActivityArticleListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 4 to 7 are included layouts. Each is bound only when present and passed as null
        // otherwise.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , bindings[5] != null ? SimpleLinearBinding.bind((View) bindings[5]) : null
            , bindings[7] != null ? NoSearchLayoutBinding.bind((View) bindings[7]) : null
            , bindings[6] != null ? ReconnectLayoutBinding.bind((View) bindings[6]) : null
            , bindings[4] != null ? ArticleSearchBarBinding.bind((View) bindings[4]) : null
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[9]
            , (Toolbar) bindings[8]
            );
        this.backImage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and 0x6 masks, so a full refresh rebinds both the
                // listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setActivity((ArticleListActivity) variable);
        }
        else if (20 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@Nullable ArticleListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleListActivity activity = mActivity;
        ArticleListViewModel viewModel = mViewModel;
        int viewModelBbsIdViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBbsId = null;
        BtnWriteClickHandler activityBtnWriteOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelBbsIdCheatCautionViewModelBbsIdExpertColumnViewModelBbsIdCheatThankyouCompleteViewModelBbsIdUtubeViewModelBbsIdCheatFaqViewModelBbsIdCheatGuideViewModelEasyNewsViewModelBbsIdCheatNotice = false;

        // Only an activity change or a full refresh reaches here. Example: setActivity alone gives
        // dirty 0x1. 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so the visibility stays as it
        // was.
        if (((dirtyFlags & 0x5L) != 0) && (activity != null)) {
                // read activity::btnWriteOnClick
                if (mBtnWriteHandler == null) {
                    mBtnWriteHandler = new BtnWriteClickHandler();
                }
                mBtnWriteHandler.value = activity;
                activityBtnWriteOnClickAndroidViewViewOnClickListener = mBtnWriteHandler;
        }
        // With a null view model the visibility falls back to 0, which is View.VISIBLE.
        if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                // read viewModel.bbsId
                viewModelBbsId = viewModel.getBbsId();
                // these boards hide the button
                viewModelBbsIdCheatCautionViewModelBbsIdExpertColumnViewModelBbsIdCheatThankyouCompleteViewModelBbsIdUtubeViewModelBbsIdCheatFaqViewModelBbsIdCheatGuideViewModelEasyNewsViewModelBbsIdCheatNotice = (viewModelBbsId != null) && ((viewModelBbsId.equals("cheat_caution")) || (viewModelBbsId.equals("expert_column")) || (viewModelBbsId.equals("cheat_thankyou_complete")) || (viewModelBbsId.equals("utube")) || (viewModelBbsId.equals("cheat_faq")) || (viewModelBbsId.equals("cheat_guide")) || (viewModelBbsId.equals("easy_news")) || (viewModelBbsId.equals("cheat_notice")));

                // A null bbsId, or any board outside this list, leaves backImage visible.
                viewModelBbsIdViewVISIBLEViewGONE = ((viewModelBbsIdCheatCautionViewModelBbsIdExpertColumnViewModelBbsIdCheatThankyouCompleteViewModelBbsIdUtubeViewModelBbsIdCheatFaqViewModelBbsIdCheatGuideViewModelEasyNewsViewModelBbsIdCheatNotice) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null activity passes a null listener, which removes click handling.
            this.backImage.setOnClickListener(activityBtnWriteOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backImage.setVisibility(viewModelBbsIdViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards clicks to the activity's btnWriteOnClick. value must be set before a click arrives,
     * or onClick throws NullPointerException.
     */
    public static final class BtnWriteClickHandler implements android.view.View.OnClickListener{
        public ArticleListActivity value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.btnWriteOnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
