package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kr.co.allabex.allabex.ui.registration.FraudReg5Fragment;

/**
 * Base type for a layout holding one material switch, with the registration fragment as its
 * bindable variable.
 */
public abstract class FragmentFraudReg5Binding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @Bindable
    public FraudReg5Fragment mFragment;

    @NonNull
    public final SwitchMaterial switchView;

    static {
        // Set in a static block, so DEFAULT_VALUE is read at run time rather than inlined as 0.
        DEFAULT_VALUE = 0;
    }

    public abstract void setFragment(@Nullable FraudReg5Fragment fragment);
    public abstract void refreshState();

    public FragmentFraudReg5Binding(Object _bindingComponent, View _root,
                                SwitchMaterial switchView) {
        // 0 observed fields. The switch state is not updated from any observed value.
        super(_bindingComponent, _root, 0);
        this.switchView = switchView;
    }

  @NonNull
  public static FragmentFraudReg5Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFraudReg5Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_5, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFraudReg5Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFraudReg5Binding bind(@NonNull View view) {
    return (FragmentFraudReg5Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_5);
  }

  @Nullable
  public FraudReg5Fragment getFragment() {
    return mFragment;
  }
}
