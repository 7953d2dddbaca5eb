/*
 * Holds typed references to the views of activity_my_article: three included sub-layout bindings,
 * an article RecyclerView and a Toolbar. It also has a bindable viewModel field. Instances come
 * from the static inflate or bind methods, which resolve the layout through ViewDataBinding with
 * the default component. The concrete subclass implements setViewModel.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

public abstract class MyArticleBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public MyArticleViewModel viewModel;

  @NonNull
  public final SimpleLinearBinding headerLayout;

  @NonNull
  public final ReconnectLayoutBinding statsLayout;

  @NonNull
  public final ImageResourceBinding bottomBar;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public MyArticleBinding(Object _bindingComponent, View _root,
      SimpleLinearBinding headerLayout, ReconnectLayoutBinding statsLayout,
      ImageResourceBinding bottomBar, RecyclerView articleList, Toolbar toolbar) {
    // One observable local field is tracked here, so a change in a watched object can trigger a
    // rebind; the sibling bindings pass zero.
    super(_bindingComponent, _root, 1);
    this.headerLayout = headerLayout;
    this.statsLayout = statsLayout;
    this.bottomBar = bottomBar;
    this.articleList = articleList;
    this.toolbar = toolbar;
  }

  public abstract void setActivity();

  public abstract void setViewModel(@Nullable MyArticleViewModel viewModel);

  @NonNull
  public static MyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MyArticleBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_my_article, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  public static MyArticleBinding bind(@NonNull View view) {
    return (MyArticleBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_my_article);
  }
}
