package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding for the search screen shown when nothing matches. Activity and view model are
 * bindable and may be null.
 */
public abstract class LTradeAnalyzeInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView statusIcon;

    /**
     * The three icons are separate fields rather than a list, so each one is addressed by name.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @Bindable
    public SearchResultNoneActivity mActivity;

    @Bindable
    public SearchResultViewModel mViewModel;

    public LTradeAnalyzeInfoBinding(Object _bindingComponent, View _root,
        LinearLayout container, LinearLayout contentLayout, ImageView statusIcon,
        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout buttonLayout,
        TextView titleText, TextView messageText) {
        // Zero observable local fields, so updates arrive only through setActivity and
        // setViewModel.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setActivity(@Nullable SearchResultNoneActivity activity);

    /** The analysis button row, under the name the screen gives it. */
    public LinearLayout getBtnTradeAnalyze() { return buttonLayout; }

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultNoneActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
