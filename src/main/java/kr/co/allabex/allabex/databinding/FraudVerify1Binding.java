/*
 * Abstract binding for the first fraud-verification screen layout. It holds the icon, title and
 * description views, plus bindable view-model and fragment references that a subclass sets through
 * abstract setters. inflate and bind return the concrete subclass cast to this type, and two
 * getters expose the title and the icon under other names.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.verification.FraudVerify1Fragment;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

public abstract class FraudVerify1Binding extends ViewDataBinding {
    public static final int rootIndex = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @Bindable
    public FraudVerifyViewModel viewModel;
    @Bindable
    public FraudVerify1Fragment fragment;

    public FraudVerify1Binding(View root, ImageView iconView, TextView titleText, TextView descText, Object bindingComponent) {
        // rootIndex, which is 0, is passed as the observable local field count, so this binding
        // tracks none. The constructor takes the root first and the component last, the reverse of
        // the super call.
        super(bindingComponent, root, rootIndex);
        this.iconView = iconView;
        this.titleText = titleText;
        this.descText = descText;
    }

    public abstract void setViewModel(@Nullable FraudVerifyViewModel viewModel);

    public abstract void setFragment(@Nullable FraudVerify1Fragment fragment);

    /** txt_main and the speaker icon, under the names the step gives them. */
    @NonNull
    public TextView getTxtMain() {
        return titleText;
    }

    /**
     * Returns the same view as the public iconView field.
     */
    @NonNull
    public ImageView getImgSpeaker() {
        return iconView;
    }

  @NonNull
  public static FraudVerify1Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FraudVerify1Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_1, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudVerify1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static FraudVerify1Binding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this abstract type.
    return (FraudVerify1Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_1);
  }
}
