package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.spam.SpamListActivity;
import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel;

public final class ActivitySpamListBindingImpl extends SpamListBinding {

    /**
     * Seven slots. The include in slot 1 binds layout_empty_list into slot 4, and that binding
     * becomes listAdapter.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[]{"layout_empty_list"}, new int[]{4}, new int[]{R.layout.layout_empty_list});
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIds = sparseIntArray).put(R.id.http_page_loading_layout, 2);
        ActivitySpamListBindingImpl.viewIds.put(R.id.http_page_reconnection_layout, 3);
        ActivitySpamListBindingImpl.viewIds.put(R.id.toolbar, 5);
        ActivitySpamListBindingImpl.viewIds.put(R.id.recyclerView, 6);
    }

    public long mDirtyFlags;

    public ActivitySpamListBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, ActivitySpamListBindingImpl.includedLayouts, ActivitySpamListBindingImpl.viewIds));
    }

    private ActivitySpamListBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        this(view, dataBindingComponent, mapBindings,
                mapBindings[2] != null ? SimpleLinearBinding.bind((View) mapBindings[2]) : null);
    }

    private ActivitySpamListBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings, final SimpleLinearBinding bind) {
        // Either included layout may be absent from the inflated view. It is bound only when
        // present, and a missing loading layout leaves null.
        super(dataBindingComponent, view, bind, (ImageResourceBinding) mapBindings[4], (RecyclerView) mapBindings[6], (Toolbar) mapBindings[5]);
        if (mapBindings[3] != null) {
            ReconnectLayoutBinding.bind((View) mapBindings[3]);
        }
        this.mDirtyFlags = -1L;
        // The included binding is registered as contained, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.listAdapter);
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        ((RelativeLayout) mapBindings[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void setViewModel(@Nullable final SpamListViewModel mViewModel) {
        super.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SpamListViewModel mViewModel = super.viewModel;
        // 0xa covers a view model change (2) and a full rebind (8). Bit 1, set by onFieldChange,
        // does not touch the resource id.
        final long viewModelDirty = mDirtyFlags & 0xaL;
        // A null view model yields resource id 0 for the empty-list binding.
        final int n = viewModelDirty != 0L && mViewModel != null ? R.string.empty_my_article_spam : 0;
        if (viewModelDirty != 0L) {
            this.listAdapter.setResourceId(n);
        }
        // The included binding is always run, even when nothing here was dirty, so its own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(this.listAdapter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (this.listAdapter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The included binding is invalidated too, so both redraw
            // completely.
            this.mDirtyFlags = 8L;
        }
        this.listAdapter.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only local field 0, the included empty-list binding, is observed. Any other index is
        // ignored.
        if (n != 0) {
            return false;
        }
        final ImageResourceBinding binding = (ImageResourceBinding) o;
        // Property id 0 means all properties changed. Only that marks bit 1 dirty.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData used by the included binding is observed with the
        // same lifecycle.
        this.listAdapter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, @Nullable final Object o) {
        boolean b = false;
        if (20 == n) {
            this.setViewModel((SpamListViewModel) o);
            b = true;
        } else if (19 == n) {
            final SpamListActivity activity = (SpamListActivity) o;
            b = true;
        }
        return b;
    }
}
