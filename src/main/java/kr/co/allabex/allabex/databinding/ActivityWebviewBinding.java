/*
 * Declares the base binding for activity_webview and keeps the container, toolbar and WebView that
 * a subclass constructor passes in. Its static inflate and bind methods go through ViewDataBinding
 * with the default binding component and the activity_webview layout id, and they cast the result
 * to this type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a web view screen: container, toolbar and WebView. It has no layout variables and no
 * observed field slots.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * other classes read it at run time instead of inlining it.
   */
  public static final int INIT_MARKER;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  static {
    INIT_MARKER = 0;
  }

  public ActivityWebviewBinding(Object _bindingComponent, View _root,
      LinearLayout container, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_webview, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_webview.
    return (ActivityWebviewBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_webview);
  }
}
