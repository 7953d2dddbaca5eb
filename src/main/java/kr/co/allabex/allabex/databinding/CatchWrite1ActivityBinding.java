/*
 * Declares the base binding for the activity_catch_write1 layout. It keeps references to the
 * toolbar, a character counter and four text inputs with their wrapping layouts, plus a bindable
 * reference to the owning CatchWrite1Activity. Callers get an instance from either inflate
 * overload or from bind, and each of these goes through ViewDataBinding with the default binding
 * component. A concrete subclass supplies setActivity and refresh.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1Activity;

public abstract class CatchWrite1ActivityBinding extends ViewDataBinding {

    /**
     * Bindable activity reference that the abstract setActivity is declared to update.
     */
    @Bindable
    public CatchWrite1Activity activity;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextInputEditText editMsg;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputEditText editPhone;

    @NonNull
    public final TextInputEditText editTitle;

    @NonNull
    public final TextInputLayout msgInputLayout;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final TextInputLayout phoneNumlInputLayout;

    @NonNull
    public final TextInputLayout titleInputLayout;

    @NonNull
    public final Toolbar toolbar;

    public CatchWrite1ActivityBinding(
            Object bindingComponent,
            View root,
            TextView counter,
            TextInputEditText editMsg,
            TextInputEditText editName,
            TextInputEditText editPhone,
            TextInputEditText editTitle,
            TextInputLayout msgInputLayout,
            TextInputLayout nameInputLayout,
            TextInputLayout phoneNumlInputLayout,
            TextInputLayout titleInputLayout,
            Toolbar toolbar) {
        // The 0 passed on is the count of observable local fields, so this binding registers no
        // field listeners of its own.
        super(bindingComponent, root, 0);
        this.counter = counter;
        this.editMsg = editMsg;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editTitle = editTitle;
        this.msgInputLayout = msgInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.phoneNumlInputLayout = phoneNumlInputLayout;
        this.titleInputLayout = titleInputLayout;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable CatchWrite1Activity activity);

    public abstract void refresh();

    public static final int bindingId = 0;

  @NonNull
  public static CatchWrite1ActivityBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_catch_write1 and returns its binding. With attachToRoot false, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<CatchWrite1ActivityBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_catch_write1, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatchWrite1ActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attach, so the returned root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static CatchWrite1ActivityBinding bind(@NonNull View view) {
    // Selects the binding for activity_catch_write1 by layout id. The cast assumes the view was
    // inflated from that layout.
    return (CatchWrite1ActivityBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_catch_write1);
  }
}
