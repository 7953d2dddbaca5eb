/*
 * Declares the abstract data-binding type for the item_fraud_url_detail layout: it holds the
 * image, divider and two text views, plus the bindable title and message strings that a subclass
 * writes through setTitle and setMessage. The static inflate and bind methods go through
 * ViewDataBinding with the default binding component, so the data-binding runtime picks the
 * concrete instance callers get back.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleInfoBinding  extends ViewDataBinding {

    @Bindable
    public String mTitle;
    @Bindable
    public String mMessage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    public ArticleInfoBinding(Object _bindingComponent, View _root,
                                 ImageView thumb
            , View divider
            , TextView titleText
            , TextView subTitle
    ) {
        // The 0 says this binding observes no local fields, so no onFieldChange callbacks are
        // expected from it.
        super(_bindingComponent, _root, 0
        );
        this.imageView = thumb;
        this.divider = divider;
        this.titleView = titleText;
        this.messageView = subTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setMessage(@Nullable String Message);

  @NonNull
  public static ArticleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArticleInfoBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_fraud_url_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view tree that the caller must add
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  public static ArticleInfoBinding bind(@NonNull View view) {
    return (ArticleInfoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_fraud_url_detail);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }
}
