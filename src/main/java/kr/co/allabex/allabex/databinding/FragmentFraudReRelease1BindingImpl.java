package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment1;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;

public final class FragmentFraudReRelease1BindingImpl extends ReleaseScriptContentBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 9 are views found by id, and slots 0 to 3 are tagged views, which is why
    // mapBindings is sized 10.
    sViewsWithIds.put(R.id.layout_stage, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.txt_header_edit_detail, 6);
    sViewsWithIds.put(R.id.txt_count_edit_detail, 7);
    sViewsWithIds.put(R.id.edit_detail, 8);
    sViewsWithIds.put(R.id.btn_next, 9);
  }

  public long mDirtyFlags = -1;

  public FragmentFraudReRelease1BindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
  }
  private FragmentFraudReRelease1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((TextView) bindings[9])
        , ((EditText) bindings[8])
        , ((RelativeLayout) bindings[3])
        , (bindings[4] != null) ? ImageStageBinding.bind((View) bindings[4]) : null
        , ((RecyclerView) bindings[5])
        , ((TextView) bindings[7])
        , ((TextView) bindings[2])
        );
    // These views were found by their binding tags, which are no longer needed after mapping.
    this.containerLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.submitText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks a full rebind. executeBindings tests 0x5, so either a full invalidation or a new
      // view model (0x1) reruns the visibility update.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((ReleaseScriptViewModel) variable);
    }
    else if (19 == variableId) {
      // Variable 19 is only cast and then dropped. A wrong type still throws ClassCastException,
      // and nothing is stored.
      ReleaseScriptFragment1 fragment = (ReleaseScriptFragment1) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReleaseScriptViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setFragment() {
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
    int viewModelNextVisibility = 0;

    ReleaseScriptViewModel viewModel = this.viewModel;

    // With a null view model the visibility stays 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
        // A null list is not treated as empty; then only isNextAvailable decides.
        ArrayList viewModelReasonGroupListLive = (ArrayList) viewModel.getReasonGroupListLive().getValue();
        // hidden when the reason list is empty or the next step is unavailable
        if ((viewModelReasonGroupListLive != null && viewModelReasonGroupListLive.size() == 0)
            || !viewModel.validateSelection(false, true)) {
            viewModelNextVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Both views take the same value, so the container and the info text are always shown or
      // hidden together.
      this.containerLayout.setVisibility(viewModelNextVisibility);
      this.submitText.setVisibility(viewModelNextVisibility);
    }
  }
}
