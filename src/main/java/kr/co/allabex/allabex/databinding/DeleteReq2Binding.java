/*
 * Holds the views of the activity_del_req_2 layout as final fields, along with two bindable
 * variables: an activity and a view model that the layout's expressions read. The static inflate
 * and bind methods build an instance through the data binding library, which finds each view in
 * the layout and passes it to the constructor. Callers then supply the activity and view model
 * through the abstract setters and read them back through the getters. Two getters expose text
 * inputs under the names the screen uses for them.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2Activity;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2ViewModel;

public abstract class DeleteReq2Binding extends ViewDataBinding {
    /**
     * Bindable variables read by the layout. They stay null until a setter assigns them, and the
     * getters return them as they stand.
     */
    @Bindable public DeleteReq2Activity mActivity;
    @Bindable public DeleteReq2ViewModel mViewModel;
    @NonNull public final TextView submitText;
    @NonNull public final LinearLayout formLayout;
    @NonNull public final MaterialCheckBox checkBoxFirst;
    @NonNull public final MaterialCheckBox checkBoxSecond;
    @NonNull public final MaterialCheckBox checkBoxThird;
    @NonNull public final MaterialCheckBox checkBoxFourth;
    @NonNull public final TextInputEditText detailInput;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputLayout emailInputLayout;
    @NonNull public final ImageView clearButton;
    @NonNull public final TextInputLayout nameInputLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView descText;
    @NonNull public final TextView noticeText;
    @NonNull public final TextView labelText;
    @NonNull public final TextView footerText;

    /**
     * Receives the views already located in the inflated layout. Each one is stored once, and all
     * fields are final, so the set of views is fixed for the life of the binding.
     */
    public DeleteReq2Binding(Object component, View root, TextView submitText,
                                LinearLayout formLayout, MaterialCheckBox checkBoxFirst,
                                MaterialCheckBox checkBoxSecond, MaterialCheckBox checkBoxThird,
                                MaterialCheckBox checkBoxFourth, TextInputEditText detailInput,
                                TextInputEditText emailInput, TextInputLayout emailInputLayout,
                                ImageView clearButton, TextInputLayout nameInputLayout, Toolbar toolbar,
                                TextView titleText, TextView descText, TextView noticeText,
                                TextView labelText, TextView footerText) {
        // The 0 tells the base class that this binding watches no observable fields of its own.
        super(component, root, 0);
        this.submitText = submitText;
        this.formLayout = formLayout;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.detailInput = detailInput;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.clearButton = clearButton;
        this.nameInputLayout = nameInputLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descText = descText;
        this.noticeText = noticeText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the concrete binding decides how a new activity is applied. Null is accepted,
     * which clears the variable.
     */
    public abstract void setActivity(@Nullable DeleteReq2Activity activity);

    /** edit_name is held as emailInput and edit_email as detailInput; the screen names them so. */
    @NonNull
    public TextInputEditText getEditName() {
        return emailInput;
    }

    @NonNull
    public TextInputEditText getEditEmail() {
        return detailInput;
    }

    public abstract void setViewModel(@Nullable DeleteReq2ViewModel viewModel);

  @NonNull
  public static DeleteReq2Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_del_req_2 with the default binding component. When attachToRoot is false,
    // root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<DeleteReq2Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_del_req_2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteReq2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the returned root is neither attached to a container nor given layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  public static DeleteReq2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_del_req_2 instead of inflating a new one. The
    // cast relies on the library returning this binding type for that layout id.
    return (DeleteReq2Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_del_req_2);
  }

  @Nullable
  public DeleteReq2Activity getActivity() {
    // Returns null until an activity has been set.
    return mActivity;
  }

  @Nullable
  public DeleteReq2ViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }
}
