/*
 * Abstract binding that exposes the container, toolbar and web view of the activity_web_login
 * layout as final fields for callers to use directly. Both inflate overloads and bind go through
 * the default data binding component and that layout id, and the framework supplies the binding
 * instance.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

  public static final int STATIC_NO_ID = 0;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final WebView webView;

  public WebViewLayoutBinding(Object bindingComponent, View root
      , LinearLayout container
      , Toolbar toolbar
      , WebView webView
      ) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_web_login, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false inflates the view unattached, so no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  /**
   * The view is expected to be the root of an inflated activity_web_login layout.
   */
  public static WebViewLayoutBinding bind(@NonNull View view) {
    return (WebViewLayoutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_web_login);
  }
}
