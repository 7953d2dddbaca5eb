/*
 * Abstract data-binding base for the activity_member_out layout, exposing its confirm checkbox,
 * list and toolbar along with nullable view model and activity variables. The concrete subclass
 * implements both setters, while the getters read the fields directly. Static inflate and bind
 * create the binding through the default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity;
import kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel;

public abstract class MemberOutBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;
    @Nullable
    @Bindable
    public MemberOutViewModel mViewModel;

    @Nullable
    @Bindable
    public MemberOutActivity mActivity;

    @NonNull
    public final MaterialCheckBox confirmCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public MemberOutBinding(Object _bindingComponent, View _root, MaterialCheckBox checkboxConfirm, RecyclerView recyclerview, Toolbar toolbar) {
        // Passing 0 observable local fields means this base watches no property changes inside the
        // view model.
        super(_bindingComponent, _root, 0);
        this.confirmCheckBox = checkboxConfirm;
        this.recyclerView = recyclerview;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MemberOutViewModel viewModel);

    public abstract void setActivity(@Nullable MemberOutActivity activity);

  @NonNull
  public static MemberOutBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to supply layout parameters for the inflated
    // view.
    return ViewDataBinding.<MemberOutBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_member_out, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberOutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot(), for example as the content
    // view.
    return inflate(inflater, null, false);
  }

  public static MemberOutBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_member_out.
    return (MemberOutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_member_out);
  }

  @Nullable
  public MemberOutViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MemberOutActivity getActivity() {
    return mActivity;
  }
}
