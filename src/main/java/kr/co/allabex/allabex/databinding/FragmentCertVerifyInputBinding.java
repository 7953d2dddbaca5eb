/*
 * Base binding for fragment_cert_verify_input that keeps the title view and container passed to
 * its constructor. inflate and bind go through the default binding component, and the one-argument
 * inflate produces a detached view.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for a title view and a linear container. It has no bindable variables and no observed
 * fields, so it only holds the two view references.
 */
public abstract class FragmentCertVerifyInputBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and reads of it are not
   * inlined.
   */
  public static final int ZERO;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  static {
    ZERO = 0;
  }

  public FragmentCertVerifyInputBinding(Object _bindingComponent, View _root,
      TextView titleView, LinearLayout container) {
    // The final 0 means no observable fields, so no change in these views reaches onFieldChange.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.container = container;
  }

  @NonNull
  public static FragmentCertVerifyInputBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCertVerifyInputBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_cert_verify_input, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCertVerifyInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCertVerifyInputBinding bind(@NonNull View view) {
    return (FragmentCertVerifyInputBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_cert_verify_input);
  }
}
