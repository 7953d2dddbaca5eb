package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;

/**
 * Abstract binding of fragment_fraud_re_release_3, the last step of the re-release flow: the
 * title, the bottom message, the close block and the next button; the view model is the variable.
 */
public abstract class FraudReRelease3Binding extends ViewDataBinding {

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  @Bindable
  protected ReleaseScriptViewModel mViewModel;

  protected FraudReRelease3Binding(Object _bindingComponent, View _root, TextView nextButton,
      LinearLayout closeButton, TextView bottomText, TextView titleText, TextView subTitleText) {
    super(_bindingComponent, _root, 0);
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.bottomText = bottomText;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }

  /** The bottom message (id txt_bottom), under the name the fragment gives it. */
  @NonNull
  public TextView getTxtBottom() {
    return bottomText;
  }

  public abstract void setViewModel(@Nullable ReleaseScriptViewModel viewModel);

  /** The fragment variable is declared by the layout but read by no expression. */
  public abstract void initialize();

  @Nullable
  public ReleaseScriptViewModel getViewModel() {
    return mViewModel;
  }
}
