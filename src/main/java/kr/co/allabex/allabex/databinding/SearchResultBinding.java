/*
 * Binds the l_fraud_info_link layout: a title, count text, several nested LinearLayouts, a bottom
 * layout and an included LayoutEmptyFraudLogBinding header. A SearchResultFraudActivity and a
 * SearchResultViewModel are attached as layout variables through their abstract setters. Unlike
 * the sibling bindings, it reserves one observable local field, so changes to one observed value
 * can trigger rebinding. Instances come from the inflate overloads or bind, each using the default
 * binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Nested binding for the included layout; its views are reached through this object rather
     * than directly.
     */
    @NonNull
    public final LayoutEmptyFraudLogBinding includedHeader;

    @NonNull
    public final LinearLayout fraudLayout;

    @NonNull
    public final LinearLayout resultLayout;

    /**
     * A separate view from listLayout despite the similar name; the constructor takes each one
     * from its own argument.
     */
    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView countText;

    @Bindable
    public SearchResultFraudActivity activity;

    @Bindable
    public SearchResultViewModel viewModel;

    public SearchResultBinding(Object _bindingComponent, View _root
        , TextView titleText
        , LinearLayout listLayout
        , LayoutEmptyFraudLogBinding includedHeader
        , LinearLayout fraudLayout
        , LinearLayout resultLayout
        , LinearLayout layoutList
        , RelativeLayout bottomLayout
        , TextView countText
        ) {
        // The trailing 1 reserves one observable local field slot, where the other bindings here
        // pass 0.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.includedHeader = includedHeader;
        this.fraudLayout = fraudLayout;
        this.resultLayout = resultLayout;
        this.layoutList = layoutList;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
    }

    public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

    /**
     * Until this is called, layout expressions that read the view model see null.
     */
    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static SearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the l_fraud_info_link resource, the same one that bind below requires.
    return ViewDataBinding.<SearchResultBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_fraud_info_link, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller must place the root view.
    return inflate(inflater, null, false);
  }

  public static SearchResultBinding bind(@NonNull View view) {
    return (SearchResultBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_fraud_info_link);
  }
}
