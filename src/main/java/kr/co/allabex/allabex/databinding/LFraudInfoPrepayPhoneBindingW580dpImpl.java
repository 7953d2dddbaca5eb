package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.PrepaidPhoneInfo;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Data-bound prepay phone info block. Every view value comes from SearchResultViewModel in
 * executeBindings.
 */
public final class LFraudInfoPrepayPhoneBindingW580dpImpl extends LayoutPrepayPhoneInfoBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These are views with an id but no binding expression. Each number is that view's slot in the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTooltip, 5);
    sViewsWithIds.put(R.id.img_main, 6);
  }

  /**
   * All bits are set until invalidateAll narrows the value to 0x2.
   */
  public long mDirtyFlags = -1L;

  public LFraudInfoPrepayPhoneBindingW580dpImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The array size of 7 covers slots 0 to 6: the root, the four tagged views and the two ids
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LFraudInfoPrepayPhoneBindingW580dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
    // Clears the lookup tags that mapBindings relied on, so these views keep no binding tag
    // afterwards.
    this.imgSamplePrepayPhone.setTag(null);
    this.layoutPrepayPhoneMain.setTag(null);
    LinearLayout view2 = (LinearLayout) bindings[0];
    view2.setTag(null);
    this.txtPrepayPhoneInfo.setTag(null);
    this.txtStatus.setTag(null);
    // Links the root view back to this binding so it can be fetched from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind and 0x1 marks a new view model. executeBindings tests both through
      // the mask 0x3.
      mDirtyFlags = 2;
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
    // 20 is the view model's variable id, the same one passed to notifyPropertyChanged. Any other
    // id returns false so the caller knows it was not taken.
    if (20 == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // The bit is set before the rebind request so the next executeBindings recomputes every
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock. A change that arrives during binding sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String prepayPhoneText = null;
    int layoutPrepayPhoneInfoStatusColor = 0;
    SearchResultViewModel viewModel = this.viewModel;
    int layoutPrepayPhoneInfoImgSamplePrepayPhoneVisible = 0;
    int layoutPrepayPhoneInfoLayoutPrepayPhoneVisible = 0;

    // With a null view model the defaults stay in place: visibility 0 (View.VISIBLE), colour 0 and
    // null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          layoutPrepayPhoneInfoImgSamplePrepayPhoneVisible = viewModel.getLayoutVisibility(R.id.img_sample_prepay_phone);
          // resultData is read once per pass and is not observed by this binding. A new value
          // shows only after the next rebind.
          SearchContent content = viewModel.getResultData().getValue();
          PrepaidPhoneInfo info;
          // fall back to an empty text while no prepay phone info is available
          if (content == null || (info = content.getPrepaidPhoneInfo()) == null
              || (prepayPhoneText = info.getMsg()) == null) {
            prepayPhoneText = "";
          }
          layoutPrepayPhoneInfoStatusColor = viewModel.getStatusColor();
          layoutPrepayPhoneInfoLayoutPrepayPhoneVisible = viewModel.getLayoutVisibility(R.id.layout_prepay_phone_main);
        }
    }
    // The views are written only when the view model changed or a full rebind was requested.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imgSamplePrepayPhone.setVisibility(layoutPrepayPhoneInfoImgSamplePrepayPhoneVisible);
      this.layoutPrepayPhoneMain.setVisibility(layoutPrepayPhoneInfoLayoutPrepayPhoneVisible);
      TextViewBindingAdapter.setText(this.txtPrepayPhoneInfo, prepayPhoneText);
      ViewBindingAdapters.bindTextColor(this.txtStatus, layoutPrepayPhoneInfoStatusColor);
    }
  }
}
