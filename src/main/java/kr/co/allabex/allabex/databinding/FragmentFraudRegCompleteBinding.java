/*
 * Declares the abstract data-binding base for the fragment_fraud_reg_complete layout. The static
 * inflate and bind methods build a concrete binding through ViewDataBinding with the default
 * component. The constructor stores the two text views it is handed, and the getters read back
 * whatever fragment and view model were last stored. Both getters return null until something
 * writes the fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.registration.FraudRegCompleteFragment;
import kr.co.allabex.allabex.ui.registration.FraudRegCompleteViewModel;

/**
 * Binding for the registration complete screen with two text views. The fragment and view model
 * are set only through the abstract setters.
 */
public abstract class FragmentFraudRegCompleteBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public FraudRegCompleteFragment mFragment;

  @Bindable
  public FraudRegCompleteViewModel mViewModel;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentFraudRegCompleteBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText) {
    // The 0 tells ViewDataBinding there are no observable local fields, so this binding watches no
    // field for changes.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setFragment(@Nullable FraudRegCompleteFragment fragment);

  public abstract void setViewModel(@Nullable FraudRegCompleteViewModel viewModel);

  @NonNull
  public static FragmentFraudRegCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, though a non-null root still
    // supplies its layout parameters.
    return ViewDataBinding.<FragmentFraudRegCompleteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_complete, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFraudRegCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The caller must add the returned root view to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, and casts the result to this
   * type.
   */
  public static FragmentFraudRegCompleteBinding bind(@NonNull View view) {
    return (FragmentFraudRegCompleteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_complete);
  }

  @Nullable
  public FraudRegCompleteFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public FraudRegCompleteViewModel getViewModel() {
    return mViewModel;
  }
}
