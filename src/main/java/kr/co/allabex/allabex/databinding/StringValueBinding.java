/*
 * Declares a binding for layout_article_info_list_comment_only that exposes one TextView and a
 * bindable text value. setText is left to a concrete subclass.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public String text;

  public StringValueBinding(Object _bindingComponent, View _root, TextView textView) {
    // The 0 means no observable fields are tracked: text is a plain String that is not watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static StringValueBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<StringValueBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_list_comment_only, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StringValueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  public static StringValueBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this same layout.
    return (StringValueBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_list_comment_only);
  }
}
