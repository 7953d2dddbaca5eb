package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;

/**
 * Binds an article row that includes a two-line info layout. Dirty bits are 0x1 for a change in
 * the included binding, 0x2 for a new article and 0x8 for a full rebind.
 */
public final class ItemArticleCatchBindingImpl extends ItemArticleCatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The bindings array has 8 slots. layout_article_info_list is included under the view in
        // slot 2, and its binding lands in slot 6, which the constructor passes as infoBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(2,
                new String[]{"layout_article_info_list"},
                new int[]{6},
                new int[]{R.layout.layout_article_info_list});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_attached, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView subtitleView;

    public ItemArticleCatchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ItemArticleCatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (kr.co.allabex.allabex.databinding.TwoLineTextBinding) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange
        // with localFieldId 0.
        this.setContainedBinding(this.infoBinding);
        this.iconView.setTag(null);
        this.profileImage.setTag(null);
        this.headerLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind here also forces one in the included binding.
            mDirtyFlags = 0x8L;
        }
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts.
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setArticle((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        } else if (14 == variableId) {
            // Position is accepted but ignored here. The row reads its position from
            // article.getPosition() instead.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setArticle(@Nullable kr.co.allabex.allabex.api.model.ArticleItem Article) {
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        // not bound in this layout
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoBinding((kr.co.allabex.allabex.databinding.TwoLineTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfoBinding(kr.co.allabex.allabex.databinding.TwoLineTextBinding InfoBinding, int fieldId) {
        // 0 stands for a change of all fields of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is never tested in executeBindings. The included binding applies its own
                // change through executeBindingsOn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer articlePosition = null;
        java.lang.String infoSubtitle = null;
        java.lang.String infoTitle = null;
        java.lang.String articleSubtitle = null;
        int infoEditableViewMenuOnelineinfoIsImgSetImgVISIBLEIconViewVISIBLE = 0;
        int articleIsImgexistViewsVISIBLE = 0;
        kr.co.allabex.allabex.api.model.ArticleItem article = this.article;
        java.lang.String articleTitle = null;
        java.lang.String profileImageArticleArticleThumb = null;

        // The mask 0xa is 0x8 | 0x2, a full rebind or a new article. With a null article the texts
        // and the thumbnail URL stay null and both visibilities stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (article != null) {
                // read article.getPosition()
                articlePosition = article.getPosition();
                // read article.getIconVisibility()
                infoEditableViewMenuOnelineinfoIsImgSetImgVISIBLEIconViewVISIBLE = article.getIconVisibility();
                // read article.getInfoTitle()
                infoTitle = article.getInfoTitle();
                // read article.getSubtitle()
                articleSubtitle = article.getSubtitle();
                // read article.getTitle()
                articleTitle = article.getTitle();
                // read article.getSubtitleVisibility()
                articleIsImgexistViewsVISIBLE = article.getSubtitleVisibility();
                // read article.getThumbnailUrl()
                profileImageArticleArticleThumb = article.getThumbnailUrl();
                // read article.getInfoSubtitle()
                infoSubtitle = article.getInfoSubtitle();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.infoBinding.setTitle(infoTitle);
            this.infoBinding.setSubtitle(infoSubtitle);
            this.iconView.setVisibility(infoEditableViewMenuOnelineinfoIsImgSetImgVISIBLEIconViewVISIBLE);
            // articlePosition is null when the article is null.
            kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.loadCircleProfile(this.profileImage, profileImageArticleArticleThumb, articlePosition);
            kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.bindBackground(this.containerLayout, null, articlePosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, articleSubtitle);
            this.subtitleView.setVisibility(articleIsImgexistViewsVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
        // Runs on every pass, even when this binding had no bits of its own, so the included
        // binding's pending work is always flushed.
        ViewDataBinding.executeBindingsOn(infoBinding);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner.
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }
}
