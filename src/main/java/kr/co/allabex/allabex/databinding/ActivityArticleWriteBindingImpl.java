package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity;
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel;

/**
 * Binds the article-write layout. The view model sets three section visibilities, and the activity
 * handles clicks on counterText and attachButton.
 */
public final class ActivityArticleWriteBindingImpl extends ArticleWriteBinding {
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Slots 6 to 16 have no binding expression and are located by id.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.toolbar, 6);
        sViewIdMap.put(R.id.layout_top, 7);
        sViewIdMap.put(R.id.edit_link_community, 8);
        sViewIdMap.put(R.id.titleInputLayout, 9);
        sViewIdMap.put(R.id.edit_title_community, 10);
        sViewIdMap.put(R.id.edit_title, 11);
        sViewIdMap.put(R.id.layout_main, 12);
        sViewIdMap.put(R.id.edit_content, 13);
        sViewIdMap.put(R.id.frame_attached, 14);
        sViewIdMap.put(R.id.mygallery, 15);
        sViewIdMap.put(R.id.recyclerView, 16);
    }

    @NonNull
    public final ImageView attachButton;
    /**
     * Both listener objects are created once and reused. Each pass only repoints their value at
     * the current activity.
     */
    public CompleteClickListener mActivityBtnCompleteOnClickAndroidViewViewOnClickListener;

    public AttachClickListener mActivityBtnImgAttachOnClickAndroidViewViewOnClickListener;

    public ActivityArticleWriteBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 17 slots: 0 is the root CoordinatorLayout, 1 to 5 are tagged views, and 6 to 16 come
        // from sViewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewIdMap));
    }

    private ActivityArticleWriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (EditText) bindings[13],
                (TextInputEditText) bindings[8], (EditText) bindings[11], (TextInputEditText) bindings[10],
                (FrameLayout) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[3],
                (TextInputLayout) bindings[2], (RecyclerView) bindings[16], (Toolbar) bindings[6]);
        this.counterText.setTag(null);
        this.toolbarLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.inputLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // attachButton is declared in this class, not the parent, so it is assigned after super.
        this.attachButton = (ImageView) bindings[4];
        this.attachButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x5 and 0x6 masks, so a full pass rebinds both visibilities
                // and click listeners.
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
        // 20 and 19 must match the ids for viewModel and activity. Other ids return false, and a
        // wrong type throws ClassCastException.
        if (20 == variableId) {
            setViewModel((ArticleWriteViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((ArticleWriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ArticleWriteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setActivity(@Nullable ArticleWriteActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x2 marks the activity as changed; executeBindings uses it to rebind the click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        ArticleWriteViewModel viewModel = this.viewModel;
        ArticleWriteActivity activity = this.activity;
        // These defaults apply when the view model is null while its bits are set. Each of the
        // three sections then gets 0 (View.VISIBLE).
        int viewModelViewVisibilityLinkInputLayout = 0;
        int viewModelViewVisibilityLayoutCommunityTop = 0;
        int viewModelViewVisibilityLayoutWriteTop = 0;
        CompleteClickListener completeClickListener = null;
        AttachClickListener attachClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelViewVisibilityLinkInputLayout = viewModel.getViewVisibility(R.id.linkInputLayout);
                    viewModelViewVisibilityLayoutCommunityTop = viewModel.getViewVisibility(R.id.layout_community_top);
                    viewModelViewVisibilityLayoutWriteTop = viewModel.getViewVisibility(R.id.layout_write_top);
                }
        }
        // value is set before a listener is attached, so onClick never sees a listener that was
        // never given an activity.
        if (((dirtyFlags & 0x6L) != 0) && (activity != null)) {
                if (this.mActivityBtnCompleteOnClickAndroidViewViewOnClickListener == null) {
                    this.mActivityBtnCompleteOnClickAndroidViewViewOnClickListener = new CompleteClickListener();
                }
                completeClickListener = this.mActivityBtnCompleteOnClickAndroidViewViewOnClickListener;
                completeClickListener.value = activity;

                if (this.mActivityBtnImgAttachOnClickAndroidViewViewOnClickListener == null) {
                    this.mActivityBtnImgAttachOnClickAndroidViewViewOnClickListener = new AttachClickListener();
                }
                attachClickListener = this.mActivityBtnImgAttachOnClickAndroidViewViewOnClickListener;
                attachClickListener.value = activity;
        }
        // A null activity leaves both locals null, so both views lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            // Clicking counterText calls btnCompleteOnClick.
            this.counterText.setOnClickListener(completeClickListener);
            this.attachButton.setOnClickListener(attachClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The ids are mapped, not matched by name. toolbarLayout follows layout_community_top,
            // bottomLayout follows layout_write_top, and inputLayout follows linkInputLayout.
            this.toolbarLayout.setVisibility(viewModelViewVisibilityLayoutCommunityTop);
            this.bottomLayout.setVisibility(viewModelViewVisibilityLayoutWriteTop);
            this.inputLayout.setVisibility(viewModelViewVisibilityLinkInputLayout);
        }
    }

        /**
         * Forwards the click to value.btnImgAttachOnClick with the clicked view.
         */
        public static final class AttachClickListener implements android.view.View.OnClickListener{
            public ArticleWriteActivity value;
            @Override
            public final void onClick(android.view.View arg0) {
                this.value.btnImgAttachOnClick(arg0);
            }
        }
        /**
         * Forwards the click to value.btnCompleteOnClick with the clicked view.
         */
        public static final class CompleteClickListener implements android.view.View.OnClickListener{
            public ArticleWriteActivity value;
            @Override
            public final void onClick(android.view.View arg0) {
                this.value.btnCompleteOnClick(arg0);
            }
        }
    // 0x1: viewModel changed, 0x2: activity changed, 0x4: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
