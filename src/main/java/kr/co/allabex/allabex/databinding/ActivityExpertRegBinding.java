/*
 * Declares the abstract binding for the activity_expert_reg layout, which exposes only its
 * toolbar. The inflate overloads parse that layout through the default binding component, and bind
 * wraps a view already inflated from it.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExpertRegBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  @NonNull
  public final Toolbar toolbar;

  static {
    INIT_MARKER = 0;
  }

  public ActivityExpertRegBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    // 0 means this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExpertRegBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityExpertRegBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_expert_reg, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpertRegBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, so the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding for this view with the default component and casts the result.
   */
  public static ActivityExpertRegBinding bind(@NonNull View view) {
    return (ActivityExpertRegBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_expert_reg);
  }
}
