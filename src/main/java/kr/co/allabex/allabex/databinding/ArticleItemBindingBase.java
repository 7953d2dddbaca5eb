/*
 * A subclass supplies the setters and the binding pass. This class keeps the five row views in
 * final fields and the bindable values in protected fields. The getters return those values
 * unchanged, and they stay null until a setter stores one.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Abstract binding of item_community_photo: a photo article row with its thumbnail, title,
 * subtitle, date and count; the article, the list view model and a count are the variables.
 */
public abstract class ArticleItemBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ArticleItem mArticle;

  @Bindable
  protected ArticleListViewModel mViewModel;

  /**
   * The thumbnail comes first, followed by the four TextViews in alphabetical order. All four
   * share a type, so a subclass that passes them in another order still compiles but fills the
   * wrong fields.
   */
  protected ArticleItemBindingBase(Object _bindingComponent, View _root, ImageView thumbnailImage,
      TextView countText, TextView dateText, TextView subtitleText, TextView titleText) {
    // Zero observable field slots, so this binding watches no observable object.
    super(_bindingComponent, _root, 0);
    this.thumbnailImage = thumbnailImage;
    this.countText = countText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setArticle(@Nullable ArticleItem article);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @Nullable
  public ArticleListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ArticleItem getArticle() {
    return mArticle;
  }

  /**
   * Declared after the methods but still an ordinary instance field. It is a boxed Integer, so
   * getCount can return null.
   */
  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
