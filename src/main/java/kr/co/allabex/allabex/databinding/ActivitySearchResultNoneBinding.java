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
public abstract class ActivitySearchResultNoneBinding extends ViewDataBinding {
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

  public ActivitySearchResultNoneBinding(Object _bindingComponent, View _root, TextView titleText,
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
}
