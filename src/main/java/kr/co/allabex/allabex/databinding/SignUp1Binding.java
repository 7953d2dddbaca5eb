package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.login.SignUp1Fragment;

public abstract class SignUp1Binding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Binding of an included layout. Its views are reached through contentBinding, not through
   * fields of this class.
   */
  @NonNull
  public final StageAddBinding contentBinding;

  @Bindable
  public SignUp1Fragment mFragment;

  public SignUp1Binding(Object _bindingComponent, View _root,
      StageAddBinding contentBinding) {
    super(_bindingComponent, _root, 0);
    this.contentBinding = contentBinding;
  }

  /**
   * The fragment is the only bindable variable and may be null.
   */
  public abstract void setFragment(@Nullable SignUp1Fragment fragment);
}
