/*
 * Provides the base binding for the feedback list screen and, through the two-argument
 * constructor, for its list rows. The screen form carries the title, count and description texts,
 * the empty-state layout and the RecyclerView, plus fragment and view model variables whose
 * setters subclasses supply. setVm and getVm are aliases that go through setViewModel and
 * mViewModel. The row form leaves all five view fields null and uses mPosition instead. inflate
 * builds a row from item_feedback_list, not the screen layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.feedback.FeedbackListFragment;
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;

public abstract class FeedbackListBinding extends ViewDataBinding {
  /** The screens' name (vm) for the view model variable. */
  public void setVm(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel vm) {
    // Goes through the abstract setter, so any handling the subclass adds there also applies to
    // setVm.
    setViewModel(vm);
  }

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel getVm() {
    return mViewModel;
  }

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public FeedbackListFragment mFragment;

  @Bindable
  public FeedbackListViewModel mViewModel;

  public FeedbackListBinding(Object _bindingComponent, View _root,
      TextView titleText, LinearLayout emptyLayout, RecyclerView recyclerView, TextView countText,
      TextView descriptionText) {
    // 0 observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.descriptionText = descriptionText;
  }

  /**
   * The list row (item_feedback_list, FeedbackItemBinding) shares this type with the screen; it
   * holds its own views, so the screen's view fields stay null there.
   */
  public FeedbackListBinding(Object _bindingComponent, View _root) {
    // Any code holding a row binding gets null from titleText, emptyLayout, recyclerView,
    // countText and descriptionText, so it must not dereference them.
    this(_bindingComponent, _root, null, null, null, null, null);
  }

  @Bindable
  public Integer mPosition;

  public void setPosition(@Nullable Integer position) {
    // Only stores the value, with no dirty bit and no notifyPropertyChanged, so this call alone
    // does not refresh a bound layout.
    this.mPosition = position;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /** Inflates a list row (item_feedback_list). */
  @NonNull
  public static FeedbackListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FeedbackListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_feedback_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setFragment(@Nullable FeedbackListFragment fragment);

  public abstract void setViewModel(@Nullable FeedbackListViewModel viewModel);

  @Nullable
  public FeedbackListFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public FeedbackListViewModel getViewModel() {
    return mViewModel;
  }
}
