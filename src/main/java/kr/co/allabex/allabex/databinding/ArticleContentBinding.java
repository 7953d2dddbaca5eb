/*
 * Keeps the views of a community article row for a subclass that implements the three setters and
 * the binding pass. articleInfoLayout and youtubeThumbnail are bindings of included layouts rather
 * than plain views. youtubeThumbnail is nullable, so any code that uses it must check for null
 * first. The getters just read the protected fields, which stay null until a setter stores a
 * value.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

/**
 * Abstract binding of item_community: a community article row with its info line (an included
 * two-line text), attached image, main layout, content and board texts and an optional YouTube
 * thumbnail; the article, its position and the list view model are the variables.
 */
public abstract class ArticleContentBinding extends ViewDataBinding {

  @NonNull
  public final TwoLineTextBinding articleInfoLayout;

  @NonNull
  public final CustomImageView imgAttached;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView boardText;

  @Nullable
  public final YoutubeThumbnailBinding youtubeThumbnail;

  @Bindable
  protected ArticleItem mItem;

  @Bindable
  protected ArticleListViewModel mViewModel;

  protected ArticleContentBinding(Object _bindingComponent, View _root,
      TwoLineTextBinding articleInfoLayout, CustomImageView imgAttached, LinearLayout mainLayout,
      TextView txtContent, TextView boardText, YoutubeThumbnailBinding youtubeThumbnail) {
    // Reserves one observable field slot, so the only index a subclass can observe is 0.
    super(_bindingComponent, _root, 1);
    this.articleInfoLayout = articleInfoLayout;
    this.imgAttached = imgAttached;
    this.mainLayout = mainLayout;
    this.txtContent = txtContent;
    this.boardText = boardText;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  /**
   * Takes null, so the row must bind with no article present.
   */
  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Nullable
  public ArticleListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A boxed Integer, so getPosition returns null until setPosition stores a value, and an
   * expression that unboxes it must handle null.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
