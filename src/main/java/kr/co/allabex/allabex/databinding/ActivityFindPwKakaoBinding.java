/*
 * Declares the abstract binding for activity_find_pw_kakao. It exposes two text inputs and the
 * toolbar, and holds bindable mViewModel and mActivity fields. Both getters return those fields as
 * stored, so they are null until assigned. inflate parses the layout with the default binding
 * component, the one-argument form leaving the root unattached, and bind wraps a view already
 * inflated from the layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.login.FindPwKakaoActivity;

/**
 * Holds the email and password inputs and the toolbar. The activity variable and refresh belong to
 * a subclass.
 */
public abstract class ActivityFindPwKakaoBinding extends ViewDataBinding {
  /**
   * Public and bindable; getViewModel returns it unchanged.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.login.FindPwViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already cast from the subclass's mapped slots and are stored as given.
   */
  public ActivityFindPwKakaoBinding(Object _bindingComponent, View _root,
      TextInputEditText editName, TextInputEditText editPhone, Toolbar toolbar) {
    // 0 means no observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.editName = editName;
    this.editPhone = editPhone;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FindPwKakaoActivity activity);

  @Bindable
  public FindPwKakaoActivity mActivity;

  public abstract void refresh();

  @NonNull
  public static ActivityFindPwKakaoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The generic type fixes the return type, and the layout id selects which binding is built.
    return ViewDataBinding.<ActivityFindPwKakaoBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_find_pw_kakao, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPwKakaoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityFindPwKakaoBinding bind(@NonNull View view) {
    // Uses the default component and casts whatever binding the view's layout produces.
    return (ActivityFindPwKakaoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_find_pw_kakao);
  }

  /**
   * Returns the stored activity, which is null until it is set.
   */
  @Nullable
  public FindPwKakaoActivity getActivity() {
    return mActivity;
  }
}
