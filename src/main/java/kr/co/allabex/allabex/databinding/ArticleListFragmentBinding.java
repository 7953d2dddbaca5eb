/*
 * Holds the community feed's views: a recycler list inside a swipe-refresh layout, plus included
 * header, empty, loading and footer-search layouts, each held as its own binding. It is created
 * from fragment_new_feed either by inflating it or by binding an existing view, with the default
 * binding component. The fragment handler and the list view model are set through abstract
 * setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment;

public abstract class ArticleListFragmentBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public CommunityFeedFragment mHandler;

  /**
   * Included layouts are exposed as binding objects, so their inner views are reached through
   * these fields instead of by lookup.
   */
  @NonNull
  public final SimpleLinearBinding headerLayout;

  @NonNull
  public final NoSearchLayoutBinding emptyView;

  @NonNull
  public final ReconnectLayoutBinding loadingView;

  @NonNull
  public final ArticleSearchBarBinding footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  static {
    NONE = 0;
  }

  public ArticleListFragmentBinding(Object _bindingComponent, View _root, SimpleLinearBinding headerLayout,
      NoSearchLayoutBinding emptyView, ReconnectLayoutBinding loadingView, ArticleSearchBarBinding footerLayout,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // No local observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setHandler(@Nullable CommunityFeedFragment handler);

  public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @NonNull
  public static ArticleListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArticleListFragmentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_new_feed, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ArticleListFragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_new_feed, the same layout id both inflate methods use.
    return (ArticleListFragmentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_new_feed);
  }

  @Nullable
  public CommunityFeedFragment getHandler() {
    return mHandler;
  }
}
