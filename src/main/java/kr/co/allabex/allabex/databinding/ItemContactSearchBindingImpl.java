package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import kr.co.allabex.allabex.App;
import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.data.model.ContactSearchModel;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel;

public final class ItemContactSearchBindingImpl extends ItemContactSearchBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the share button is found by id. Slots 1 to 3 are tagged views and slot 0 is the root,
    // giving 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_share, 4);
  }
  @NonNull
  public final TextView searchNumView;

  public long mDirtyFlags = -1;

  public ItemContactSearchBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
  }
  private ItemContactSearchBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(rootView, ((ImageView) bindings[4])
        , ((TextView) bindings[3])
        , ((TextView) bindings[1])
        , bindingComponent
        );
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.searchNumView = (TextView) bindings[2];
    this.searchNumView.setTag(null);
    this.countText.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x4 marks a full rebind. executeBindings tests 0x7, so a new view model (0x1), a new
    // position (0x2) or a full invalidation each recompute every view.
    synchronized (this) {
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
      setViewModel((ContactSearchViewModel) variable);
    }
    else if (14 == variableId) {
      // A non-Integer value throws ClassCastException here.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContactSearchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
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
    String viewModelTitleTextJavaLangObjectNullTitleText = null;
    String viewModelSearchNumViewJavaLangObjectNullSearchNumView = null;
    ContactSearchViewModel viewModel = this.viewModel;
    ArrayList viewModelSearchList = null;
    int viewModelTitleTextJavaLangObjectNullViewModelTitleTextGetViewBackground = 0;
    Integer position = this.position;
    int positionUnboxPosition = 0;
    String viewModelCountTextJavaLangObjectNullCountText = null;
    int viewModelTitleTextJavaLangObjectNullViewModelTitleTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
                // A null position unboxes to 0, so the first list entry is shown.
                positionUnboxPosition = ViewDataBinding.safeUnbox(position);
                // With a null view model the texts stay null, and the colour and background stay
                // 0.
                if (viewModel != null) {
                    // Colour, background and label each call getSearchCount for the same position.
                    // They only stay consistent if it returns the same value every time.
                    viewModelTitleTextJavaLangObjectNullViewModelTitleTextColor =
                        viewModel.getFraudCount(positionUnboxPosition) > 0 ? R.color.white : R.color.black_article;

                    viewModelSearchList = (ArrayList) viewModel.getSearchList().getValue();
                    ContactSearchModel.SearchList searchNumItem;
                    // A missing list, a null entry or a null number all fall back to an empty
                    // string instead of null.
                    if (viewModelSearchList == null
                        || (searchNumItem = (ContactSearchModel.SearchList) viewModelSearchList.get(positionUnboxPosition)) == null
                        || (viewModelSearchNumViewJavaLangObjectNullSearchNumView = searchNumItem.getSearch_num()) == null) {
                        viewModelSearchNumViewJavaLangObjectNullSearchNumView = "";
                    }

                    // positive: found, zero: none, negative: not searched yet
                    int backgroundCount = viewModel.getFraudCount(positionUnboxPosition);
                    if (backgroundCount > 0) {
                        viewModelTitleTextJavaLangObjectNullViewModelTitleTextGetViewBackground = R.drawable.rounded_full_red_4;
                    } else if (backgroundCount == 0) {
                        viewModelTitleTextJavaLangObjectNullViewModelTitleTextGetViewBackground = R.drawable.rounded_full_gray_17;
                    } else {
                        App instance = App.instance;
                        viewModelTitleTextJavaLangObjectNullViewModelTitleTextGetViewBackground =
                            ContextCompat.getColor(App.Companion.getInstance().getContext(), R.color.trans);
                    }

                    viewModelSearchList = (ArrayList) viewModel.getSearchList().getValue();
                    ContactSearchModel.SearchList nameItem;
                    // Same fallback as for the number: a missing list, entry or name gives an
                    // empty string.
                    if (viewModelSearchList == null
                        || (nameItem = (ContactSearchModel.SearchList) viewModelSearchList.get(positionUnboxPosition)) == null
                        || (viewModelCountTextJavaLangObjectNullCountText = nameItem.getName()) == null) {
                        viewModelCountTextJavaLangObjectNullCountText = "";
                    }

                    int statusCount = viewModel.getFraudCount(positionUnboxPosition);
                    // Three labels for the three count states (positive, zero, negative), matching
                    // the backgrounds chosen above.
                    viewModelTitleTextJavaLangObjectNullTitleText = statusCount > 0 ? "\uc788\uc74c"
                        : statusCount == 0 ? "\uc5c6\uc74c" : "\ubbf8\uc870\ud68c";
                }
    }
    // The share button in slot 4 is never updated by this binding.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextJavaLangObjectNullTitleText);
      ViewBindingAdapters.bindTextColor(this.titleText, viewModelTitleTextJavaLangObjectNullViewModelTitleTextColor);
      ViewBindingAdapters.bindBackground(this.titleText, viewModelTitleTextJavaLangObjectNullViewModelTitleTextGetViewBackground, null);
      TextViewBindingAdapter.setText(this.searchNumView, viewModelSearchNumViewJavaLangObjectNullSearchNumView);
      TextViewBindingAdapter.setText(this.countText, viewModelCountTextJavaLangObjectNullCountText);
    }
  }
}
