/*
 * Holds the view references of the first expert registration step and declares the fragment and
 * view model as bindable variables, whose setters a concrete subclass implements. inflate hands
 * the work to ViewDataBinding.inflateInternal with the default binding component. That call
 * inflates fragment_expert_reg_1 and returns the binding created for it, typed as this abstract
 * class.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.help.expert.ExpertReg1Fragment;
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel;

/**
 * Abstract binding of fragment_expert_reg_1: the police, reporter and lawyer choices (image and
 * text each), the title and description and the submit button; the fragment and the view model are
 * the variables.
 */
public abstract class ExpertReg1FragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgLawyer;

  @NonNull
  public final ImageView imgPolice;

  @NonNull
  public final ImageView imgReporter;

  @NonNull
  public final TextView txtLawyer;

  @NonNull
  public final TextView txtExpertDescription;

  @NonNull
  public final TextView txtExpertTitle;

  @NonNull
  public final TextView txtPolice;

  @NonNull
  public final TextView txtReporter;

  /**
   * Public and bindable; it is meant to be filled through setFragment, which the concrete subclass
   * implements.
   */
  @Bindable
  public ExpertReg1Fragment fragment;

  @Bindable
  public ExpertRegViewModel viewModel;

  protected ExpertReg1FragmentBinding(Object _bindingComponent, View _root, TextView btnSubmit,
      ImageView imgLawyer, ImageView imgPolice, ImageView imgReporter, TextView txtLawyer,
      TextView txtExpertDescription, TextView txtExpertTitle, TextView txtPolice,
      TextView txtReporter) {
    // The 0 tells the base class that this binding observes no fields, so it registers no property
    // listeners of its own.
    super(_bindingComponent, _root, 0);
    this.btnSubmit = btnSubmit;
    this.imgLawyer = imgLawyer;
    this.imgPolice = imgPolice;
    this.imgReporter = imgReporter;
    this.txtLawyer = txtLawyer;
    this.txtExpertDescription = txtExpertDescription;
    this.txtExpertTitle = txtExpertTitle;
    this.txtPolice = txtPolice;
    this.txtReporter = txtReporter;
  }

  /**
   * Null is accepted per the annotation; what a null value does to the views depends on the
   * implementing subclass.
   */
  public abstract void setFragment(@Nullable ExpertReg1Fragment fragment);

  public abstract void setViewModel(@Nullable ExpertRegViewModel viewModel);

  @NonNull
  public static ExpertReg1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; in every
    // case the returned binding's root is the layout's root view.
    return ViewDataBinding.<ExpertReg1FragmentBinding>inflateInternal(inflater,
        R.layout.fragment_expert_reg_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
