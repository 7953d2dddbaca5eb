/*
 * Declares the binding for the after-call screen with three text views and one bindable activity,
 * and supplies the static factories that create it. inflate builds the view tree from the
 * dialog_after_call_cheat layout with the default binding component. bind wraps a view already
 * inflated from that layout. Both return the concrete subclass that the data binding runtime
 * creates.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.survey.AfterCallActivityCheat;

/**
 * Abstract binding for the after-call screen: three texts, with the activity as its only variable.
 */
public abstract class DialogAfterCallCheatBinding extends ViewDataBinding {

    /**
     * Public and non-final, unlike the protected fields in the other bindings. The
     * implementation's click handlers read it when each click happens, so replacing it takes
     * effect without attaching the listeners again.
     */
    @Bindable
    public AfterCallActivityCheat activity;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    public DialogAfterCallCheatBinding(
            Object bindingComponent,
            View root,
            TextView titleText,
            TextView subtitleText,
            TextView actionText) {
        // Zero observed fields, so the texts change only through the activity setter and a binding
        // pass.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setActivity(@Nullable AfterCallActivityCheat activity);

    public static final int bindingId = 0;

  @NonNull
  public static DialogAfterCallCheatBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAfterCallCheatBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.dialog_after_call_cheat, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAfterCallCheatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root to a window or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same layout id as inflate, so the view passed in must come from that layout for the
   * binding to match it.
   */
  public static DialogAfterCallCheatBinding bind(@NonNull View view) {
    return (DialogAfterCallCheatBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.dialog_after_call_cheat);
  }
}
