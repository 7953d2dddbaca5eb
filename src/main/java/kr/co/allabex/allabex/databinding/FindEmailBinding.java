package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.login.FindEmailActivity;

/**
 * Base binding for a form with two text inputs and a toolbar. Subclasses implement `setActivity`
 * and `onSubmit`.
 */
public abstract class FindEmailBinding extends ViewDataBinding {
    @Bindable
    public FindEmailActivity activity;
    public static final int defaultId = 0;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final Toolbar toolbar;

    public FindEmailBinding(final Object o, final View view, final TextInputEditText firstInput, final TextInputEditText secondInput, final Toolbar toolbar) {
        // `defaultId` is passed as the local field count, so no observable fields are tracked.
        super(o, view, defaultId);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbar = toolbar;
    }

    public abstract void onSubmit();

    public abstract void setActivity(@Nullable final FindEmailActivity activity);
}
