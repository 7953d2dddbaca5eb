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
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity;

public final class ActivityMyArticleBindingImpl extends MyArticleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 7 slots in total. The layout_empty_list include goes into slot 5 and sits inside the
    // RelativeLayout at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, 
        new String[] {"layout_empty_list"},
        new int[] {5},
        new int[] {R.layout.layout_empty_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.http_page_loading_layout, 3);
    sViewsWithIds.put(R.id.http_page_reconnection_layout, 4);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  public ActivityMyArticleBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 7 must cover every slot: root 0, toolbar 1, container 2, ids 3, 4 and 6, and include 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMyArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The loading and reconnection layouts are wrapped only when found. An empty slot passes null
    // for that include.
    super(bindingComponent, root
      , bindings[3] != null ? SimpleLinearBinding.bind((View) bindings[3]) : null
      , bindings[4] != null ? ReconnectLayoutBinding.bind((View) bindings[4]) : null
      , (ImageResourceBinding) bindings[5]
      , (RecyclerView) bindings[6]
      , (Toolbar) bindings[1]
      );
    // Makes this binding the container of bottomBar, so rebind requests from bottomBar are routed
    // through this one.
    setContainedBinding(this.bottomBar);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[2]).setTag(null);
    // The toolbar comes from slot 1 and is already stored by the super constructor, so its tag is
    // cleared through the field.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setActivity() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full invalidation. executeBindings treats it like a view model change
        // through the mask 0xa.
        mDirtyFlags = 0x8L;
    }
    // The included binding keeps its own dirty flags, so it is invalidated as well.
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are also pending when only the included bottomBar has work left.
    if (bottomBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      // Only the view model (id 20) is stored. The activity (id 19) is cast and accepted but not
      // kept.
      setViewModel((MyArticleViewModel) variable);
    }
    else if (19 == variableId) {
      MyArticleActivity activity = (MyArticleActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable MyArticleViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the next executeBindings reads the new
    // value.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 20 matches the view model id accepted in setVariable.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes LiveData with the same lifecycle owner.
    bottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBar((ImageResourceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBar(ImageResourceBinding BottomBar, int fieldId) {
    // A bottomBar change sets 0x1. The mask 0xa does not include that bit, so such a change alone
    // rebinds only bottomBar.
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
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyArticleViewModel viewModel = this.viewModel;
    // set when the view model changed or everything was invalidated
    boolean viewModelDirty = (dirtyFlags & 0xaL) != 0;
    // After invalidateAll the flags are 0x8, and 0x8 & 0xa is nonzero, so the first pass sets both
    // the title and the message.
    int titleResId;
    int emptyMessage;

    if (viewModelDirty && viewModel != null) {
        // A switch on a String throws NullPointerException when boardType is null. Any unmatched
        // value, including an empty one, gets the bbs title.
        switch (viewModel.getBoardType()) {
            case "spam":
                titleResId = R.string.title_my_article_spam;
                break;
            case "fraud":
                titleResId = R.string.title_my_article_fraud;
                break;
            case "reply":
                titleResId = R.string.title_my_article_comment;
                break;
            default:
                titleResId = R.string.title_my_article_bbs;
                break;
        }
        emptyMessage = viewModel.getEmptyMessageRes();
    }
    else {
        // With no view model, both values are 0, and they are still pushed below when the flags
        // are dirty.
        titleResId = 0;
        emptyMessage = 0;
    }
    if (viewModelDirty) {
        // Pushed only on a view model change or full invalidation, so a bottomBar-only change
        // keeps the current title and message.
        this.bottomBar.setResourceId(emptyMessage);
        this.toolbar.setTitle(titleResId);
    }
    // Runs the included binding's own pending work on every pass.
    executeBindingsOn(bottomBar);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
