/*
 * Defines the abstract binding for the fragment_fraud_verify_complete layout. The static inflate
 * overloads and bind turn a layout or an existing view into a concrete subclass through
 * ViewDataBinding and the default binding component. The constructor keeps the two text views
 * passed in. The public fragment and viewModel fields are marked @Bindable, while storing them and
 * pushing values to the views is left to the abstract setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.verification.FraudVerifyCompleteFragment;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

/**
 * Binding for the verification-complete layout. It has two variables: the hosting fragment and the
 * shared verification view model.
 */
public abstract class FragmentFraudVerifyCompleteBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @Bindable
    public FraudVerifyCompleteFragment fragment;

    @Bindable
    public FraudVerifyViewModel viewModel;

    public FragmentFraudVerifyCompleteBinding(Object _bindingComponent, View _root
        , TextView titleText
        , TextView messageText
        ) {
        // 0 means no observable fields are tracked, so updates reach the views only after a
        // variable is set again.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Because this is abstract, the concrete subclass decides how the fragment is stored and when
     * the views rebind.
     */
    public abstract void setFragment(@Nullable FraudVerifyCompleteFragment fragment);

    public abstract void setViewModel(@Nullable FraudVerifyViewModel viewModel);

  @NonNull
  public static FragmentFraudVerifyCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is passed along, so the binding uses whatever
    // component is registered there.
    return ViewDataBinding.<FragmentFraudVerifyCompleteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_complete, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFraudVerifyCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  public static FragmentFraudVerifyCompleteBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of creating one, and casts the result
    // to this type.
    return (FragmentFraudVerifyCompleteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_complete);
  }
}
