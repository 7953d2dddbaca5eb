package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.community.main.CommunityViewModel;

/**
 * Binding with no views of its own, only the count and view model variables, each set through its
 * abstract setter.
 */
public abstract class CommunityBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public Integer mCount;

  @Bindable
  public CommunityViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CommunityBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable CommunityViewModel viewModel);
}
