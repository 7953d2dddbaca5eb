/*
 * Base binding for the second expert registration step. It holds the next button, five
 * TextInputEditText fields and five TextInputLayout wrappers. It also has public fragment and view
 * model fields, which a subclass fills through the abstract setters and which getFragment and
 * getViewModel return. The static inflate and bind methods go through the default binding
 * component. The one-argument inflate passes a null root and attachToRoot false, so its view stays
 * detached until the caller adds it.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.help.expert.ExpertReg2Fragment;
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel;

/**
 * Base type for the expert registration form: five input fields with their layouts, plus fragment
 * and view model bindables.
 */
public abstract class FragmentExpertReg2Binding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Public, and written by the subclass's setFragment; getFragment returns null before any
     * fragment is set or after null is passed.
     */
    @Bindable
    public ExpertReg2Fragment mFragment;
    /**
     * Same pattern as mFragment: filled by setViewModel, returned by getViewModel, and null until
     * set.
     */
    @Bindable
    public ExpertRegViewModel mViewModel;

    @NonNull
    public final TextView buttonNext;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextInputEditText phoneEdit;
    @NonNull
    public final TextInputEditText emailEdit;
    @NonNull
    public final TextInputEditText addressEdit;
    @NonNull
    public final TextInputEditText birthEdit;
    @NonNull
    public final TextInputLayout textFieldEmail;
    @NonNull
    public final TextInputLayout textFieldOfficePhone;
    @NonNull
    public final TextInputLayout textFieldStationName;
    @NonNull
    public final TextInputLayout textFieldRank;
    @NonNull
    public final TextInputLayout textFieldOfficeName;

    static {
        // Set in a static block, so DEFAULT_VALUE is read at run time rather than inlined as 0.
        DEFAULT_VALUE = 0;
    }

    public abstract void setFragment(@Nullable ExpertReg2Fragment fragment);
    public abstract void setViewModel(@Nullable ExpertRegViewModel viewModel);

    /**
     * Edits and layouts come as two ordered groups of five: name, phone, email, address, birth.
     * Each group shares a type, so a swapped argument compiles but binds the wrong view.
     */
    public FragmentExpertReg2Binding(Object _bindingComponent, View _root,
                                TextView buttonNext,
                                TextInputEditText nameEdit,
                                TextInputEditText phoneEdit,
                                TextInputEditText emailEdit,
                                TextInputEditText addressEdit,
                                TextInputEditText birthEdit,
                                TextInputLayout textFieldEmail,
                                TextInputLayout textFieldOfficePhone,
                                TextInputLayout textFieldStationName,
                                TextInputLayout textFieldRank,
                                TextInputLayout textFieldOfficeName) {
        // 0 observed fields. Typed input is not tracked by this binding.
        super(_bindingComponent, _root, 0);
        // All view fields are final, so the view references are fixed for the binding's lifetime;
        // only the fragment and the view model can change.
        this.buttonNext = buttonNext;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.addressEdit = addressEdit;
        this.birthEdit = birthEdit;
        this.textFieldEmail = textFieldEmail;
        this.textFieldOfficePhone = textFieldOfficePhone;
        this.textFieldStationName = textFieldStationName;
        this.textFieldRank = textFieldRank;
        this.textFieldOfficeName = textFieldOfficeName;
    }

  @NonNull
  public static FragmentExpertReg2Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; the
    // binding returned is for the layout's own root view.
    return ViewDataBinding.<FragmentExpertReg2Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_expert_reg_2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpertReg2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExpertReg2Binding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_expert_reg_2; the cast narrows the library's
    // result to this base type.
    return (FragmentExpertReg2Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_expert_reg_2);
  }

  @Nullable
  public ExpertReg2Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ExpertRegViewModel getViewModel() {
    return mViewModel;
  }
}
