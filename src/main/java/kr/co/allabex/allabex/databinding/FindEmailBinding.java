/*
 * Gives typed access to the activity_find_email layout: it holds that layout's two text inputs and
 * toolbar, plus an activity and a view model as bindable variables. Callers get an instance from
 * inflate or bind, then call setActivity and setViewModel, whose bodies are supplied by a concrete
 * subclass.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.login.FindEmailActivity;

public abstract class FindEmailBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.login.FindPwViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel getViewModel() {
    return mViewModel;
  }

    @Bindable
    public FindEmailActivity activity;
    public static final int defaultId = 0;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes defaultId, zero, as the count of observed local fields, so the base binding watches
     * no observable objects for this layout.
     */
    public FindEmailBinding(final Object o, final View view, final TextInputEditText firstInput, final TextInputEditText secondInput, final Toolbar toolbar) {
        super(o, view, defaultId);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbar = toolbar;
    }

    public abstract void onSubmit();

    public abstract void setActivity(@Nullable final FindEmailActivity activity);

  @NonNull
  public static FindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The data binding runtime picks the concrete binding class for the layout; with attachToRoot
    // false the root only supplies layout parameters.
    return ViewDataBinding.<FindEmailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_find_email, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent the view is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view inflated from activity_find_email.
   */
  public static FindEmailBinding bind(@NonNull View view) {
    return (FindEmailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_find_email);
  }
}
