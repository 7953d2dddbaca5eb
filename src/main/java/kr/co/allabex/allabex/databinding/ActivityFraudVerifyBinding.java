/*
 * Abstract data binding for the activity_fraud_verify layout. It keeps the toolbar view, and its
 * static inflate and bind factories get the concrete binding from the data binding library through
 * the default DataBindingComponent.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the toolbar. With no variables and 0 observable fields, it has nothing to rebind.
 */
public abstract class ActivityFraudVerifyBinding extends ViewDataBinding {

  public static final int NONE;

  // fields
  @NonNull
  public final Toolbar toolbar;

  static {
    NONE = 0;
  }

  public ActivityFraudVerifyBinding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);

    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFraudVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFraudVerifyBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_verify, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFraudVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that already exists instead of inflating one. The cast expects that view to come
   * from activity_fraud_verify.
   */
  public static ActivityFraudVerifyBinding bind(@NonNull View view) {
    return (ActivityFraudVerifyBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_verify);
  }
}
