/*
 * Concrete binding for the my-article tabs screen that hands the toolbar, tab layout and view
 * pager to ActivityMyCommentBinding and accepts a MyArticleViewModel. setVariable routes by
 * numeric variable id, and the view model id stores the model through setViewModel.
 * executeBindings only clears the dirty flags, so nothing is redrawn from the model. The
 * constructor maps views, clears the root tag, attaches itself and invalidates.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleTabsActivity;

public final class MyArticleTabsBinding extends ActivityMyCommentBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 3 hold these views and slot 0 holds the CoordinatorLayout root, hence the four
    // slots requested below.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.tabLayout, 2);
    viewIdMap.put(R.id.viewPager, 3);
  }


  public long dirtyFlags = -1L;

  public MyArticleTabsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private MyArticleTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array order differs from the super constructor's parameter order: slot 2 is the
    // TabLayout, slot 1 the Toolbar and slot 3 the ViewPager2.
    super(bindingComponent, root
        , (TabLayout) bindings[2]
        , (Toolbar) bindings[1]
        , (ViewPager2) bindings[3]
    );
    ((CoordinatorLayout) bindings[0]).setTag(null);

    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings swaps the
      // flags back to zero.
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 20 is taken as the view model, and a value of another type makes the cast throw
    // ClassCastException. Ids other than 20 and 19 return false so the caller knows the variable
    // was not handled.
    if (20 == variableId) {

      setViewModel((MyArticleViewModel) variable);
    } else if (19 == variableId) {

      MyArticleTabsActivity events = (MyArticleTabsActivity) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable MyArticleViewModel ViewModel) {
    // Only stores the model; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void refresh() {

  }
}
