/*
 * Declares the binding for the activity_login_log layout: a RecyclerView and a toolbar, plus one
 * bindable view-model reference. The concrete subclass supplies setViewModel; getViewModel returns
 * the stored reference. Instances come from the static inflate overloads or from bind on an
 * existing view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel;

public abstract class LoginLogBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel; no shown method in this class assigns it.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel getViewModel() {
    return mViewModel;
  }

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LoginLogBinding(Object bindingComponent, View root, RecyclerView recyclerView, Toolbar toolbar) {
        // Zero observable fields, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setActivity();

    public abstract void setViewModel(@Nullable LoginLogViewModel viewModel);

  @NonNull
  public static LoginLogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_login_log with the default binding component; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<LoginLogBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_login_log, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view.
    return inflate(inflater, null, false);
  }

  public static LoginLogBinding bind(@NonNull View view) {
    // The view must be the root of an activity_login_log layout, because the result is cast to
    // this type.
    return (LoginLogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_login_log);
  }
}
