/*
 * Binds the activity_fraud_reg_spinner layout, which holds a search text field and a recycler list
 * inside a scroll view and a content layout. Two layout variables, the owning
 * FraudRegSpinnerActivity and its FraudRegSpinnerViewModel, are set through their abstract
 * setters. The layout expressions can only read values from these variables after the setters have
 * run. getEditSite gives the selection handler a second name for the search field. Creation goes
 * through the inflate overloads or bind, and each of them uses the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity;
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel;

public abstract class FraudRegSpinnerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The activity and viewModel variables are separate, so setting one leaves the other null
     * until its own setter is called.
     */
    @Bindable
    public FraudRegSpinnerActivity activity;

    @Bindable
    public FraudRegSpinnerViewModel viewModel;

    public FraudRegSpinnerBinding(Object _bindingComponent, View _root
        , TextInputEditText searchInput
        , LinearLayout contentLayout
        , NestedScrollView scrollView
        , RecyclerView recyclerView
        ) {
        // Passes 0 observable local fields, so no field on the bound variables is watched for
        // changes here.
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /** The site search input, under the name the selection handler gives it. */
    @NonNull
    public TextInputEditText getEditSite() {
        // Returns the very same view object held in searchInput, so text written through either
        // name lands in the one field.
        return searchInput;
    }

    public abstract void setActivity(@Nullable FraudRegSpinnerActivity activity);

    public abstract void setViewModel(@Nullable FraudRegSpinnerViewModel viewModel);

  @NonNull
  public static FraudRegSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the activity_fraud_reg_spinner resource; a view built from any other layout fails the
    // cast in bind below.
    return ViewDataBinding.<FraudRegSpinnerBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_reg_spinner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudRegSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, leaving the placement of the view to
    // the caller.
    return inflate(inflater, null, false);
  }

  public static FraudRegSpinnerBinding bind(@NonNull View view) {
    return (FraudRegSpinnerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_reg_spinner);
  }
}
