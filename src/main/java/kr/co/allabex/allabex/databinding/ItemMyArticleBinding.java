/*
 * Declares the base binding for one row of the item_my_article layout. It holds two image views
 * and four text views, plus a bindable position, article item and view model. A concrete subclass
 * turns these into view updates through the three abstract setters. Rows are created through
 * either inflate overload, and each one goes through ViewDataBinding with the default binding
 * component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.MyArticleContent;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

public abstract class ItemMyArticleBinding extends ViewDataBinding {

    @Bindable
    public Integer position;

    @Bindable
    public MyArticleContent item;

    @Bindable
    public MyArticleViewModel viewModel;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView fraudStatus;

    @NonNull
    public final TextView writer;

    @NonNull
    public final TextView bbsId;

    public ItemMyArticleBinding(
            Object bindingComponent,
            View root,
            ImageView thumbnail,
            ImageView badgeImage,
            TextView title,
            TextView fraudStatus,
            TextView writer,
            TextView bbsId) {
        // The 0 is the observable local field count, so the row registers no field listeners here.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.title = title;
        this.fraudStatus = fraudStatus;
        this.writer = writer;
        this.bbsId = bbsId;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable MyArticleContent item);

    public abstract void setViewModel(@Nullable MyArticleViewModel viewModel);

    @NonNull
    public static ItemMyArticleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through unchanged; with true, the inflated row is added to root.
        return (ItemMyArticleBinding)
                ViewDataBinding.inflateInternal(
                        inflater, R.layout.item_my_article, root, attachToRoot,
                        DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyArticleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Same as the three-argument overload with attachToRoot fixed to false, so root only
        // supplies layout params.
        return (ItemMyArticleBinding)
                ViewDataBinding.inflateInternal(
                        inflater, R.layout.item_my_article, root, false,
                        DataBindingUtil.getDefaultComponent());
    }
}
