/*
 * Abstract binding for the article list layout. The constructor fills it once with the layout's
 * views and included-layout bindings, which are read through its public final fields. Callers get
 * an instance from inflate, which builds the views from activity_article_list, or from bind, which
 * wraps a view already inflated from it; both use the default binding component. A subclass's
 * implementation of the abstract setters stores the view model and activity, and the getters
 * return them unchanged.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Holds the article list screen's toolbar, back image, refreshable RecyclerView and four included
 * layouts. The view model and activity arrive through the abstract setters and may be null.
 */
public abstract class ActivityArticleListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView backImage;

  /**
   * header, body, footer and layoutSearch are bindings of included layouts, not views. Their views
   * are reached through each binding's own fields.
   */
  @NonNull
  public final SimpleLinearBinding header;

  @NonNull
  public final NoSearchLayoutBinding body;

  @NonNull
  public final ReconnectLayoutBinding footer;

  @NonNull
  public final ArticleSearchBarBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ArticleListViewModel mViewModel;

  @Bindable
  public ArticleListActivity mActivity;

  public ActivityArticleListBinding(Object _bindingComponent, View _root,
      ImageView backImage, SimpleLinearBinding header, NoSearchLayoutBinding body,
      ReconnectLayoutBinding footer, ArticleSearchBarBinding layoutSearch, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    // The 0 means no observable local fields are tracked, so view updates come only through the
    // variable setters and invalidation.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * A subclass stores the value in mViewModel and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  public abstract void setActivity(@Nullable ArticleListActivity activity);

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityArticleListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_article_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityArticleListBinding bind(@NonNull View view) {
    // view must be the root of a view inflated from activity_article_list; the result is cast to
    // this type.
    return (ActivityArticleListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_article_list);
  }

  @Nullable
  public ArticleListViewModel getViewModel() {
    // Null until setViewModel has been called with a value.
    return mViewModel;
  }

  @Nullable
  public ArticleListActivity getActivity() {
    return mActivity;
  }
}
