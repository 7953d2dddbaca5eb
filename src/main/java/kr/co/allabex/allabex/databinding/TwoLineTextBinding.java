/*
 * Abstract data-binding base for the layout_article_info_list layout, holding two TextViews and
 * two String variables, title and subtitle. Concrete subclasses implement setTitle and
 * setSubtitle. inflate and bind create instances through ViewDataBinding with the default binding
 * component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {

  // fields
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubtitle;

  // variables
  @Bindable
  public String title;
  @Bindable
  public String subtitle;

  public TwoLineTextBinding(Object _bindingComponent, View _root,
      TextView tvTitle, TextView tvSubtitle) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);

    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static TwoLineTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TwoLineTextBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoLineTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned view has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static TwoLineTextBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the layout id resolves to a binding class other than
    // TwoLineTextBinding.
    return (TwoLineTextBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_list);
  }
}
