/*
 * Declares the binding contract for a layout with one main text view, handed in by the subclass
 * constructor and kept as a final field. The getters read back mItem and mCount, and the abstract
 * setters leave it to the subclass how these are stored and rebound.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

/**
 * Abstract binding of item_article_faq: an article row with its main text; the article and a count
 * are the variables.
 */
public abstract class AttachedImageBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtMain;

  @Bindable
  protected ArticleItem mItem;

  protected AttachedImageBinding(Object _bindingComponent, View _root, TextView txtMain) {
    // Passing 0 observed fields means no observable object can start a rebind here, so the views
    // change only through the setters.
    super(_bindingComponent, _root, 0);
    this.txtMain = txtMain;
  }

  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
