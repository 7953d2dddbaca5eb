/*
 * Provides the base binding for the dialog_full_webview layout, exposing its icon ImageView and
 * its WebView. It also has a bindable activity variable whose setter subclasses supply, and
 * getActivity returns mActivity. The inflate and bind methods resolve the layout through
 * DataBindingUtil's default component, so callers get back whichever concrete subclass data
 * binding picks for that layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity;

public abstract class DialogWebViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final WebView webView;

  @Bindable
  public DialogWebViewActivity mActivity;

  public DialogWebViewBinding(Object _bindingComponent, View _root,
      ImageView iconImage, WebView webView) {
    // 0 is the number of observable fields this binding tracks, so none are registered.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable DialogWebViewActivity activity);

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWebViewBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.dialog_full_webview, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static DialogWebViewBinding bind(@NonNull View view) {
    // Wraps views that are already inflated, for example by setContentView, rather than inflating
    // new ones.
    return (DialogWebViewBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.dialog_full_webview);
  }

  @Nullable
  public DialogWebViewActivity getActivity() {
    return mActivity;
  }
}
