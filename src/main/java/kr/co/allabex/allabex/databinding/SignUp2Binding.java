/*
 * Abstract binding for the second sign-up step. It holds a title, an options container, four
 * checkboxes (terms, privacy, marketing and select-all), an arrow image, a nested StageAddBinding
 * and four row layouts, plus a bindable fragment and view model. The concrete subclass receives
 * these views already located and implements setFragment and setViewModel; getViewModel reads back
 * the stored mViewModel.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import kr.co.allabex.allabex.ui.login.SignUp2Fragment;
import kr.co.allabex.allabex.ui.login.SignUpViewModel;

public abstract class SignUp2Binding extends ViewDataBinding {

	@Bindable
	public SignUp2Fragment fragment;

	/**
	 * Read through getViewModel and written by the subclass's setViewModel.
	 */
	@Bindable
	public SignUpViewModel mViewModel;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final LinearLayout optionsContainer;
	@NonNull
	public final MaterialCheckBox termsCheckBox;
	@NonNull
	public final MaterialCheckBox privacyCheckBox;
	@NonNull
	public final MaterialCheckBox marketingCheckBox;
	@NonNull
	public final MaterialCheckBox allCheckBox;
	@NonNull
	public final ImageView arrowImage;
	/**
	 * Binding of an included layout; its views are reached through this object rather than as
	 * direct fields here.
	 */
	@NonNull
	public final StageAddBinding includedBinding;
	@NonNull
	public final LinearLayout firstRow;
	@NonNull
	public final LinearLayout secondRow;
	@NonNull
	public final LinearLayout thirdRow;
	@NonNull
	public final LinearLayout fourthRow;

	/**
	 * Several parameters share the LinearLayout or MaterialCheckBox type, so passing them in
	 * another order would still compile but wire the wrong views.
	 */
	public SignUp2Binding(Object bindingComponent, View rootView,
						  TextView titleText,
						  LinearLayout optionsContainer,
						  MaterialCheckBox termsCheckBox,
						  MaterialCheckBox privacyCheckBox,
						  MaterialCheckBox marketingCheckBox,
						  MaterialCheckBox allCheckBox,
						  ImageView arrowImage,
						  StageAddBinding included,
						  LinearLayout firstRow,
						  LinearLayout secondRow,
						  LinearLayout thirdRow,
						  LinearLayout fourthRow) {
		// The 0 declares that no local fields are observed.
		super(bindingComponent, rootView, 0);
		this.titleText = titleText;
		this.optionsContainer = optionsContainer;
		this.termsCheckBox = termsCheckBox;
		this.privacyCheckBox = privacyCheckBox;
		this.marketingCheckBox = marketingCheckBox;
		this.allCheckBox = allCheckBox;
		this.arrowImage = arrowImage;
		this.includedBinding = included;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.fourthRow = fourthRow;
	}

	public static final int layoutVersion = 0;
	
	public abstract void setFragment(@Nullable SignUp2Fragment fragment);

	public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

	/**
	 * Returns whatever the subclass stored in mViewModel, which is null until a view model has
	 * been set.
	 */
	@Nullable
	public SignUpViewModel getViewModel() {
		return mViewModel;
	}
	
}
