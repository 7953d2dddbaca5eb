/*
 * Extends ItemMainMenuBinding with variable dispatch and a single dirty bit. setVariable routes id
 * 10 to setItem, which marks the binding dirty and requests a rebind. executeBindings later clears
 * the flag and copies the item's top and bottom titles into the two text views. The static id
 * table maps three view ids to binding slots, so mapBindings can fill them for the superclass
 * constructor.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import android.widget.ImageView;
import android.widget.TextView;
import kr.co.allabex.allabex.api.model.HomeMenu;

/**
 * Binding of item_main_menu: every view is found by its id; setItem keeps the item and requests a
 * rebind of the title and content.
 */
public final class SearchItemBinding extends ItemMainMenuBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and slots 1 to 3 are the image, title and content views, matching the
    // casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.content_view, 3);
  }

  private long mDirtyFlags = -1L;

  public SearchItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots, the root plus the three mapped views; there are no included layouts, so that
    // argument is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , bindingComponent
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this class uses; both a full invalidation and setItem set it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (10 == variableId) {
      setItem((HomeMenu) variable);
      return true;
    }
    if (14 == variableId) {
      setPosition((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable HomeMenu item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    HomeMenu item = this.item;
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // A null item leaves both texts as they were rather than clearing them; the flags are not
    // checked, so any rebind rewrites the texts from the current item.
    if (item != null) {
      titleView.setText(item.getTitleTop());
      contentView.setText(item.getTitleBottom());
    }
  }
}
