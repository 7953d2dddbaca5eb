/*
 * Defines the abstract binding for the fragment_my_comment layout. The constructor takes three
 * nested bindings of included layouts plus a RecyclerView and a SwipeRefreshLayout. The static
 * inflate and bind methods produce the concrete subclass through ViewDataBinding and the default
 * component. The view model lives in the @Bindable field mViewModel, which the subclass's
 * setViewModel writes and getViewModel reads back.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

/**
 * The header, empty and toolbar members are nested bindings for included layouts, not plain views.
 */
public abstract class FragmentMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleLinearBinding headerLayout;

  @NonNull
  public final ReconnectLayoutBinding emptyLayout;

  @NonNull
  public final ImageResourceBinding toolbarLayout;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentMyCommentBinding(Object _bindingComponent, View _root,
      SimpleLinearBinding headerLayout, ReconnectLayoutBinding emptyLayout,
      ImageResourceBinding toolbarLayout, RecyclerView postList,
      SwipeRefreshLayout swipeRefresh) {
    // 1 reserves one observable field slot, unlike the sibling bindings here that pass 0.
    super(_bindingComponent, _root, 1);
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
    this.postList = postList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Any instance is a subclass, which decides how the view model reaches mViewModel.
   */
  public abstract void setViewModel(@Nullable MyArticleViewModel viewModel);

  @Bindable
  public MyArticleViewModel mViewModel;

  /**
   * It is abstract with no behaviour here, so the subclass defines what a refresh does.
   */
  public abstract void refresh();

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_my_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentMyCommentBinding bind(@NonNull View view) {
    // Attaches to an existing view of this layout instead of inflating a new one.
    return (FragmentMyCommentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_my_comment);
  }

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public MyArticleViewModel getViewModel() {
    return mViewModel;
  }
}
