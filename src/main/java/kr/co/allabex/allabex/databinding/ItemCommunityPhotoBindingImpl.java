package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

/**
 * Binds an article row. The image, the thumbnail visibility and four texts come from the article;
 * the title's visibility comes from the view model.
 */
public final class ItemCommunityPhotoBindingImpl extends kr.co.allabex.allabex.databinding.ArticleItemBindingBase {

    // views
    @NonNull
    public final android.widget.ImageView mboundView2;

    public ItemCommunityPhotoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots, all located through binding tags because no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemCommunityPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each tag was used only to locate the view during mapping. Clearing it leaves the view's
        // tag free.
        this.thumbnailImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. The masks in executeBindings are 0x9 = 0x8|0x1
                // (article) and 0xa = 0x8|0x2 (view model), so a full invalidation refreshes both
                // groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the article, 20 the view model and 14 the count. Any other id returns false.
        if (1 == variableId) {
            setArticle((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        }
        else if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel) variable);
        }
        else if (14 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setArticle(@Nullable kr.co.allabex.allabex.api.model.ArticleItem Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Count is accepted but neither stored nor marked dirty.
     */
    @Override
    public final void setCount(@Nullable Integer Count) {
    }
    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so the whole pass uses one consistent pair even if a setter runs
        // meanwhile.
        kr.co.allabex.allabex.api.model.ArticleItem article = mArticle;
        kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel viewModel = mViewModel;
        int viewModelPageSize = 0;
        java.lang.String articleImageUrl = null;
        java.lang.String articleSubtitle = null;
        java.lang.String articleCountText = null;
        java.lang.String articleDate = null;
        int articleThumbnailVisibility = 0;
        java.lang.String articleTitle = null;

        // With a null article all locals keep their defaults: null texts and image URL, visibility
        // 0. The views are still written with these values below.
        if ((dirtyFlags & 0x9L) != 0 && article != null) {
            articleThumbnailVisibility = article.getThumbnailVisibility();
            articleImageUrl = article.getImageUrl();
            articleCountText = article.getCountText();
            articleTitle = article.getTitle();
            articleSubtitle = article.getSubtitle();
            articleDate = article.getDate();
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            viewModelPageSize = viewModel.getPageSize();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.loadNewsImage(this.thumbnailImage, articleImageUrl);
            this.mboundView2.setVisibility(articleThumbnailVisibility);
            TextViewBindingAdapter.setText(this.dateText, articleDate);
            TextViewBindingAdapter.setText(this.countText, articleCountText);
            TextViewBindingAdapter.setText(this.subtitleText, articleSubtitle);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setVisibility(View.VISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
