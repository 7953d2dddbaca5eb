/*
 * Abstract data-binding base for the activity_feedback_list layout, exposing its Toolbar and one
 * FeedbackListViewModel variable. A concrete subclass supplies setViewModel and setActivity. getVm
 * and setVm are aliases: one reads mViewModel, the other forwards to setViewModel. Instances come
 * from inflate, which builds the layout, or from bind on an existing view, and both use the
 * default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;

public abstract class FeedbackListToolbarBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel getViewModel() {
    return mViewModel;
  }

  /** The screens' name (vm) for the view model variable. */
  public void setVm(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel vm) {
    setViewModel(vm);
  }

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel getVm() {
    return mViewModel;
  }


  public static final int NONE;

  // fields
  @NonNull
  public final Toolbar toolbar;

  static {
    NONE = 0;
  }

  public FeedbackListToolbarBinding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    // The trailing 0 tells ViewDataBinding that this binding watches no observable fields.
    super(_bindingComponent, _root, 0);

    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FeedbackListViewModel viewModel);

  public abstract void setActivity();

  @NonNull
  public static FeedbackListToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<FeedbackListToolbarBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_feedback_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackListToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * ViewDataBinding.bind resolves the binding class from the layout id. The cast throws
   * ClassCastException if that class is not a FeedbackListToolbarBinding.
   */
  public static FeedbackListToolbarBinding bind(@NonNull View view) {
    return (FeedbackListToolbarBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_feedback_list);
  }
}
