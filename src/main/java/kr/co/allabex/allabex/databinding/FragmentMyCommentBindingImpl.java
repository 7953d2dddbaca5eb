package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleListFragment;

/**
 * Binds seven mapped views. Slot 4 holds the included layout_empty_list binding. Slots 2 and 3 are
 * wrapped by their own bind calls.
 */
public final class FragmentMyCommentBindingImpl extends FragmentMyCommentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots match the count passed to mapBindings. The include sits inside the view in slot
    // 1 and fills slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[]{"layout_empty_list"}, new int[]{4}, new int[]{R.layout.layout_empty_list});
    sViewsWithIds = new SparseIntArray();
    // The constructor casts views by these slot numbers, so the two must stay in step.
    sViewsWithIds.put(R.id.http_page_loading_layout, 2);
    sViewsWithIds.put(R.id.http_page_reconnection_layout, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
  }

  @SuppressWarnings({"unchecked", "PMD.UnnecessaryFullyQualifiedName"})
  public FragmentMyCommentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 may be absent. They then give null bindings instead of failing.
    super(bindingComponent, root, bindings[2] != null ? SimpleLinearBinding.bind((View) bindings[2]) : null, bindings[3] != null ? ReconnectLayoutBinding.bind((View) bindings[3]) : null, (ImageResourceBinding) bindings[4]
        , (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);
    // Makes this binding the container of the included empty-list binding.
    setContainedBinding(this.toolbarLayout);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 marks everything invalidated. It lies inside both masks tested in executeBindings,
        // so the view model is read again.
        mDirtyFlags = 0x8L;
    }
    // The include is invalidated too, so a full rebind covers both layouts.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((MyArticleViewModel) variable);
    }
    else if (19 == variableId) {
      // The value for id 19 is cast and not stored. The call still returns true.
      MyArticleListFragment listener = (MyArticleListFragment) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void refresh() {}

  @Override
  public final void setViewModel(@Nullable MyArticleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 1 lies inside mask 0xa, so the resource id is read and pushed again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyList((ImageResourceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyList(ImageResourceBinding emptyList, int fieldId) {
    // Only field id 0 from the include sets bit 0. Bit 0 alone is outside 0xa, so it does not push
    // a new resource id.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelResourceId = 0;
    MyArticleViewModel viewModel = mViewModel;

    // Example: after invalidateAll the flags are 0x8, and both 0x8 & 0xb and 0x8 & 0xa are
    // nonzero. Flags of 0x1 pass only the outer test.
    if ((dirtyFlags & 0xbL) != 0) {
        if ((dirtyFlags & 0xaL) != 0) {
                // A null view model leaves the resource id at 0, and that 0 is still pushed to the
                // include.
                if (viewModel != null) {
                    viewModelResourceId = viewModel.getEmptyMessageRes();
                }
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        toolbarLayout.setResourceId(viewModelResourceId);
    }
    // The include is executed on every pass, even when no flag here was set.
    ViewDataBinding.executeBindingsOn(toolbarLayout);
  }
  // bit 0: empty list layout, bit 1: view model, bit 3: everything invalidated
  public long mDirtyFlags = 0xffffffffffffffffL;
}
