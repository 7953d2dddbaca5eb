/*
 * Declares the abstract binding for the fraud certificate verification layout: it keeps a
 * reference to the toolbar, and its static inflate and bind factories create bindings through the
 * default binding component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only referenced view is the toolbar. It declares no variables.
 */
public abstract class ActivityFraudCertVerifyBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ActivityFraudCertVerifyBinding(Object bindingComponent, View root, Toolbar toolbar) {
        // The third argument is the number of observable fields to track, which is zero because
        // this layout watches none.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

  @NonNull
  public static ActivityFraudCertVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default DataBindingComponent. If attachToRoot is true, the new
    // view is also added to root.
    return ViewDataBinding.<ActivityFraudCertVerifyBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_cert_verify, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFraudCertVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the returned root view is not attached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  public static ActivityFraudCertVerifyBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ActivityFraudCertVerifyBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_cert_verify);
  }
}
