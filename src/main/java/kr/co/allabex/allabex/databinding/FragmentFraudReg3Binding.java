/*
 * Abstract binding for the fragment_fraud_reg_3 layout, holding a title text, a text input, a
 * frame container, a divider view and a recycler list, all supplied once by the subclass
 * constructor. The fragment is the only bindable variable: a public field that setFragment
 * implementations assign and that the shown subclass reads when wiring its click handlers. inflate
 * and bind both hand this layout resource to the framework, which returns the subclass instance.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.registration.FraudReg3Fragment;

/**
 * Base for the third fraud registration step binding. Subclasses implement the fragment setter.
 */
public abstract class FragmentFraudReg3Binding extends ViewDataBinding {
    /**
     * Public and not final, so it can be assigned directly, but such an assignment sets no dirty
     * flag, unlike setFragment in the shown subclass.
     */
    @Bindable
    public FraudReg3Fragment fragment;

    /**
     * Typed as a TextView, though the shown subclass also uses it as the click target for
     * submission.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View divider;

    /**
     * Arguments run divider before list, unlike the field order, so callers must keep that order.
     */
    public FragmentFraudReg3Binding(Object _bindingComponent, View _root, TextView titleText, EditText inputText, FrameLayout container, View divider, RecyclerView list) {
        // Zero local fields means no observable objects are tracked, so only the subclass's own
        // dirty flags trigger rebinds.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.inputText = inputText;
        this.container = container;
        this.divider = divider;
        this.list = list;
    }

    /**
     * The shown subclass routes variable id 19 from setVariable here.
     */
    public abstract void setFragment(@Nullable FraudReg3Fragment fragment);

  @NonNull
  public static FragmentFraudReg3Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFraudReg3Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFraudReg3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root view.
    return inflate(inflater, null, false);
  }

  public static FragmentFraudReg3Binding bind(@NonNull View view) {
    // The cast succeeds only for a view inflated from fragment_fraud_reg_3.
    return (FragmentFraudReg3Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_3);
  }
}
