/*
 * Declares the abstract binding for item_article_thankyou_history rows, keeping the included
 * info-texts binding, two images, a container and three texts, with the article and list view
 * model as bindable fields. Only setItem is declared abstract here, so the view model has no
 * setter in this class and getViewModel returns null until a subclass or same-package code assigns
 * the protected field.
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
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Abstract binding of item_article_thankyou_history (implemented by ItemArticleThankyouHistoryBindingImpl): the
 * included three-text info layout, main and profile images, container and three texts; the
 * article and the list view model are the variables.
 */
public abstract class ItemArticleThankyouHistoryBinding extends ViewDataBinding {
  @NonNull
  public final InfoTextsBinding infoTexts;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCommentsCount;

  @NonNull
  public final TextView txtDate;

  /**
   * Read back by getItem; it stays null until setItem in a subclass assigns it.
   */
  @Bindable
  protected ArticleItem item;

  @Bindable
  protected ArticleListViewModel viewModel;

  /**
   * The parameter order here fixes the order in which a subclass must pass views from its bindings
   * array.
   */
  protected ItemArticleThankyouHistoryBinding(Object _bindingComponent, View _root,
      InfoTextsBinding infoTexts, ImageView mainImage, ImageView profileImage,
      LinearLayout containerLayout, TextView titleText, TextView txtCommentsCount,
      TextView txtDate) {
    // One local field: the included info layout.
    super(_bindingComponent, _root, 1);
    this.infoTexts = infoTexts;
    this.mainImage = mainImage;
    this.profileImage = profileImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.txtCommentsCount = txtCommentsCount;
    this.txtDate = txtDate;
  }

  public abstract void setItem(@Nullable ArticleItem item);

  @Nullable
  public ArticleItem getItem() {
    return item;
  }

  @Nullable
  public ArticleListViewModel getViewModel() {
    return viewModel;
  }
}
