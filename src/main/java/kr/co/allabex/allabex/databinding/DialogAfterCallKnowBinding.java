/*
 * Declares the binding for the after-call rating dialog: six option texts, the number text and one
 * bindable activity, plus an inflate factory for the dialog_after_call_know layout.
 * DialogAfterCallKnowBindingImpl wires each option to a ClickCallback that calls submitRating on
 * the activity, read at click time. setActivity must therefore run before any click has an effect.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.survey.AfterCallActivityKnow;

/**
 * Abstract binding of dialog_after_call_know: the six rating options and the caller's number; the
 * activity is the variable.
 */
public abstract class DialogAfterCallKnowBinding extends ViewDataBinding {

  /**
   * The digit in each option name is not always the rating it sends. optionText1 submits 0,
   * optionText8 submits 1 and optionText12 submits 6, through the source ids mapped in the
   * implementation.
   */
  @NonNull
  public final TextView optionText1;

  @NonNull
  public final TextView optionText8;

  @NonNull
  public final TextView optionText9;

  @NonNull
  public final TextView optionText10;

  @NonNull
  public final TextView optionText11;

  @NonNull
  public final TextView optionText12;

  /**
   * Found by the txtNum id rather than by a binding tag. The implementation's executeBindings
   * never writes its text.
   */
  @NonNull
  public final TextView numberText;

  @Bindable
  protected AfterCallActivityKnow mActivity;

  protected DialogAfterCallKnowBinding(Object _bindingComponent, View _root, TextView optionText1,
      TextView optionText8, TextView optionText9, TextView optionText10, TextView optionText11,
      TextView optionText12, TextView numberText) {
    super(_bindingComponent, _root, 0);
    this.optionText1 = optionText1;
    this.optionText8 = optionText8;
    this.optionText9 = optionText9;
    this.optionText10 = optionText10;
    this.optionText11 = optionText11;
    this.optionText12 = optionText12;
    this.numberText = numberText;
  }

  public abstract void setActivity(@Nullable AfterCallActivityKnow activity);

  @NonNull
  public static DialogAfterCallKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag works as in LayoutInflater, and the default component is used because
    // no custom binding adapters are supplied.
    return ViewDataBinding.<DialogAfterCallKnowBinding>inflateInternal(inflater,
        R.layout.dialog_after_call_know, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AfterCallActivityKnow getActivity() {
    return mActivity;
  }
}
