/*
 * Binds the capture-search layout, activity_capture_search, to a fixed set of view references and
 * to two variables: the screen's activity and its view model. The static inflate and bind methods
 * both go through ViewDataBinding with the default binding component. That call creates the
 * concrete subclass for this layout, which supplies setActivity. The constructor only stores the
 * views it is handed. The activity and view model are read back through their getters.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CaptureSearchBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout searchBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout panel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    public kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity mActivity;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passing 0 as the third argument tells ViewDataBinding there are no observable local fields
     * to track for this layout.
     */
    public CaptureSearchBinding(Object _bindingComponent, View _root
        , android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout searchBar, android.view.View divider, android.widget.RelativeLayout panel
        , androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.searchBar = searchBar;
        this.divider = divider;
        this.panel = panel;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
    /**
     * Left to the concrete subclass, which is expected to store the activity in mActivity and
     * schedule a rebind.
     */
    public abstract void setActivity(@Nullable kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity activity);

    public abstract void setViewModel();

    @Bindable
    protected kr.co.allabex.allabex.ui.search.capture.CaptureSearchViewModel mViewModel;

    /**
     * Only stores the reference: no dirty bit is set, notifyPropertyChanged is not called and no
     * rebind is requested, so views update only when something else triggers a rebind.
     */
    public void setViewModel(@Nullable kr.co.allabex.allabex.ui.search.capture.CaptureSearchViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public kr.co.allabex.allabex.ui.search.capture.CaptureSearchViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static CaptureSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated hierarchy is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<CaptureSearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_capture_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptureSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null root with false leaves the inflated view detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  public static CaptureSearchBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an activity_capture_search hierarchy, since
    // the result is cast straight to this type.
    return (CaptureSearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_capture_search);
  }

  @Nullable
  public kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity getActivity() {
    return mActivity;
  }
}
