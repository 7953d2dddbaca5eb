/*
 * Binds the re-release script fragment layout: a container, a label, a constraint layout and a web
 * view, with the release-script view model as its one variable. The view-model field lives here
 * and getViewModel reads it, while setViewModel and refreshViews are left to the subclass. inflate
 * and bind resolve the binding through fragment_fraud_re_release_0.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;

public abstract class ReleaseScriptBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final WebView webView;

    public ReleaseScriptBinding(Object _bindingComponent, View _root, LinearLayout container, TextView label, ConstraintLayout layout, WebView webView) {
        // The 0 tells the base class there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
        this.layout = layout;
        this.webView = webView;
    }

    public abstract void refreshViews();

    public abstract void setViewModel(@Nullable ReleaseScriptViewModel viewModel);

    /**
     * Protected, so subclass setters can write it directly; it stays null until a view model is
     * stored.
     */
    @androidx.databinding.Bindable
    protected ReleaseScriptViewModel mViewModel;

    @Nullable
    public ReleaseScriptViewModel getViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static ReleaseScriptBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReleaseScriptBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_0, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReleaseScriptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses no parent and does not attach, so layout params are not taken from a container.
    return inflate(inflater, null, false);
  }

  public static ReleaseScriptBinding bind(@NonNull View view) {
    return (ReleaseScriptBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_0);
  }
}
