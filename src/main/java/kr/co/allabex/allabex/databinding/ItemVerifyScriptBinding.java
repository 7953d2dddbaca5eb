/*
 * Base binding for item_verify_script that holds a radio group and its title text. inflate and
 * bind resolve that layout through the default binding component and return the concrete subclass
 * as this type.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a titled radio group. Subclasses apply the selection.
 */
public abstract class ItemVerifyScriptBinding extends ViewDataBinding {

    public static final int radioGroupIds = 0;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleView;

    public ItemVerifyScriptBinding(Object bindingComponent, View root, RadioGroup radioGroup, TextView titleView) {
        // radioGroupIds is 0, so no local fields are observed.
        super(bindingComponent, root, radioGroupIds);
        this.radioGroup = radioGroup;
        this.titleView = titleView;
    }

    /**
     * The only abstract setter. It accepts null, so implementations must handle a missing
     * selection.
     */
    public abstract void setSelection(@Nullable Integer selection);

  @NonNull
  public static ItemVerifyScriptBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVerifyScriptBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_verify_script, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerifyScriptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static ItemVerifyScriptBinding bind(@NonNull View view) {
    // The layout id makes the library build the binding for item_verify_script, which is then cast
    // to this base type.
    return (ItemVerifyScriptBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_verify_script);
  }
}
