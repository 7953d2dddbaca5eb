package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.community.main.CommunityFragment;

/**
 * Binding for the tab screen: toolbar, tabs and a ViewPager2. The fragment variable is accepted
 * but bound to no view.
 */
public final class FragmentHomeCommunityBindingImpl extends TabPagerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  public FragmentHomeCommunityBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 4 slots: the root CoordinatorLayout at 0 plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentHomeCommunityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot number in sViewsWithIds, or construction throws
    // ClassCastException.
    super(bindingComponent, root
      , (TabLayout) bindings[2]
      , (Toolbar) bindings[1]
      , (ViewPager2) bindings[3]
      );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setFragment() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set, so hasPendingBindings stays true until executeBindings clears
        // it.
        mDirtyFlags = 0x2L;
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
    // Only id 19 is recognised. Any other id, including 20, returns false.
    if (19 == variableId) {
      CommunityFragment fragment = (CommunityFragment) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * invalidateAll in the constructor replaces this all-ones value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
