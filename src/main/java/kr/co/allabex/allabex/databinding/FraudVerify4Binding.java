/*
 * Gives typed access to the title and content text views of the fourth fraud-verification fragment
 * layout. It declares the fragment and view-model variables that a subclass binds into it. inflate
 * builds the layout from its resource and bind wraps a view already inflated from it; both go
 * through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.verification.FraudVerify4Fragment;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

public abstract class FraudVerify4Binding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public FraudVerify4Fragment mFragment;

    public FraudVerify4Binding(Object _bindingComponent, View _root, TextView titleText, TextView contentText) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public abstract void setFragment(@Nullable FraudVerify4Fragment fragment);

    public abstract void setViewModel(@Nullable FraudVerifyViewModel viewModel);

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @Nullable
  public FraudVerify4Fragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FraudVerify4Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FraudVerify4Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_4, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudVerify4Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static FraudVerify4Binding bind(@NonNull View view) {
    return (FraudVerify4Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_4);
  }
}
