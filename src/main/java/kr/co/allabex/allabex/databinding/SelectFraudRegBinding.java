/*
 * Declares the abstract data-binding class for the activity_fraud_reg_select layout, exposing its
 * toolbar and two bindable variables: the activity and a view model named vm. A subclass
 * implements both setters. Callers get an instance from an inflate method or from bind on a view
 * that is already inflated.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity;

public abstract class SelectFraudRegBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public SelectFraudRegActivity mActivity;

    @Bindable
    public kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel mVm;

    public SelectFraudRegBinding(Object _bindingComponent, View _root,
        Toolbar toolbar) {
        // Zero observable local fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable SelectFraudRegActivity activity);

    public abstract void setVm(@Nullable kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel vm);

    @Nullable
    public kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel getVm() {
        return mVm;
    }

  @NonNull
  public static SelectFraudRegBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SelectFraudRegBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_reg_select, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectFraudRegBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root the caller must attach itself.
    return inflate(inflater, null, false);
  }

  public static SelectFraudRegBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_fraud_reg_select instead of creating a new
    // one.
    return (SelectFraudRegBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_reg_select);
  }

  @Nullable
  public SelectFraudRegActivity getActivity() {
    return mActivity;
  }
}
