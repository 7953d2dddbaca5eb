/*
 * Exposes the character count label, content EditText and Toolbar of the activity_report layout,
 * with two bindable references: a ReportActivity and a ReportViewModel. The concrete binding
 * implements the abstract activity setter and refresh. The view model is kept directly in
 * mViewModel by a plain getter and setter pair.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.report.ReportActivity;

public abstract class ReportBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public ReportActivity activity;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReportBinding(Object _bindingComponent, View _root,
      TextView countText, EditText contentEdit, Toolbar toolbar) {
    // Zero observable local fields are passed, so the base class watches no object of this binding
    // for changes.
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.contentEdit = contentEdit;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable ReportActivity activity);

  public abstract void refresh();

  @Bindable
  protected kr.co.allabex.allabex.ui.report.ReportViewModel mViewModel;

  @Nullable
  public kr.co.allabex.allabex.ui.report.ReportViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable kr.co.allabex.allabex.ui.report.ReportViewModel viewModel) {
    // Only stores the reference; it neither raises a property change nor requests a rebind.
    mViewModel = viewModel;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReportBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_report, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view inflated from activity_report and casts the library result to this
   * type.
   */
  public static ReportBinding bind(@NonNull View view) {
    return (ReportBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_report);
  }
}
