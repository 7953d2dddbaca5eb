/*
 * Binds an empty-search-result layout whose views show or hide according to the view model and
 * send clicks to the activity. Three ClickCallback objects, each created with its own number, are
 * attached to three views once; when one fires, _internalCallbackOnClick picks the action from
 * that number and reads mActivity at that moment. The view model controls three visibilities
 * through getViewVisibility. The bits are 0x1 for the activity, 0x2 for the view model and 0x4 for
 * the full refresh; the activity bit alone changes no view.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

public final class SearchResultNoneBinding extends LayoutGradeCommentInfoBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are found by id and take slots 5 to 8; only layout_list (slot 8) is
        // passed on, as listLayout.
        sViewsWithIds.put(R.id.layout_comment_top, 5);
        sViewsWithIds.put(R.id.layout_premium, 6);
        sViewsWithIds.put(R.id.layout_comment_empty, 7);
        sViewsWithIds.put(R.id.layout_list, 8);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickCallback closeClickListener;
    @Nullable
    public final ClickCallback gradeClickListener;
    @Nullable
    public final ClickCallback confirmClickListener;

    public SearchResultNoneBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root container at 0, four bound views at 1 to 4, and the id-only views
        // at 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchResultNoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, also becomes the container field, which receives the grade click
        // listener.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.buttonLayout.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 match the cases in _internalCallbackOnClick: 1 shows the grade
        // tooltip, while 2 and 3 both open the grade list.
        this.closeClickListener = new ClickCallback(this, 3);
        this.gradeClickListener = new ClickCallback(this, 1);
        this.confirmClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Each branch reads mActivity when the click happens, so setting a new activity needs no
        // rebind for clicks to reach it; a null activity means the click does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // Number 3 is closeClickListener, the one attached to descriptionText.
                    SearchResultNoneActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.openGradeList();
                    }
                }
            } else {
                // Number 2 is confirmClickListener, the one attached to titleText.
                SearchResultNoneActivity activity = this.mActivity;
                if (activity != null) {
                    activity.openGradeList();
                }
            }
        } else {
            // Number 1 is gradeClickListener, the one attached to the root container.
            SearchResultNoneActivity activity = this.mActivity;
            if (activity != null) {
                activity.showTooltip("grade");
            }
        }
    }

    @Override
    public final void setActivity(@Nullable SearchResultNoneActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 is activity-changed; executeBindings checks only 0x2 and 0x4, so this bit
            // just requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        // Id 19 is the same id that setVariable routes to setActivity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SearchResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 20 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultViewModel viewModel = this.mViewModel;
        // 0x6 covers the view-model bit and the full-refresh bit.
        long viewModelChanged = 0x6L & dirtyFlags;
        int goDetailVisibility;
        int commentEmptyVisibility;
        int writeCommentVisibility;
        if (viewModelChanged != 0L && viewModel != null) {
            // Each visibility is asked for by a view id from the view model, though the results
            // are applied to different fields below.
            goDetailVisibility = viewModel.getViewVisibility(R.id.btn_go_detail);
            commentEmptyVisibility = viewModel.getViewVisibility(R.id.layout_comment_empty);
            writeCommentVisibility = viewModel.getViewVisibility(R.id.btn_write_comment);
        } else {
            // Without a view model all three become 0, which is View.VISIBLE, so the views are
            // shown.
            goDetailVisibility = 0;
            writeCommentVisibility = 0;
            commentEmptyVisibility = 0;
        }
        // listeners are attached once, on the first binding
        if ((dirtyFlags & 0x4L) != 0L) {
            // Bit 0x4 is set only by invalidateAll, so these listeners are set on the first pass
            // or after a full refresh.
            this.titleText.setOnClickListener(this.confirmClickListener);
            this.container.setOnClickListener(gradeClickListener);
            this.descriptionText.setOnClickListener(closeClickListener);
        }
        if (viewModelChanged != 0L) {
            // The go-detail visibility goes to titleText, write-comment to descriptionText, and
            // comment-empty to buttonLayout.
            this.titleText.setVisibility(goDetailVisibility);
            this.descriptionText.setVisibility(writeCommentVisibility);
            this.buttonLayout.setVisibility(commentEmptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending activity or view-model bits with the full
            // refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 19 is the activity and id 20 the view model; any other id returns false.
        if (19 == variableId) {
            setActivity((SearchResultNoneActivity) variable);
        } else {
            if (20 != variableId) {
                return false;
            }
            setViewModel((SearchResultViewModel) variable);
        }
        return true;
    }
}
