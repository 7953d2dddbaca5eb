/*
 * Abstract binding for the bank picker layout, holding its scroll view and recycler view plus the
 * bindable activity and view model. Instances come from inflate, which builds
 * activity_bank_spinner, or from bind, which wraps an existing view of that layout. A subclass
 * implements the two setters, and the getters return the stored fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.spinner.BankSpinnerActivity;

/**
 * Abstract binding for the bank picker screen. Only the activity is bindable, and it may be null.
 */
public abstract class ActivityBankSpinnerBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public BankSpinnerActivity mActivity;

    /**
     * Only getViewModel reads this field here; whether setting it changes any view depends on the
     * subclass.
     */
    @Bindable
    public kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel mViewModel;

    public ActivityBankSpinnerBinding(Object _bindingComponent, View _root,
        NestedScrollView scrollView, RecyclerView recyclerView) {
        // Zero observable local fields, so rebinding follows only setActivity.
        super(_bindingComponent, _root, 0);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * A subclass stores the activity in mActivity and rebinds the views that depend on it.
     */
    public abstract void setActivity(@Nullable BankSpinnerActivity activity);

    /**
     * Left to the generated subclass to apply the bound values.
     */
    public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel viewModel);

    @Nullable
    public kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ActivityBankSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Builds activity_bank_spinner under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBankSpinnerBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_bank_spinner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankSpinnerBinding bind(@NonNull View view) {
    // Expects the root view of an activity_bank_spinner layout and casts the result to this type.
    return (ActivityBankSpinnerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_bank_spinner);
  }

  @Nullable
  public BankSpinnerActivity getActivity() {
    // Null until setActivity has stored an activity.
    return mActivity;
  }
}
