/*
 * Abstract data-binding base for the activity_terms layout, exposing its toolbar and a nullable
 * activity variable that the subclass's setActivity handles. Static inflate and bind create the
 * concrete binding through the default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.TermsActivity;

public abstract class TermsBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;
    @Nullable
    @Bindable
    public TermsActivity mActivity;

    @NonNull
    public final Toolbar toolbar;

    public TermsBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        // The 0 means no observable local fields are tracked; the toolbar is the only view this
        // binding keeps.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable TermsActivity activity);

  @NonNull
  public static TermsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TermsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_terms, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses a null root and attachToRoot false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static TermsBinding bind(@NonNull View view) {
    // The view must come from activity_terms for this cast to hold.
    return (TermsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_terms);
  }

  @Nullable
  public TermsActivity getActivity() {
    return mActivity;
  }
}
