/*
 * Abstract data binding for the spinner_full layout that holds a RecyclerView and an empty-state
 * TextView, passed in once by the subclass. Static inflate and bind delegate to the data binding
 * runtime with the default component, which creates the subclass matched to the layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.spinner.FullSpinner;

/**
 * Base binding for a list with an empty-state text. Its only variable is the FullSpinner, which is
 * set through setSpinner.
 */
public abstract class SpinnerFullBinding extends ViewDataBinding {

  /**
   * Assigned 0 in the static block below.
   */
  public static final int NONE;

  // fields
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvEmpty;

  // variables
  @Bindable
  public FullSpinner spinner;

  static {
    NONE = 0;
  }

  /**
   * Unlike SpinnerDialogBinding, this constructor takes the binding component first, and the views
   * follow the root with the list before the empty text.
   */
  public SpinnerFullBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView tvEmpty) {
    // Zero observed local fields, so no field change listeners are set up.
    super(_bindingComponent, _root, 0);

    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setSpinner(@Nullable FullSpinner spinner);

  @NonNull
  public static SpinnerFullBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SpinnerFullBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.spinner_full, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerFullBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached and leaves the root for the caller to add.
    return inflate(inflater, null, false);
  }

  public static SpinnerFullBinding bind(@NonNull View view) {
    return (SpinnerFullBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.spinner_full);
  }
}
