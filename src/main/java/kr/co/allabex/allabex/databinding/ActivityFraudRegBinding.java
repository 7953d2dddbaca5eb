/*
 * Abstract data-binding class for the activity_fraud_reg layout. A concrete subclass finds the
 * toolbar and passes it to the constructor. The static inflate and bind methods build an instance
 * through ViewDataBinding using the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the toolbar and declares no bindable variables or setters.
 */
public abstract class ActivityFraudRegBinding extends ViewDataBinding {

	@NonNull
	public final Toolbar toolbar;

	public ActivityFraudRegBinding(Object bindingComponent, View root, Toolbar tool) {
		// The 0 means this binding observes no local fields, so onFieldChange has nothing to
		// route.
		super(bindingComponent, root, 0);
		this.toolbar = tool;
	}

	public static final int layoutVersion = 0;
	

  @NonNull
  public static ActivityFraudRegBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFraudRegBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_reg, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFraudRegBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated activity_fraud_reg layout, because the result is cast
   * to this type.
   */
  public static ActivityFraudRegBinding bind(@NonNull View view) {
    return (ActivityFraudRegBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_reg);
  }
}
