/*
 * Holds typed references to the views of the l_fraud_info_onetransfer layout and offers two ways
 * to get an instance: inflate builds the layout with the default binding component, while bind
 * wraps an already inflated view. The constructor only stores the views it is handed. The subclass
 * setters fill mActivity and mViewModel, and the getters return those fields unchanged.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding whose subclass exposes the activity and the view model as layout variables.
 * Both setters accept null.
 */
public abstract class LFraudInfoOnetransferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A binding for the included layout rather than a view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutEmptyFraudLogBinding includedLayout;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * fourthSection is a RelativeLayout, unlike the three LinearLayout sections, so callers must not
   * treat the sections alike.
   */
  @NonNull
  public final RelativeLayout fourthSection;

  @NonNull
  public final TextView titleText;

  /**
   * getActivity returns this field directly, so it reads null until setActivity has run.
   */
  @Bindable
  public SearchResultFraudActivity mActivity;

  @Bindable
  public SearchResultViewModel mViewModel;

  public LFraudInfoOnetransferBinding(Object _bindingComponent, View _root,
      LinearLayout root, LayoutEmptyFraudLogBinding includedLayout, LinearLayout firstSection,
      LinearLayout secondSection, LinearLayout layoutList, RelativeLayout fourthSection,
      TextView titleText) {
    // One locally observed field slot is reserved. includedLayout is the only included binding
    // here.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.includedLayout = includedLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.layoutList = layoutList;
    this.fourthSection = fourthSection;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static LFraudInfoOnetransferBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<LFraudInfoOnetransferBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_fraud_info_onetransfer, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LFraudInfoOnetransferBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LFraudInfoOnetransferBinding bind(@NonNull View view) {
    // The view is expected to be the root of the l_fraud_info_onetransfer layout; the result is
    // cast to this type.
    return (LFraudInfoOnetransferBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_fraud_info_onetransfer);
  }

  @Nullable
  public SearchResultFraudActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
