/*
 * Binds the fragment_home_my screen: a RelativeLayout, a toolbar, two images and six text views,
 * plus the MyViewModel and MyFragment variables that the layout reads. Callers obtain an instance
 * through inflate or bind, then call setViewModel and setFragment. Those setters are abstract, and
 * getViewModel and getFragment return mViewModel and mFragment, which are null before a value is
 * stored.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

import kr.co.allabex.allabex.ui.my.main.MyFragment;
import kr.co.allabex.allabex.ui.my.main.MyViewModel;

public abstract class MyFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set in the static block, so it is not inlined as a compile-time constant.
   */
  public static final int ZERO;

  @Bindable
  public MyViewModel mViewModel;

  @Bindable
  public MyFragment mFragment;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  static {
    ZERO = 0;
  }

  /**
   * The views arrive in declared field order, and six of them share the type TextView, so order
   * alone keeps textOne through textSix on their own widgets; a swap compiles silently.
   */
  public MyFragmentBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, ImageView imageOne, ImageView imageTwo, Toolbar toolbar,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix) {
    // The 0 registers no observable fields owned by this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  /**
   * As with setViewModel, the subclass stores the value, and getFragment returns null until it
   * does.
   */
  public abstract void setFragment(@Nullable MyFragment fragment);

  @NonNull
  public static MyFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MyFragmentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_home_my, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and false, the inflated view is unattached and no parent layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  public static MyFragmentBinding bind(@NonNull View view) {
    // The cast requires view to be the root of a fragment_home_my layout.
    return (MyFragmentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_home_my);
  }

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MyFragment getFragment() {
    return mFragment;
  }
}
