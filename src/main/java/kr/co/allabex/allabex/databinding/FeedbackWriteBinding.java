/*
 * Abstract data-binding base for the fragment_feedback_write layout, holding its input, count and
 * submit views plus nullable view model and fragment variables. The concrete subclass implements
 * setViewModel and setFragment, and setVm is a second name that only delegates to setViewModel.
 * The static inflate and bind methods create the concrete binding through the library's default
 * component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteFragment;

public abstract class FeedbackWriteBinding extends ViewDataBinding {
  /** The screens' name (vm) for the view model variable. */
  public void setVm(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel vm) {
    // Delegates to the abstract setter, so any rebind logic lives in the subclass's setViewModel.
    setViewModel(vm);
  }

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel getVm() {
    // Reads the field directly, so it reports a value given to setVm only once the subclass's
    // setViewModel has stored it in mViewModel.
    return mViewModel;
  }


    public static final int sDefaultValue = 0;
    @Nullable
    @Bindable
    public FeedbackListViewModel mViewModel;

    @Nullable
    @Bindable
    public FeedbackWriteFragment mFragment;

    @NonNull
    public final TextInputEditText feedbackInput;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView submitText;

    public FeedbackWriteBinding(Object _bindingComponent, View _root, TextInputEditText inputFeedback, TextView textCount, TextView textSubmit) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.feedbackInput = inputFeedback;
        this.countText = textCount;
        this.submitText = textSubmit;
    }

    public abstract void setViewModel(@Nullable FeedbackListViewModel viewModel);

    public abstract void setFragment(@Nullable FeedbackWriteFragment fragment);

  @NonNull
  public static FeedbackWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_feedback_write and returns its generated binding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FeedbackWriteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_feedback_write, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FeedbackWriteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // fragment_feedback_write.
    return (FeedbackWriteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_feedback_write);
  }

  @Nullable
  public FeedbackListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public FeedbackWriteFragment getFragment() {
    return mFragment;
  }
}
