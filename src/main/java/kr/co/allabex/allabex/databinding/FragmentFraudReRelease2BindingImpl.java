package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment2;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;
import kr.co.allabex.allabex.utils.NoPasteEditText;

public final class FragmentFraudReRelease2BindingImpl extends FragmentFraudReRelease2Binding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 and 1 are the root RelativeLayout and an inner LinearLayout, which have no ids in
    // this map. The six ids fill slots 2 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_stage, 2);
    sViewsWithIds.put(R.id.txt_script_main, 3);
    sViewsWithIds.put(R.id.layout_edit_detail, 4);
    sViewsWithIds.put(R.id.txt_header_edit_detail, 5);
    sViewsWithIds.put(R.id.edit_detail, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
  }

  public FragmentFraudReRelease2BindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 8 slots: the two unnamed layouts plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentFraudReRelease2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The stage include is bound only when slot 2 was found. Otherwise the super constructor
    // receives null.
    super(bindingComponent, root
      , (TextView) bindings[7]
      , (NoPasteEditText) bindings[6]
      , bindings[2] != null ? ImageStageBinding.bind((View) bindings[2]) : null
      , (TextView) bindings[3]
      );
    // only check the view types; these views are not kept
    RelativeLayout editDetailLayout = (RelativeLayout) bindings[4];
    TextView editDetailHeader = (TextView) bindings[5];
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void initialize() {
  }

  @Override
  public final void setViewModel(@Nullable ReleaseScriptViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll sets only 0x4. executeBindings then just clears it.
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
    // Returns true for ids 20 and 19, so they count as known variables. A value of the wrong type
    // still throws ClassCastException.
    if (20 == variableId) {
      setViewModel((ReleaseScriptViewModel) variable);
    }
    else if (19 == variableId) {
      ReleaseScriptFragment2 fragment = (ReleaseScriptFragment2) variable;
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
    // No view property comes from variables, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run before the rest of the constructor body, so invalidateAll replaces this
   * all-ones value with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
