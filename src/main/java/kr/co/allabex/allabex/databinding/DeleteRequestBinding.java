/*
 * Declares the binding for the activity_del_req_1 layout: two text views, a toolbar, a web view
 * and two included layouts held as nested bindings (header and footer). It keeps one bindable
 * reference to the owning activity; setting it is left to the concrete subclass through
 * setActivity, and getActivity reads it back. Instances come from the static inflate overloads or
 * from bind on an existing view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq1Activity;

public abstract class DeleteRequestBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @Bindable
    public DeleteReq1Activity mActivity;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The header and footer are included layouts, so each one is exposed as its own binding object
     * rather than as a plain view.
     */
    @NonNull
    public final SimpleLinearBinding headerView;
    @NonNull
    public final ReconnectLayoutBinding footerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DeleteRequestBinding(Object bindingComponent, View root
      , TextView titleText
      , TextView subtitleText
      , SimpleLinearBinding headerView
      , ReconnectLayoutBinding footerView
      , Toolbar toolbar
      , WebView webView
    ) {
        // Zero observable fields, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * A subclass stores the activity in mActivity; this class does not assign that field itself.
     */
    public abstract void setActivity(@Nullable DeleteReq1Activity activity);

  @NonNull
  public static DeleteRequestBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_del_req_1 with the default binding component; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<DeleteRequestBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_del_req_1, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static DeleteRequestBinding bind(@NonNull View view) {
    // The view must be the root of an activity_del_req_1 layout, because the result is cast to
    // this type.
    return (DeleteRequestBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_del_req_1);
  }

  @Nullable
  public DeleteReq1Activity getActivity() {
    return mActivity;
  }
}
