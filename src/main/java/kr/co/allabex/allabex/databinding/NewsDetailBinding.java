/*
 * Declares the binding for the activity_news_detail layout. It holds the root layout, a cover
 * image, a MeasuredViewPager for images, a title and a toolbar, together with a bindable
 * NewsDetailActivity. Subclasses supply the view model and activity setters. The static inflate
 * and bind helpers create or attach the binding through the default DataBindingComponent.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel;
import kr.co.allabex.allabex.ui.community.detail.image.MeasuredViewPager;
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity;

public abstract class NewsDetailBinding extends ViewDataBinding {
    @Bindable
    public NewsDetailActivity newsDetailActivity;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final MeasuredViewPager imagePager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    public NewsDetailBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, ImageView coverImage, MeasuredViewPager imagePager, TextView titleText, Toolbar toolbar) {
        // Passes 0 because no observable fields are tracked here.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.imagePager = imagePager;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    public abstract void setActivity(@Nullable NewsDetailActivity activity);

  @NonNull
  public static NewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the layout id to choose the binding for activity_news_detail.
    return ViewDataBinding.<NewsDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_news_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  public static NewsDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_news_detail.
    return (NewsDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_news_detail);
  }
}
