/*
 * Keeps the views of the article detail screen in final fields, together with three mutable
 * variables: the BoardContent shown, the hosting activity and the view model. Four of the fields
 * are bindings of included layouts, and the rest are plain views. inflate and bind resolve
 * activity_article_detail through ViewDataBinding with the default component and cast the result
 * to this type. The getters return the variable fields exactly as they are stored.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.api.model.BoardContent;
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity;
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel;

/**
 * Abstract base for the article detail layout. A generated subclass implements the setters and the
 * binding logic and passes every view into this constructor.
 */
public abstract class ArticleDetailActivityBinding extends ViewDataBinding {
    /**
     * Public and writable, so code that assigns this field directly bypasses the abstract setter.
     * getArticle returns whatever value was stored last.
     */
    @Bindable public BoardContent mArticle;
    /**
     * Also public, so a direct write bypasses setActivity just as it does for mArticle.
     */
    @Bindable public ArticleDetailActivity mActivity;
    /**
     * getViewModel returns this field unchanged, and it is null until something assigns it.
     */
    @Bindable public ArticleDetailViewModel mViewModel;
    /**
     * Typed as a plain View, so it does not depend on the divider's concrete view class.
     */
    @NonNull public final View dividerView;
    @NonNull public final LinearLayout commentContainer;
    /**
     * commentBar, bottomBar, loadingLayout and errorLayout are bindings of included layouts, not
     * plain views. Their own views are reached through them.
     */
    @NonNull public final ItemTextBinding commentBar;
    @NonNull public final LayoutArticleInfoDetailNoticeBinding bottomBar;
    @NonNull public final ImageView likeButton;
    @NonNull public final ImageView shareButton;
    @NonNull public final EditText commentInput;
    @NonNull public final LinearLayout sendLayout;
    @NonNull public final SimpleLinearBinding loadingLayout;
    @NonNull public final ReconnectLayoutBinding errorLayout;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView moreButton;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout writerLayout;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final RelativeLayout replyLayout;
    @NonNull public final LinearLayout tagLayout;
    @NonNull public final RelativeLayout imageLayout;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView commentList;
    @NonNull public final RecyclerView relatedList;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView writerText;
    @NonNull public final TextView countText;
    @NonNull public final TextView contentText;
    @NonNull public final WebView contentWebView;
    @NonNull public final WebView secondWebView;

    /**
     * The argument order must match the subclass's super call exactly. Every parameter has the
     * same type as its neighbours in several places, so a swap compiles but binds the wrong view.
     */
    public ArticleDetailActivityBinding(Object component, View root, View dividerView,
                                 LinearLayout commentContainer, ItemTextBinding commentBar,
                                 LayoutArticleInfoDetailNoticeBinding bottomBar, ImageView likeButton, ImageView shareButton,
                                 EditText commentInput, LinearLayout sendLayout, SimpleLinearBinding loadingLayout,
                                 ReconnectLayoutBinding errorLayout, ImageView backButton, ImageView moreButton,
                                 RelativeLayout headerLayout, LinearLayout contentLayout, LinearLayout writerLayout,
                                 LinearLayout footerLayout, RelativeLayout replyLayout, LinearLayout tagLayout,
                                 RelativeLayout imageLayout, NestedScrollView scrollView, RecyclerView commentList,
                                 RecyclerView relatedList, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
                                 TextView titleText, TextView dateText, TextView writerText, TextView countText,
                                 TextView contentText, WebView contentWebView, WebView secondWebView) {
        // The 2 is the number of local observable fields that the subclass may register. The
        // indices it passes to onFieldChange must stay below it.
        super(component, root, 2);
        // Each view field is assigned exactly once, here, which is why those fields can be final
        // while the three bindable variables cannot.
        this.dividerView = dividerView;
        this.commentContainer = commentContainer;
        this.commentBar = commentBar;
        this.bottomBar = bottomBar;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.commentInput = commentInput;
        this.sendLayout = sendLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.writerLayout = writerLayout;
        this.footerLayout = footerLayout;
        this.replyLayout = replyLayout;
        this.tagLayout = tagLayout;
        this.imageLayout = imageLayout;
        this.scrollView = scrollView;
        this.commentList = commentList;
        this.relatedList = relatedList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.writerText = writerText;
        this.countText = countText;
        this.contentText = contentText;
        this.contentWebView = contentWebView;
        this.secondWebView = secondWebView;
    }

    /**
     * The setter accepts null. A subclass then binds with no content, so every expression must
     * tolerate a missing BoardContent.
     */
    public abstract void setArticle(@Nullable BoardContent article);

    /**
     * The activity may be null, so click handlers in the subclass must check it before use.
     */
    public abstract void setActivity(@Nullable ArticleDetailActivity activity);

    /**
     * Like the other two setters, this takes null, so the binding must cope with a missing view
     * model.
     */
    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @NonNull
  public static ArticleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Goes through inflateInternal with DataBindingUtil's default component, so any component set
    // as the default also applies here.
    return ViewDataBinding.<ArticleDetailActivityBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_article_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  public static ArticleDetailActivityBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_article_detail.
    return (ArticleDetailActivityBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_article_detail);
  }

  @Nullable
  public BoardContent getArticle() {
    // Returns the stored field, which is null until it is set, so callers must check it before
    // use.
    return mArticle;
  }

  @Nullable
  public ArticleDetailActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }
}
