/*
 * Abstract data binding for the spinner_dialog layout that pairs a RecyclerView list and an
 * empty-state text with a DialogSpinner variable. Subclasses store the two views through the
 * constructor and implement setSpinner. The static inflate and bind helpers pass the layout to the
 * data binding runtime with the default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.spinner.DialogSpinner;

public abstract class SpinnerDialogBinding extends ViewDataBinding {
  /**
   * Set to 0 once, in the static initializer below.
   */
  public static final int INIT_MARKER;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Stays null until a subclass assigns it; getSpinner returns it unchanged.
   */
  @Bindable
  public DialogSpinner mSpinner;

  static {
    INIT_MARKER = 0;
  }

  /**
   * The argument order differs from the other bindings: root first, binding component last.
   * Callers must pass them in this order.
   */
  public SpinnerDialogBinding(View _root, TextView emptyText, RecyclerView recyclerView,
      Object _bindingComponent) {
    // No observed field slots. The list and the empty text are plain views.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setSpinner(@Nullable DialogSpinner spinner);

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates spinner_dialog and adds it under root when attachToRoot is true.
    return ViewDataBinding.<SpinnerDialogBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.spinner_dialog, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static SpinnerDialogBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from spinner_dialog.
    return (SpinnerDialogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.spinner_dialog);
  }

  @Nullable
  public DialogSpinner getSpinner() {
    return mSpinner;
  }
}
