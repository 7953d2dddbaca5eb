/*
 * Binds the l_premium_info_grade_comment layout to a no-result search activity and its view model.
 * Both are held as bindable fields that concrete subclasses set through setActivity and
 * setViewModel. The six view references are passed in once by the generated subclass constructor
 * and never change afterwards. Static inflate and bind go through the data binding runtime with
 * the default component, so callers get the subclass matched to that layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Base for the no-result search screen binding. It holds the activity and the view model as
 * bindable fields, plus six view references fixed at construction.
 */
public abstract class LayoutGradeCommentInfoBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it; getActivity returns it unchanged.
   */
  @Bindable
  public SearchResultNoneActivity mActivity;

  @Bindable
  public SearchResultViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Each view argument lands in its final field in the order given; swapping two arguments of the
   * same type, such as the LinearLayouts, would still compile but store the wrong views.
   */
  public LayoutGradeCommentInfoBinding(Object _bindingComponent, View _root, TextView titleText,
      LinearLayout buttonLayout, TextView descriptionText, LinearLayout emptyLayout,
      LinearLayout listLayout, LinearLayout container) {
    // The 0 is the local field count, so no per-field listeners are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.buttonLayout = buttonLayout;
    this.descriptionText = descriptionText;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.container = container;
  }

  public abstract void setActivity(@Nullable SearchResultNoneActivity activity);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static LayoutGradeCommentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates l_premium_info_grade_comment and, when attachToRoot is true, adds it under root;
    // the runtime picks the subclass registered for that layout.
    return ViewDataBinding.<LayoutGradeCommentInfoBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_premium_info_grade_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGradeCommentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGradeCommentInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (LayoutGradeCommentInfoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_premium_info_grade_comment);
  }

  @Nullable
  public SearchResultNoneActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
