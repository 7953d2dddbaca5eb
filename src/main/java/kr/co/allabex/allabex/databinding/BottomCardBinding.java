/*
 * Binds a layout that has no variables. The root and four tagged views are found once through a
 * slot table and handed to the superclass's view fields. After that, only a dirty flag is kept, so
 * the runtime knows whether a binding pass is pending.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class BottomCardBinding extends FragmentCertVerifyCompleteBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so 5
    // slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.img_main, 2);
    sViewsWithIds.put(R.id.txt_main, 3);
    sViewsWithIds.put(R.id.btn_bottom, 4);
  }

  public long mDirtyFlags = -1L;

  public BottomCardBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private BottomCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the superclass by type: slot 2 is the image, slot 4 (btn_bottom) is passed as a
    // TextView, and slots 3 and 1 are the main and title texts.
    super(root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], bindingComponent);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, 0x1 is the only flag set. Any nonzero value makes hasPendingBindings
      // true until executeBindings resets it to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
