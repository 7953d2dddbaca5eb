/*
 * Abstract binding for the fragment_fraud_re_release_2 layout, holding four final view references
 * that a subclass constructor supplies, one of them an included stage layout binding. Its only
 * bindable variable is the release script view model, kept in a protected field that subclasses
 * write through setViewModel and getViewModel reads. Instances come from inflate or bind, which
 * both resolve the subclass through the default binding component and this layout resource.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;
import kr.co.allabex.allabex.utils.NoPasteEditText;

/**
 * Abstract base for the release script screen: title, a NoPasteEditText, an included
 * ImageStageBinding and a message text.
 */
public abstract class FragmentFraudReRelease2Binding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoPasteEditText scriptEdit;

  /**
   * The binding of the included stage view, which the shown subclass builds with
   * ImageStageBinding.bind.
   */
  @NonNull
  public final ImageStageBinding includedLayout;

  @NonNull
  public final TextView messageText;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentFraudReRelease2Binding(Object _bindingComponent, View _root,
      TextView titleText, NoPasteEditText scriptEdit, ImageStageBinding includedLayout,
      TextView messageText) {
    // 0 local fields, so no field observers are registered.
    super(_bindingComponent, _root, 0);
    // Subclasses must pass the views in this parameter order, because each argument is stored in
    // the field of the same name.
    this.titleText = titleText;
    this.scriptEdit = scriptEdit;
    this.includedLayout = includedLayout;
    this.messageText = messageText;
  }

  public abstract void initialize();

  public abstract void setViewModel(@Nullable ReleaseScriptViewModel viewModel);

  /**
   * Protected, so subclasses assign it directly in setViewModel, and getViewModel only returns it.
   */
  @Bindable
  protected ReleaseScriptViewModel mViewModel;

  @Nullable
  public ReleaseScriptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFraudReRelease2Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentFraudReRelease2Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFraudReRelease2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static FragmentFraudReRelease2Binding bind(@NonNull View view) {
    return (FragmentFraudReRelease2Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_2);
  }
}
