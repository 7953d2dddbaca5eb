/*
 * Binds the verification item layout, which has a text and a yes/no radio group; the text and the
 * group are passed to the parent binding. The constructor maps five slots (the root at 0, then the
 * main text, group, yes button and no button at 1 to 4), clears the root's tag and marks
 * everything dirty with bit 0x4. executeBindings only resets the dirty flags to zero. As a result,
 * hasPendingBindings reports work only between an invalidation and the next execution.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

public final class ItemFraudVerifyBinding extends ItemVerifyScriptBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // mapBindings places each listed id at its slot, and a view missing from the layout leaves its
    // slot null.
    sViewsWithIds.put(R.id.txt_main, 1);
    sViewsWithIds.put(R.id.radioGroup, 2);
    sViewsWithIds.put(R.id.radio_yes, 3);
    sViewsWithIds.put(R.id.radio_no, 4);
  }

  public ItemFraudVerifyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemFraudVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the group and slot 1 is the text, passed in the order the parent constructor takes
    // them.
    super(bindingComponent, root, (RadioGroup) bindings[2], (TextView) bindings[1]);
    RadioButton noButton = (RadioButton) bindings[4];
    RadioButton yesButton = (RadioButton) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Ids 20 and 14 count as handled; any other id returns false, so the caller knows the variable
    // belongs to another binding.
    if (20 == variableId) {
      FraudVerifyViewModel viewModel = (FraudVerifyViewModel) variable;
    }
    else if (14 == variableId) {
      Integer selection = (Integer) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSelection(@Nullable Integer Selection) {}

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
