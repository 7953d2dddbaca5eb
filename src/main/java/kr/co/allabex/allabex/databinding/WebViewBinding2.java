package kr.co.allabex.allabex.databinding;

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
public abstract class WebViewBinding2 extends ViewDataBinding {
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

  public WebViewBinding2(Object _bindingComponent, View _root,
      LinearLayout container, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
