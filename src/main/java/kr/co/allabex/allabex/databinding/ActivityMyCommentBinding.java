/*
 * Abstract data binding for the activity_my_comment layout, holding a TabLayout, a Toolbar and a
 * ViewPager2 plus one bindable MyArticleViewModel. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding with the default binding component and return it as
 * this type. A subclass implements refresh and setViewModel.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

/**
 * Base binding for the article screen: tab layout, toolbar and ViewPager2. Subclasses supply
 * setViewModel and onRebind.
 */
public abstract class ActivityMyCommentBinding extends ViewDataBinding {
  /**
   * Public so a subclass's setViewModel can write it. getViewModel returns null until that
   * happens.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.article.MyArticleViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.article.MyArticleViewModel getViewModel() {
    return mViewModel;
  }


    public static final int DEFAULT_FLAGS;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActivityMyCommentBinding(Object obj, View view, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        // Zero local field ids, so this binding observes no fields of its own.
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void refresh();

    public abstract void setViewModel(@Nullable MyArticleViewModel viewModel);

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_my_comment. With attachToRoot true the new views are added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_my_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no root, the returned view has no parent and no layout parameters from one, so the
    // caller must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMyCommentBinding bind(@NonNull View view) {
    return (ActivityMyCommentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_my_comment);
  }
}
