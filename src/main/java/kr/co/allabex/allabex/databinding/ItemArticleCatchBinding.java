/*
 * Declares the abstract binding that ItemArticleCatchBindingImpl fills in, keeping the included
 * info binding, two images, the header layout and the title, with the article and a boxed position
 * as bindable fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

/**
 * Abstract binding of item_article_catch: an arrest article row with its info line (an included
 * two-line text), icon, profile image, container and title; the article and its position are the
 * variables.
 */
public abstract class ItemArticleCatchBinding extends ViewDataBinding {

  @NonNull
  public final TwoLineTextBinding infoBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ArticleItem article;

  protected ItemArticleCatchBinding(Object _bindingComponent, View _root,
      TwoLineTextBinding infoBinding, ImageView iconView, ImageView profileImage,
      LinearLayout headerLayout, TextView titleView) {
    // One local observable field, which the implementation registers for the included infoBinding
    // as local field 0.
    super(_bindingComponent, _root, 1);
    this.infoBinding = infoBinding;
    this.iconView = iconView;
    this.profileImage = profileImage;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
  }

  public abstract void setArticle(@Nullable ArticleItem article);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public ArticleItem getArticle() {
    // Returns the article last passed to setArticle in the implementation, or null before any
    // call.
    return article;
  }

  /**
   * ItemArticleCatchBindingImpl's setPosition stores nothing, so this stays null and getPosition
   * returns null unless the field is written directly.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
