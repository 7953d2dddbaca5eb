/*
 * Declares the data-binding base for the first step of fraud registration. The constructor stores
 * fifteen views and passes 0 observable fields, and the fragment is the only bindable variable.
 * Most getters return a stored field under the name the fragment uses for it. getSiteClearButton
 * and getGoodsTypeSelectedLayout instead search the inflated tree by id on each call. inflate
 * builds the binding from fragment_fraud_reg_1 with the default component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.registration.FraudReg1Fragment;

/**
 * Abstract binding of fragment_fraud_reg_1: the site and goods-type pickers (title, value,
 * required mark, line and helper text each), the goods name and cheat id inputs and the submit
 * text; the fragment is the variable.
 */
public abstract class FraudReg1Binding extends ViewDataBinding {

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextInputLayout cheatIdInputLayout;

  @NonNull
  public final TextInputEditText goodsNameEdit;

  @NonNull
  public final TextInputEditText cheatIdEdit;

  @NonNull
  public final TextInputLayout goodsNameInputLayout;

  @NonNull
  public final TextView goodsHelpText;

  @NonNull
  public final TextView siteHelpText;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView siteTitleText;

  @NonNull
  public final View lineGoodsType;

  @NonNull
  public final View lineSite;

  @NonNull
  public final TextView txtEditGoodsType;

  @NonNull
  public final TextView txtEditSite;

  @NonNull
  public final TextView txtMarkImportantGoodsType;

  @NonNull
  public final TextView txtMarkImportantSite;

  /**
   * Public and named without the usual m prefix; no getter is declared here, so callers read the
   * field directly.
   */
  @Bindable
  public FraudReg1Fragment fragment;

  protected FraudReg1Binding(Object _bindingComponent, View _root, TextView submitText,
      TextInputLayout cheatIdInputLayout, TextInputEditText goodsNameEdit,
      TextInputEditText cheatIdEdit, TextInputLayout goodsNameInputLayout, TextView goodsHelpText,
      TextView siteHelpText, TextView goodsTitleText, TextView siteTitleText, View lineGoodsType,
      View lineSite, TextView txtEditGoodsType, TextView txtEditSite,
      TextView txtMarkImportantGoodsType, TextView txtMarkImportantSite) {
    // Zero observable local fields, so only setFragment schedules changes.
    super(_bindingComponent, _root, 0);
    this.submitText = submitText;
    this.cheatIdInputLayout = cheatIdInputLayout;
    this.goodsNameEdit = goodsNameEdit;
    this.cheatIdEdit = cheatIdEdit;
    this.goodsNameInputLayout = goodsNameInputLayout;
    this.goodsHelpText = goodsHelpText;
    this.siteHelpText = siteHelpText;
    this.goodsTitleText = goodsTitleText;
    this.siteTitleText = siteTitleText;
    this.lineGoodsType = lineGoodsType;
    this.lineSite = lineSite;
    this.txtEditGoodsType = txtEditGoodsType;
    this.txtEditSite = txtEditSite;
    this.txtMarkImportantGoodsType = txtMarkImportantGoodsType;
    this.txtMarkImportantSite = txtMarkImportantSite;
  }

  /** The goods name input, under the name the fragment gives it. */
  @NonNull
  public TextInputEditText getSubjectEditText() {
    return goodsNameEdit;
  }

  /** The cheat id input, under the name the fragment gives it. */
  @NonNull
  public TextInputEditText getCheatIdEditText() {
    return cheatIdEdit;
  }

  /** The site picker's value, help, required mark and clear button under the step's handler names. */
  @NonNull
  public TextView getSiteButton() {
    return txtEditSite;
  }

  @NonNull
  public TextView getHelperSite() {
    return siteHelpText;
  }

  /**
   * Returns the required-mark text of the site picker; no separate guide view is stored.
   */
  @NonNull
  public TextView getSiteGuide() {
    return txtMarkImportantSite;
  }

  @NonNull
  public View getSiteClearButton() {
    // The view is looked up on each call and not stored. The @NonNull holds only when the layout
    // has a view with this id, because findViewById returns null otherwise.
    return getRoot().findViewById(R.id.site_clear_button);
  }

  /** The goods-type picker's value, help, mark and chosen-value row, likewise. */
  @NonNull
  public TextView getGoodsTypeText() {
    return txtEditGoodsType;
  }

  @NonNull
  public TextView getHelperGoodsType() {
    return goodsHelpText;
  }

  @NonNull
  public TextView getGoodsTypeArrow() {
    // Returns the goods-type required-mark text; no arrow view is stored.
    return txtMarkImportantGoodsType;
  }

  @NonNull
  public View getGoodsTypeSelectedLayout() {
    // Looked up on each call, like getSiteClearButton, and non-null only if the layout has this
    // id.
    return getRoot().findViewById(R.id.goods_type_selected_layout);
  }

  /**
   * Implemented by the generated subclass; null is allowed.
   */
  public abstract void setFragment(@Nullable FraudReg1Fragment fragment);

  @NonNull
  public static FraudReg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_fraud_reg_1. When attachToRoot is false, root only supplies layout
    // parameters, and the new view is not added to it.
    return ViewDataBinding.<FraudReg1Binding>inflateInternal(inflater,
        R.layout.fragment_fraud_reg_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
