/*
 * Binds one row of the user's article list. The article supplies the date, status text and status
 * color, while the view model and position decide the status label's visibility. Each setter sets
 * its own dirty bit, and executeBindings masks those bits. Article changes refresh only text and
 * color, view-model or position changes refresh only visibility, and the full-rebind bit covers
 * both paths.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.MyArticleContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

public final class MyArticleItemBinding extends MyArticleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel, bit 1: article, bit 2: position, bit 3: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_write_info, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
    }

    public MyArticleItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Five slots: the root at 0, the two bound text views at 1 and 2, and the two id-only
        // views at 3 and 4.
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private MyArticleItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (TextView) bindings[1]);
        LinearLayout layoutWriteInfo = (LinearLayout) bindings[3];
        TextView txtTitle = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        this.txtDate.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setArticle(@Nullable MyArticleContent article) {
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public final void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        MyArticleViewModel viewModel = mViewModel;
        MyArticleContent article = mArticle;
        Integer position = mPosition;
        // Mask 0xd is bits 0, 2 and 3 (view model, position, full rebind). Example: setPosition
        // alone sets 0x4, which passes here but fails the article mask, so only visibility is
        // recomputed.
        long statusChanged = 0xdL & dirtyFlags;
        int statusColor = 0;
        int statusVisibility;
        if (statusChanged != 0L) {
            // A null position counts as 0.
            int positionInt = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                statusVisibility = viewModel.getFraudStatusVisibility(positionInt);
            } else {
                // With no view model, visibility stays 0, which is View.VISIBLE.
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        // Mask 0xa is bits 1 and 3, so only setArticle or invalidateAll refreshes the date, status
        // text and color.
        long articleChanged = dirtyFlags & 0xaL;
        String registrationDate;
        String statusText;
        if (articleChanged != 0L && article != null) {
            registrationDate = article.getRegistrationDate();
            statusColor = article.getFraudStatusColor();
            statusText = article.getFraudStatusText();
        } else {
            // A null article clears both texts and passes color 0 to the text-color adapter.
            registrationDate = null;
            statusText = null;
        }
        if (articleChanged != 0L) {
            TextViewBindingAdapter.setText(this.txtDate, registrationDate);
            TextViewBindingAdapter.setText(this.txtStatus, statusText);
            ViewBindingAdapters.bindTextColor(this.txtStatus, statusColor);
        }
        if (statusChanged != 0L) {
            this.txtStatus.setVisibility(statusVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 lies inside both masks, so a full invalidation refreshes text, color and
            // visibility together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 20, 10 and 14 map to the view model, the article and the position; any other id
        // returns false.
        if (20 == variableId) {
            // The view model is assigned here directly, with the same dirty bit, notification and
            // rebind steps that the other setters take.
            mViewModel = (MyArticleViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else if (10 == variableId) {
            setArticle((MyArticleContent) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setPosition((Integer) variable);
        }
        return true;
    }
}
