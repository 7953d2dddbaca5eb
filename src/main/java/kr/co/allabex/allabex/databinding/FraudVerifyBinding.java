/*
 * Provides the base binding for the fragment_fraud_verify_2 step, holding an icon, a description
 * text and a RecyclerView plus a fragment variable. setViewModel is declared, but no view model
 * field is kept at this level. getTxtHeader and getImgSpeaker return descriptionText and
 * iconImage, so the same two views are reachable under two names each.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.verification.FraudVerify2Fragment;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

public abstract class FraudVerifyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public FraudVerify2Fragment mFragment;

  /**
   * The root comes first and the binding component last, and descriptionText precedes
   * recyclerView, so callers must pass arguments in exactly this order.
   */
  public FraudVerifyBinding(View _root, ImageView iconImage, TextView descriptionText,
      RecyclerView recyclerView, Object _bindingComponent) {
    // 0 observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable FraudVerifyViewModel viewModel);

  public abstract void setFragment(@Nullable FraudVerify2Fragment fragment);

  /** txt_header and the speaker icon, under the names the step gives them. */
  @NonNull
  public TextView getTxtHeader() {
    // Returns the same view object as descriptionText, so text set through either name shows in
    // both.
    return descriptionText;
  }

  @NonNull
  public ImageView getImgSpeaker() {
    return iconImage;
  }

  @NonNull
  public static FraudVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FraudVerifyBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FraudVerifyBinding bind(@NonNull View view) {
    return (FraudVerifyBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_2);
  }

  @Nullable
  public FraudVerify2Fragment getFragment() {
    return mFragment;
  }
}
