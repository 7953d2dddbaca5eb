/*
 * Abstract data binding for the fragment_expert_reg_3 layout, exposing its title text view and two
 * bindable variables: the step's fragment and the registration view model. Callers get an instance
 * from inflate or bind, which both pass this layout resource and the default binding component to
 * the framework. A subclass must implement both setters, and the getters only return the mFragment
 * and mViewModel fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.expert.ExpertReg3Fragment;
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel;

/**
 * Binding for the third expert registration step. Fragment and view model are bindable, and the 0
 * passed to super means no observable fields.
 */
public abstract class FragmentExpertReg3Binding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than here, so it is not a compile-time constant and is
   * read at run time.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Public and mutable, so code can write it without calling setFragment, and getFragment returns
   * whatever was last stored here.
   */
  @Bindable
  public ExpertReg3Fragment mFragment;

  @Bindable
  public ExpertRegViewModel mViewModel;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The title view comes from the subclass's view mapping, while the component and root go to
   * ViewDataBinding unchanged.
   */
  public FragmentExpertReg3Binding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable ExpertReg3Fragment fragment);

  public abstract void setViewModel(@Nullable ExpertRegViewModel viewModel);

  @NonNull
  public static FragmentExpertReg3Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The framework creates the matching subclass, and with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentExpertReg3Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_expert_reg_3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpertReg3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExpertReg3Binding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentExpertReg3Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_expert_reg_3);
  }

  @Nullable
  public ExpertReg3Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ExpertRegViewModel getViewModel() {
    return mViewModel;
  }
}
