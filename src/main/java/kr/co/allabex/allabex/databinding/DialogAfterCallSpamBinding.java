/*
 * Declares the binding for the after-call spam dialog: six option texts, the number and name
 * texts, and an inflate factory for the dialog_after_call_spam layout. The one bindable variable
 * is an AfterCallActivitySpam held in mViewModel. setActivity and setViewModel store the same
 * reference. The implementation's click handlers read it at click time to call submitRating or to
 * cancel notifications and finish.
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
import kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam;

/**
 * Abstract binding of dialog_after_call_spam: the six answer options and the caller's number and
 * name; the activity is the variable (bound under the view model id).
 */
public abstract class DialogAfterCallSpamBinding extends ViewDataBinding {

  /**
   * Here the digits match the ratings sent. optionText0 submits 0 through source id 7, optionText4
   * submits 4 through id 6, and optionText6 submits 6 through id 5.
   */
  @NonNull
  public final TextView optionText0;

  @NonNull
  public final TextView optionText1;

  @NonNull
  public final TextView optionText2;

  @NonNull
  public final TextView optionText3;

  @NonNull
  public final TextView optionText4;

  @NonNull
  public final TextView optionText6;

  /**
   * numberText and nameText are found by id, from bindings 10 and 9, and the implementation never
   * sets their text.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected AfterCallActivitySpam mViewModel;

  protected DialogAfterCallSpamBinding(Object _bindingComponent, View _root, TextView optionText0,
      TextView optionText1, TextView optionText2, TextView optionText3, TextView optionText4,
      TextView optionText6, TextView numberText, TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.optionText0 = optionText0;
    this.optionText1 = optionText1;
    this.optionText2 = optionText2;
    this.optionText3 = optionText3;
    this.optionText4 = optionText4;
    this.optionText6 = optionText6;
    this.numberText = numberText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable AfterCallActivitySpam viewModel);

  /** The activity, under the name its screen sets it by. */
  public void setActivity(@Nullable AfterCallActivitySpam activity) {
    // Delegates so both names share one path: the dirty flag 0x1, notifyPropertyChanged(19) and a
    // rebind request.
    setViewModel(activity);
  }

  @NonNull
  public static DialogAfterCallSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAfterCallSpamBinding>inflateInternal(inflater,
        R.layout.dialog_after_call_spam, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AfterCallActivitySpam getViewModel() {
    return mViewModel;
  }
}
