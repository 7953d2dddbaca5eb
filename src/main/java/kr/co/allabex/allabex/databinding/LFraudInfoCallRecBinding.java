/*
 * Base binding for l_fraud_info_call_rec. It holds the layout sections of the fraud result screen,
 * an empty-state text and the binding of an included layout, plus the bindable activity and view
 * model. Subclasses implement the two setters. The static inflate and bind methods resolve this
 * layout with the default binding component and return the subclass as this type.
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
 * Abstract binding for the fraud search result screen. Activity and view model come through the
 * setters, and either may be null.
 */
public abstract class LFraudInfoCallRecBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * The binding of an included layout, not a view; its own views are reached through it.
     */
    @NonNull
    public final LayoutEmptyFraudLogBinding stringValue;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout callButton;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final RelativeLayout prepayLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Public as well as bindable, so callers can read these fields directly as well as through the
     * getters.
     */
    @Bindable
    public SearchResultFraudActivity mActivity;

    @Bindable
    public SearchResultViewModel mViewModel;

    public LFraudInfoCallRecBinding(Object _bindingComponent, View _root,
        LinearLayout container, LayoutEmptyFraudLogBinding stringValue, LinearLayout infoLayout,
        LinearLayout callButton, LinearLayout layoutList, RelativeLayout prepayLayout,
        TextView emptyText) {
        // Tracks one observable local field, so a subclass can rebind when that field changes.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.stringValue = stringValue;
        this.infoLayout = infoLayout;
        this.callButton = callButton;
        this.layoutList = layoutList;
        this.prepayLayout = prepayLayout;
        this.emptyText = emptyText;
    }

    /**
     * The setters are implemented by the generated subclass and accept null.
     */
    public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static LFraudInfoCallRecBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Returns the concrete subclass for this layout typed as the base, so only the members
    // declared here are visible without a cast.
    return ViewDataBinding.<LFraudInfoCallRecBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_fraud_info_call_rec, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LFraudInfoCallRecBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LFraudInfoCallRecBinding bind(@NonNull View view) {
    return (LFraudInfoCallRecBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_fraud_info_call_rec);
  }

  /**
   * Null until assigned. This class never writes either bindable field.
   */
  @Nullable
  public SearchResultFraudActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
