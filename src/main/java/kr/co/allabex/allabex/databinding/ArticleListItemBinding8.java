/*
 * Abstract data-binding holder for one article list row, keeping references to the row's views: an
 * included thumbnail binding, a custom image view, the content layout, the title and date text
 * views, and an included footer binding. Subclasses implement the setters for the bindable `item`,
 * `position` and `viewModel` variables. The constructor only stores the views it is given, so
 * subclasses must supply non-null instances, as the @NonNull fields declare.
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

public abstract class ArticleListItemBinding8 extends ViewDataBinding {

    public static final int viewIds = 0;
    @Bindable
    public ArticleListViewModel viewModel;
    @NonNull
    public final TwoLineTextBinding thumbnailLayout;
    @NonNull
    public final CustomImageView thumbnailView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final YoutubeThumbnailBinding footerLayout;

    @Bindable
    public ArticleItem item;

    public ArticleListItemBinding8(Object bindingComponent, View root, TwoLineTextBinding thumbnailLayout, CustomImageView thumbnailView, LinearLayout contentLayout, TextView titleView, TextView dateView, YoutubeThumbnailBinding footerLayout) {
        // The third argument is the count of locally observed fields the base binding tracks, here
        // one.
        super(bindingComponent, root, 1);
        this.thumbnailLayout = thumbnailLayout;
        this.thumbnailView = thumbnailView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.dateView = dateView;
        this.footerLayout = footerLayout;
    }

    /**
     * Each setter is implemented by a subclass, which stores the value and schedules a rebind.
     */
    public abstract void setItem(@Nullable ArticleItem item);
    public abstract void setPosition(@Nullable Integer position);
    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  /**
   * Set by subclasses through setPosition, so this stays null until a position is bound.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
