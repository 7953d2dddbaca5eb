/*
 * Abstract data-binding base for the item_out_reason layout: it holds that layout's check box and
 * label views, plus two bindable values, a count and a MemberOutViewModel, that subclasses must
 * accept through setCount and setViewModel. Callers get an instance either by inflating the layout
 * or by binding an existing view; both paths go through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberOutBaseBinding extends ViewDataBinding {
    public MemberOutBaseBinding(Object _bindingComponent, View _root
           ,@NonNull com.google.android.material.checkbox.MaterialCheckBox checkBox
           ,@NonNull android.widget.TextView label
    ) {
        // The 0 tells the base class that this binding observes no LiveData or observable fields,
        // so it keeps no listener slots.
        super(_bindingComponent, _root, 0
            );
        this.checkBox = checkBox;
        this.label = label;
    }

    public static final int defaultId = 0;
    @NonNull
    public final android.widget.TextView label;
    @Nullable
    @Bindable
    public Integer count;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @Nullable
    @Bindable
    public kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel viewModel;

    public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel ViewModel);

    public abstract void setCount(@Nullable Integer Count);

  @NonNull
  public static MemberOutBaseBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates item_out_reason and returns the binding the framework creates for
    // it, cast to this base type.
    return ViewDataBinding.<MemberOutBaseBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_out_reason, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberOutBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached view that the caller must add to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  public static MemberOutBaseBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from item_out_reason; the layout id is passed
    // so the framework can check this.
    return (MemberOutBaseBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_out_reason);
  }
}
