/*
 * Abstract data-binding base for the fragment_fraud_verify_3 layout, holding its title, two icons,
 * scroll area and three text views, plus a nullable fragment variable. Subclasses implement
 * setViewModel and setFragment, and this class keeps no view model field. getTxtHeader and
 * getImgSpeaker return the same objects as messageText and iconSecond, so either name reaches the
 * same view. Static inflate and bind create the binding with the default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.verification.FraudVerify3Fragment;
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel;

public abstract class FraudVerify3Binding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @Nullable
    @Bindable
    public FraudVerify3Fragment mFragment;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;

    public FraudVerify3Binding(Object _bindingComponent, View _root, TextView textTitle, ImageView iconFirst, ImageView iconSecond, ScrollView scrollview, TextView textMessage, TextView textDescription, TextView textEmail) {
        // Parameter names differ from the field names: textEmail is stored as footerText and
        // scrollview as contentScroll.
        super(_bindingComponent, _root, 0);
        this.titleText = textTitle;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.contentScroll = scrollview;
        this.messageText = textMessage;
        this.descriptionText = textDescription;
        this.footerText = textEmail;
    }

    /**
     * This class declares no field or getter for the view model, so it offers no way to read back
     * what was set.
     */
    public abstract void setViewModel(@Nullable FraudVerifyViewModel viewModel);

    public abstract void setFragment(@Nullable FraudVerify3Fragment fragment);

    /** txt_header and the speaker icon, under the names the step gives them. */
    @NonNull
    public TextView getTxtHeader() {
        return messageText;
    }

    @NonNull
    public ImageView getImgSpeaker() {
        return iconSecond;
    }

  @NonNull
  public static FraudVerify3Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_fraud_verify_3. The one-argument overload below passes a null root and
    // false.
    return ViewDataBinding.<FraudVerify3Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudVerify3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FraudVerify3Binding bind(@NonNull View view) {
    // The cast assumes the view came from fragment_fraud_verify_3.
    return (FraudVerify3Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_verify_3);
  }

  @Nullable
  public FraudVerify3Fragment getFragment() {
    return mFragment;
  }
}
