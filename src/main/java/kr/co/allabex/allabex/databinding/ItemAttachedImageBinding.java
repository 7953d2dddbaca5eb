/*
 * Binds the attached-image item layout: the main text is passed to the parent binding, while the
 * image view is read from its own slot. The constructor maps three slots (the root at 0, the main
 * text at 1 and the attached image at 2), clears the root's binding tag and marks everything
 * dirty. executeBindings only clears the dirty flags, so a rebind copies nothing into the views.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

public final class ItemAttachedImageBinding extends AttachedImageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.txt_main, 1);
    sViewsWithIds.put(R.id.img_attached, 2);
  }

  public ItemAttachedImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemAttachedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    CustomImageView bindingImage = (CustomImageView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only flag this binding sets, and hasPendingBindings stays true until
        // executeBindings clears it.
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
    // Ids 14 and 1 are reported as handled; any other id returns false.
    if (14 == variableId) {
      Integer count = (Integer) variable;
    }
    else if (1 == variableId) {
      ArticleItem item = (ArticleItem) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ArticleItem Item) {}

  @Override
  public final void setCount(@Nullable Integer Count) {}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
