/*
 * Binds a grade list row that has a delete button. A Grade item supplies the profile URL,
 * registration time and non-null comment, which go into the circular icon and two text views.
 * setItem sets bit 0x1 under the lock and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the flags, then writes all three views when either bit is
 * present. Position is accepted for variable id 14 but not stored.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.Grade;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class ItemDeleteBinding extends ItemMyGradeListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_delete, 4);
  }

  public ItemDeleteBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots: btn_delete is found by id and placed in slot 4, while slots 0 to 3 hold the
    // tagged root layout and views, whose tags the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[2], bindingComponent);
    this.iconView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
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
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setItem((Grade) variable);
    }
    else if (14 == variableId) {
      setPosition((Integer) variable);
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
  public void setItem(@Nullable Grade Item) {
    // Writes the parent's item field directly before marking it dirty, so the next executeBindings
    // pass reads the new value.
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemNonNullComment = null;
    kr.co.allabex.allabex.api.model.Grade item = this.item;
    java.lang.String itemProfileUrl = null;
    java.lang.String itemRegistrationAt = null;

    // Mask 0x5 combines item change (0x1) and full rebind (0x4). Since 0x1 & 0x5 = 0x1, a new item
    // rebinds all three views. A null item passes a null URL and null texts to the adapters.
    if ((dirtyFlags & 0x5L) != 0) {


      if (item != null) {
        // read item.nonNullComment
        itemNonNullComment = item.getNonNullComment();
        // read item.profileUrl
        itemProfileUrl = item.getProfileUrl();
        // read item.registrationAt
        itemRegistrationAt = item.getRegistrationAt();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapters.loadCircleProfile(this.iconView, itemProfileUrl, null);
      TextViewBindingAdapter.setText(this.subtitleView, itemRegistrationAt);
      TextViewBindingAdapter.setText(this.priceView, itemNonNullComment);
    }
  }
  // 0x1L: item changed, 0x4L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
