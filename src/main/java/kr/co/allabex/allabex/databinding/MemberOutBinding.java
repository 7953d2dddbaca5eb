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

/**
 * Base binding for the member-out screen: a view model, an activity and three views, with the
 * setters left to a subclass.
 */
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
        // 0 means this binding observes no fields itself.
        super(_bindingComponent, _root, 0);
        // Parameter and field names differ: checkboxConfirm is stored as confirmCheckBox.
        this.confirmCheckBox = checkboxConfirm;
        this.recyclerView = recyclerview;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MemberOutViewModel viewModel);

    public abstract void setActivity(@Nullable MemberOutActivity activity);

}
