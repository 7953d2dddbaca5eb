/*
 * Declares the abstract data binding for an item_ansim_list row, holding three views plus a view
 * model and a boxed position as bindable fields. The static inflate and bind methods build
 * instances through the default binding component, and a subclass supplies the two setters. The
 * getters return whatever the fields last held, which is null before any assignment.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

/**
 * List row binding holding a shared view model and this row's position as bindable variables.
 */
public abstract class ItemAnsimListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block rather than at declaration, so Java does not treat it as a
   * compile-time constant and callers read the field at run time.
   */
  public static final int ZERO;

  @Bindable
  public AnsimListViewModel mViewModel;

  @Bindable
  public Integer mPosition;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTime;

  static {
    ZERO = 0;
  }

  /**
   * Unlike the other bindings, the root view comes first and the binding component last, so
   * callers must follow this order.
   */
  public ItemAnsimListBinding(View _root, ImageView imageView, TextView textTitle, TextView textTime,
      Object _bindingComponent) {
    // Passes 0 local observable fields, so the base binding keeps no slots for observed objects.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.textTitle = textTitle;
    this.textTime = textTime;
  }

  public abstract void setViewModel(@Nullable AnsimListViewModel viewModel);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemAnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAnsimListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_ansim_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnsimListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root is returned without being added to
    // any view group.
    return inflate(inflater, null, false);
  }

  public static ItemAnsimListBinding bind(@NonNull View view) {
    return (ItemAnsimListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_ansim_list);
  }

  @Nullable
  public AnsimListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
