/*
 * Declares the binding for the contact selection screen: a toolbar plus a bindable activity and a
 * view model, which subclasses set through the two abstract setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectActivity;
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectViewModel;

public abstract class ContactSelectBinding extends ViewDataBinding {
    @Bindable
    public ContactSelectActivity activity;

    @Bindable
    public ContactSelectViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;

    public ContactSelectBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        // Passes 0 because no observable fields are tracked here.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable ContactSelectActivity activity);

    public abstract void setViewModel(@Nullable ContactSelectViewModel viewModel);

}
