/*
 * Declares the abstract data-binding base for the item_article_utube layout. It holds the bound
 * views and the item and view-model variables, which a generated subclass fills. The static
 * inflate and bind methods go through ViewDataBinding with the default binding component, so the
 * library creates the concrete subclass for that layout id. Callers then set variables through the
 * abstract setters, and the subclass turns them into dirty flags and view updates.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

/**
 * Base binding for an article list item. Header and footer are included bindings, with item,
 * position and view model as variables.
 */
public abstract class ItemArticleUtubeBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    @Bindable
    public ArticleItem item;
    @Bindable
    public ArticleListViewModel viewModel ;
    @NonNull
    public final TwoLineTextBinding headerLayout;

    @NonNull
    public final CustomImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    /**
     * The subclass passes null here when no youtube_view is mapped, so code using it has to handle
     * null.
     */
    @NonNull
    public final YoutubeThumbnailBinding footerLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ItemArticleUtubeBinding(Object obj, View view, TwoLineTextBinding headerLayout, CustomImageView imageView, TextView titleView, TextView bodyView, YoutubeThumbnailBinding footerLayout) {
        // One local field id, unlike the other bases here, which use zero. Subclasses can observe
        // one field through onFieldChange.
        super(obj, view, 1);
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerLayout = footerLayout;
    }

    public abstract void setItem(@Nullable ArticleItem item);

    /**
     * No field holds the position here; each subclass decides whether to keep it.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @NonNull
  public static ItemArticleUtubeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemArticleUtubeBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_utube, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleUtubeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and no attach, the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ItemArticleUtubeBinding bind(@NonNull View view) {
    return (ItemArticleUtubeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_utube);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
