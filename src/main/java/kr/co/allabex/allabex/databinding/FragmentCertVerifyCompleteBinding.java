package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A card row with an icon and three texts, and no variables to bind.
 */
public abstract class FragmentCertVerifyCompleteBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here. The
     * three TextView arguments can be swapped without a compile error.
     */
    public FragmentCertVerifyCompleteBinding(
            View root,
            ImageView iconView,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public static final int bindingId = 0;

  @NonNull
  public static FragmentCertVerifyCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCertVerifyCompleteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_cert_verify_complete, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCertVerifyCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCertVerifyCompleteBinding bind(@NonNull View view) {
    return (FragmentCertVerifyCompleteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_cert_verify_complete);
  }
}
