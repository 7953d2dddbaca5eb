/*
 * Holds one item of the fraud list: an icon, a description and a title, with a count and a
 * FraudListViewModel as bound variables. It is created from item_fraud_list either by inflating or
 * by binding an existing view, with the default binding component. The two setters are abstract
 * and left to a subclass, while the getters read the public fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel;

public abstract class DialogFraudBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * A boxed Integer, so it is null until a count is set, and callers of getCount must allow for
   * that.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public FraudListViewModel mViewModel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  static {
    NONE = 0;
  }

  public DialogFraudBinding(Object _bindingComponent, View _root, ImageView iconImage,
      TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable FraudListViewModel viewModel);

  @NonNull
  public static DialogFraudBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFraudBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_fraud_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFraudBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from item_fraud_list, the layout both inflate methods use.
   */
  public static DialogFraudBinding bind(@NonNull View view) {
    return (DialogFraudBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_fraud_list);
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public FraudListViewModel getViewModel() {
    return mViewModel;
  }
}
