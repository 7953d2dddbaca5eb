/*
 * Base binding for a fraud-list item row. It holds the thumbnail, title and subtitle views, plus a
 * bindable article item and position that a concrete subclass receives through the abstract
 * setters. Both inflate overloads load item_fraud_list_all with the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class FraudListAllItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public abstract void setFraudItem(@Nullable ArticleItem fraudItem);
    public abstract void setPosition(@Nullable java.lang.Integer position);

    public FraudListAllItemBinding(Object _bindingComponent, View _root, ImageView thumbnail,
                                TextView title,
                                TextView subtitle) {
        // Passing 0 tells ViewDataBinding that this binding observes no local fields for changes.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static FraudListAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return ViewDataBinding.<FraudListAllItemBinding>inflateInternal(inflater, R.layout.item_fraud_list_all, parent,
                false, DataBindingUtil.getDefaultComponent());
    }

  @Bindable
  protected java.lang.Integer mPosition;

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @Bindable
  protected ArticleItem mFraudItem;

  @Nullable
  public ArticleItem getFraudItem() {
    return mFraudItem;
  }

  @NonNull
  public static FraudListAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return ViewDataBinding.<FraudListAllItemBinding>inflateInternal(inflater, R.layout.item_fraud_list_all, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
