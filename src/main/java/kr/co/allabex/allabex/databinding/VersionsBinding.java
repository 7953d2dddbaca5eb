/*
 * Exposes the version screen's version text, footer text and toolbar, with the screen's activity
 * as the one bound variable. setActivity is left to the subclass, and getActivity returns the
 * mActivity field. inflate and bind reach the concrete binding through activity_versions and the
 * default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.VersionsActivity;

public abstract class VersionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView versionText;
    @Bindable
    public VersionsActivity mActivity;

    public VersionsBinding(Object _bindingComponent, View _root, TextView versionText, Toolbar toolbar, TextView footerText) {
        // 0 observable local fields are watched.
        super(_bindingComponent, _root, 0);
        this.versionText = versionText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    public abstract void setActivity(@Nullable VersionsActivity activity);

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static VersionsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VersionsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_versions, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VersionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attaching: the returned root gets no layout params from a container and
    // must be placed by the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static VersionsBinding bind(@NonNull View view) {
    return (VersionsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_versions);
  }

  @Nullable
  public VersionsActivity getActivity() {
    return mActivity;
  }
}
