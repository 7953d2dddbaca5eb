package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.KeywordFraudResult;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.capture.VisionResultViewModel;

/**
 * Shows one search result's keyword and picks a red or blue background from its fraud bit.
 */
public final class ItemVisionSearchBindingImpl extends VisionResultBinding {
  /**
   * All bits stay set until invalidateAll in the constructor narrows them to the full-rebind bit
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemVisionSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root LinearLayout, 1 the text view, 2 the image view. The order of the
    // super arguments must follow these casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private ItemVisionSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.imageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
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
    if (20 == variableId) {
      setViewModel((VisionResultViewModel) variable);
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
  public final void setViewModel(@Nullable VisionResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pIdViewModelSearchResultsPositionKeyword = null;
    java.lang.Integer position_1 = this.mPosition;
    VisionResultViewModel viewModel = this.mViewModel;
    // Stays 0 when there is no view model, so bindBackground then receives 0 instead of a drawable
    // id.
    int pIdViewModelSearchResultsPositionFraudBitIntIdThmBtnRedPIdViewModelSearchResultsPositionFraudBitIntIdThmBtnBlue = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      // read ViewDataBinding.safeUnbox(position)
      int position = ViewDataBinding.safeUnbox(position_1);

      if (viewModel != null) {
        // read viewModel.searchResults.getValue().get(position).getKeyword()
        ArrayList<KeywordFraudResult> viewModelSearchResultsValue = viewModel.searchResults.getValue();
        // Defaults to empty, so a null list, item or keyword shows "". Without a view model the
        // text stays null instead.
        pIdViewModelSearchResultsPositionKeyword = "";
        if (viewModelSearchResultsValue != null) {
          // position must be inside the list, or get throws IndexOutOfBoundsException.
          KeywordFraudResult pIdViewModelSearchResultsPosition_1 = viewModelSearchResultsValue.get(position);
          if (pIdViewModelSearchResultsPosition_1 != null) {
            java.lang.String keyword = pIdViewModelSearchResultsPosition_1.getKeyword();
            if (keyword != null) {
              pIdViewModelSearchResultsPositionKeyword = keyword;
            }
          }
        }

        // read (viewModel.searchResults.getValue().get(position).getFraudBit() > 0) ? thm_btn_red : thm_btn_blue
        ArrayList<KeywordFraudResult> viewModelSearchResultsValue_1 = viewModel.searchResults.getValue();
        if (viewModelSearchResultsValue_1 != null) {
          KeywordFraudResult pIdViewModelSearchResultsPosition = viewModelSearchResultsValue_1.get(position);
          if (pIdViewModelSearchResultsPosition != null) {
            int pIdViewModelSearchResultsPositionFraudBitIntValue = 0;
            java.lang.Integer pIdViewModelSearchResultsPositionFraudBit = pIdViewModelSearchResultsPosition.getFraudBit();
            if (pIdViewModelSearchResultsPositionFraudBit != null) {
              pIdViewModelSearchResultsPositionFraudBitIntValue = pIdViewModelSearchResultsPositionFraudBit;
            }
            // Red only when the fraud bit is above zero. Example: 3 gives red, while 0, a negative
            // value or null gives blue.
            pIdViewModelSearchResultsPositionFraudBitIntIdThmBtnRedPIdViewModelSearchResultsPositionFraudBitIntIdThmBtnBlue = ((pIdViewModelSearchResultsPositionFraudBitIntValue) > (0)) ? R.drawable.thm_btn_red : R.drawable.thm_btn_blue;
          } else {
            // A null item or a null list falls back to blue, the same as a fraud bit of zero.
            pIdViewModelSearchResultsPositionFraudBitIntIdThmBtnRedPIdViewModelSearchResultsPositionFraudBitIntIdThmBtnBlue = R.drawable.thm_btn_blue;
          }
        } else {
          pIdViewModelSearchResultsPositionFraudBitIntIdThmBtnRedPIdViewModelSearchResultsPositionFraudBitIntIdThmBtnBlue = R.drawable.thm_btn_blue;
        }
      }
    }
    // Both views refresh together on any of the three bits, so changing only the position also
    // updates the background.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapters.bindBackground(this.imageView, pIdViewModelSearchResultsPositionFraudBitIntIdThmBtnRedPIdViewModelSearchResultsPositionFraudBitIntIdThmBtnBlue, null);
      TextViewBindingAdapter.setText(this.textView, pIdViewModelSearchResultsPositionKeyword);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
