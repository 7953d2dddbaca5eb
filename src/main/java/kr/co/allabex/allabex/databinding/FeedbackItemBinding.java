/*
 * Binds one row of the feedback list. The view model's feedback list and the row position pick a
 * KeywordHistory: its keyword fills contentText, its send count sets the text color, and the
 * position decides whether leftBtn shows. Each setter records a dirty bit under the instance lock
 * and requests a rebind. executeBindings takes and clears those bits under the same lock, then
 * pushes values to the views only when some bit was set.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.KeywordHistory;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;

public final class FeedbackItemBinding extends FeedbackListBinding  {

    // bit 0: viewModel, bit 1: position, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final View leftBtn;
    @NonNull
    public final TextView contentText;

    public FeedbackItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root);
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftBtn = (View) bindings[1];
        this.leftBtn.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setFragment(@Nullable kr.co.allabex.allabex.ui.my.feedback.FeedbackListFragment fragment) {
        // Only stores the fragment, with no dirty bit or rebind, because executeBindings never
        // reads it.
        this.mFragment = fragment;
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable FeedbackListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared while the lock is held, a setter that runs during this
            // bind leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        FeedbackListViewModel viewModel = mViewModel;
        Integer position = mPosition;
        // Mask 0x7 covers all three bits, so any setter or invalidateAll triggers the same full
        // recompute.
        long changed = dirtyFlags & 0x7L;
        int visibility = 0;
        String keyword;
        int textColor;
        if (changed != 0L) {
            // A null position unboxes to 0, so it behaves like the first row.
            int positionInt = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                List feedbackList = (List) viewModel.getFeedbackList().getValue();
                KeywordHistory item;
                // A missing list, a missing item or a missing keyword all fall back to an empty
                // string rather than null.
                if (feedbackList == null || (item = (KeywordHistory) feedbackList.get(positionInt)) == null
                        || (keyword = item.getKeyword()) == null) {
                    keyword = "";
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so only row 0 shows leftBtn.
                int btnVisibility = positionInt == 0 ? 0 : 8;
                int sendCount = 0;
                List feedbackList1 = (List) viewModel.getFeedbackList().getValue();
                if (feedbackList1 != null) {
                    KeywordHistory item1 = (KeywordHistory) feedbackList1.get(positionInt);
                    if (item1 != null) {
                        Integer count = item1.getSendCount();
                        if (count != null) {
                            sendCount = count;
                        }
                    }
                }
                // Example: an item with send count 3 gets red text, while a null or zero count
                // keeps the black_article color.
                textColor = sendCount == 0 ? R.color.black_article : R.color.red;
                visibility = btnVisibility;
            } else {
                // With no view model the text is cleared and visibility stays 0, so leftBtn is
                // shown.
                keyword = null;
                textColor = 0;
            }
        } else {
            keyword = null;
            textColor = 0;
        }
        if (changed != 0L) {
            this.leftBtn.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.contentText, keyword);
            ViewBindingAdapters.bindTextColor(this.contentText, textColor);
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
            // Setting only bit 2 still falls inside the 0x7 mask, which forces a full bind on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 20 routes to the view model and 14 to the position. Any other id returns
        // false, so callers know it was not accepted.
        if (20 == variableId) {
            setViewModel((FeedbackListViewModel) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setPosition((Integer) variable);
        }
        return true;
    }
}
