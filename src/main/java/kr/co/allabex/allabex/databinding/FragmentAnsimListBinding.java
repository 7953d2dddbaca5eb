/*
 * Base binding for the ansim list screen. It holds the empty view, its container and the recycler
 * view, stores the fragment and the view model, and leaves the two setters to a subclass.
 * getViewModel, getVm and setVm all work on the one mViewModel field, so whichever name a screen
 * uses, writes go through setViewModel and reads return the same reference. The static inflate and
 * bind methods go through the default binding component for fragment_ansim_list.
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

import kr.co.allabex.allabex.ui.my.ansim.AnsimListFragment;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

/**
 * Abstract base that holds the looked-up views; a concrete subclass supplies the setters and the
 * dirty-flag handling.
 */
public abstract class FragmentAnsimListBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel getViewModel() {
    return mViewModel;
  }

  /** The screens' name (vm) for the view model variable. */
  public void setVm(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel vm) {
    // Delegates rather than writing mViewModel directly, so the subclass's setViewModel stays the
    // single place where the value is stored.
    setViewModel(vm);
  }

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel getVm() {
    return mViewModel;
  }


  public static final int STATIC_NO_ID = 0;

  @Bindable
  public AnsimListFragment fragment;
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAnsimListBinding(Object bindingComponent, View root
      , TextView emptyView
      , LinearLayout linearLayout
      , RecyclerView recyclerView
      ) {
    // Zero local field ids: this binding registers no observable fields.
    super(bindingComponent, root, 0);
    this.emptyView = emptyView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }
  /**
   * Both setters accept null; what a null value shows is left to the implementing subclass.
   */
  public abstract void setFragment(@Nullable AnsimListFragment fragment);
  public abstract void setViewModel(@Nullable AnsimListViewModel viewModel);

  @NonNull
  public static FragmentAnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAnsimListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_ansim_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and attachToRoot false the view is created detached, and the caller adds
    // getRoot() to its container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from fragment_ansim_list; the cast assumes the view came from
   * that layout.
   */
  public static FragmentAnsimListBinding bind(@NonNull View view) {
    return (FragmentAnsimListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_ansim_list);
  }
}
