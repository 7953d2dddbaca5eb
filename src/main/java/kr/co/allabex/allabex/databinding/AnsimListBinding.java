/*
 * Declares the binding for the activity_ansim_list layout: it holds the layout's root
 * LinearLayout, toolbar and title text and keeps one view-model reference for the screen. Callers
 * get an instance from one of the static inflate overloads or from bind on an existing view. The
 * concrete subclass supplies setViewModel, and setVm hands its argument on to that method, so both
 * names set the same view model.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

public abstract class AnsimListBinding extends ViewDataBinding {
  /**
   * getViewModel and getVm both return this one field, so the two accessors always agree.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel getViewModel() {
    return mViewModel;
  }

  /** The screens' name (vm) for the view model variable. */
  public void setVm(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel vm) {
    // Delegates to the abstract setViewModel, so a call through setVm behaves exactly like a call
    // through setViewModel in any subclass.
    setViewModel(vm);
  }

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel getVm() {
    return mViewModel;
  }

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    static {
        // Zero because no observable fields are tracked; the same zero is passed to the superclass
        // constructor below.
        LOCAL_FIELD_COUNT = 0;
    }

    public AnsimListBinding(Object bindingComponent, View root, LinearLayout rootLayout, Toolbar toolbar, TextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setActivity();

    public abstract void setViewModel(@Nullable AnsimListViewModel viewModel);

  @NonNull
  public static AnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_ansim_list with the default binding component; root and attachToRoot
    // behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<AnsimListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_ansim_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static AnsimListBinding bind(@NonNull View view) {
    // The view must be the root of an activity_ansim_list layout, because the result is cast to
    // this type.
    return (AnsimListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_ansim_list);
  }
}
