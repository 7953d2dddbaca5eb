/*
 * Binds one community post row, setting the visibility of its left and right icons from the
 * article item's getIconVisibility(1) and getIconVisibility(0). setItem and invalidateAll set
 * dirty bits under the instance lock and request a rebind. executeBindings later snapshots and
 * clears those bits, and applies the visibilities only when the item or full-rebind bit is set.
 * Position is accepted but never stored or bound, so it never triggers a rebind.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;

public final class CommunityPostItemBinding extends DetailItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_main, 4);
    sViewsWithIds.put(R.id.img_attached, 5);
    sViewsWithIds.put(R.id.horizontal_line_bottom, 6);
    sViewsWithIds.put(R.id.layout_footer_empty, 7);
  }
  @NonNull
  public final android.widget.ImageView iconLeft;
  @NonNull
  public final android.widget.ImageView iconRight;

  public CommunityPostItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills 8 slots: views found by id go to the indices given in sViewsWithIds, while
    // slots 0 to 2 hold the tagged root layout and the two icons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CommunityPostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[6], (View) bindings[7], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconLeft = (ImageView) bindings[1];
    this.iconLeft.setTag(null);
    this.iconRight = (ImageView) bindings[2];
    this.iconRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Setting the value to 4 replaces the all-ones starting value with the full-rebind bit
        // alone, so hasPendingBindings stays true until executeBindings clears it.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setPosition((Integer) variable);
    }
    else if (1 == variableId) {
      setItem((ArticleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
  }
  @Override
  public void setItem(@Nullable ArticleItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setItem arriving during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int iconLeftVisibility = 0;
    kr.co.allabex.allabex.api.model.ArticleItem item = mItem;
    int iconRightVisibility = 0;

    // Mask 0x6 covers item change (0x2) and full rebind (0x4). After setItem the flags are 0x2,
    // and 0x2 & 0x6 = 0x2, so the icons update. A null item leaves both visibilities at 0, which
    // is View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {


      if (item != null) {
        // read item.getIconVisibility(1)
        iconLeftVisibility = item.getIconVisibility(1);
        // read item.getIconVisibility(0)
        iconRightVisibility = item.getIconVisibility(0);
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.iconLeft.setVisibility(iconLeftVisibility);
      this.iconRight.setVisibility(iconRightVisibility);
    }
  }
  // 0x2L: item changed, 0x4L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
