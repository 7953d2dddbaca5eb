/*
 * Binds one row of a points-history list. Given a view model and the row index, passed in as the
 * point count, it reads the ContentItem at that index from the view model's LiveData list and
 * shows its formatted registration date, its content and its price, with a plus sign before
 * positive prices. A top view shows only on the first row and a bottom view hides on the last.
 * Setters record changes in a dirty mask under the object's lock and request a rebind, and
 * executeBindings consumes the mask and writes all values together.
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
import androidx.lifecycle.LiveData;

import java.text.SimpleDateFormat;
import java.util.List;

import kr.co.allabex.allabex.api.model.ContentItem;
import kr.co.allabex.allabex.ui.my.point.PointListViewModel;
import kr.co.allabex.allabex.utils.DateFormatUtils;
import timber.log.Timber;

public final class PointListItemBinding extends PointSummaryBinding  {

    /**
     * Dirty bits: 0x1 view model, 0x2 point count, 0x4 full refresh; invalidateAll in the
     * constructor replaces the initial -1.
     */
    public long mDirtyPoint = -1L;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final View mboundView5;

    public PointListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots, all of them tagged views; no id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PointListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots 4, 3 and 2 go to the parent's three text views.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.pointTitle.setTag(null);
        this.pointValue.setTag(null);
        this.pointUnit.setTag(null);
        setRootTag(root);
        // Schedules an initial bind so executeBindings runs even before any setter is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyPoint = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyPoint != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 14 goes to setPointCount, whose value executeBindings uses as the list index.
        if (20 == variableId) {
            setViewModel((PointListViewModel) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setPointCount((Integer) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable PointListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyPoint |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setPointCount(@Nullable Integer PointCount) {
        this.mPointCount = PointCount;
        synchronized(this) {
            mDirtyPoint |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyPoint;
        synchronized(this) {
            dirtyPoint = mDirtyPoint;
            // Reading and zeroing the mask under the lock lets a setter arriving mid-bind set new
            // bits and schedule its own rebind.
            mDirtyPoint = 0;
        }
        PointListViewModel viewModel = mViewModel;
        Integer pointCount = mPointCount;
        long changed = dirtyPoint & 0x7L;
        int topVisibility = 0;
        int bottomVisibility = 0;
        String price = null;
        String date = null;
        String content = null;
        if (changed != 0L) {
            // A null count unboxes to 0, which also makes the top view visible.
            int index = ViewDataBinding.safeUnbox(pointCount);
            if (viewModel != null) {
                LiveData pointList = viewModel.getLiveList();
                List items = (List) pointList.getValue();
                ContentItem item;
                if (items != null && (item = (ContentItem) items.get(index)) != null) {
                    SimpleDateFormat dateFormat = DateFormatUtils.dateFormat;
                    // The raw registration date is passed with its source pattern and the pattern
                    // to render it in.
                    date = DateFormatUtils.formatDate(item.getRegisDate(), "yyyyMMddHHmmss", "y.MM.dd HH:mm");
                } else {
                    // A missing list or entry logs the index and the item found there, then shows
                    // an empty date.
                    StringBuilder builder = new StringBuilder().append("empty date, pos : ").append(index).append(", data : ");
                    List loggedItems = (List) pointList.getValue();
                    Timber.d(builder.append(loggedItems != null
                            ? (ContentItem) loggedItems.get(index) : null).toString());
                    date = "";
                }
                List priceItems = (List) viewModel.getLiveList().getValue();
                // A non-null list must contain the index, since get is called on it without a
                // bounds check.
                if (priceItems != null) {
                    ContentItem priceItem = (ContentItem) priceItems.get(index);
                    if (priceItem != null) {
                        price = priceItem.getPrice();
                    }
                }
                // Only a price whose text without commas parses as a positive int gets the plus prefix.
                // Zero, negative values and a NumberFormatException leave the price unchanged, and
                // the exception is logged rather than thrown.
                try {
                    // Positive amounts get a leading plus sign
                    if (price != null && Integer.parseInt(price.replace(",", "")) > 0) {
                        // For example "1,500" parses as 1500 and becomes "+1,500"; the commas are
                        // stripped only for parsing, so the shown text keeps them.
                        price = "+".concat(price);
                    }
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
                // The top view appears only above the first row; every other index hides it.
                topVisibility = index == 0 ? View.VISIBLE : View.GONE;
                List contentItems = (List) viewModel.getLiveList().getValue();
                ContentItem contentItem;
                if (contentItems == null || (contentItem = (ContentItem) contentItems.get(index)) == null
                        || (content = contentItem.getContent()) == null) {
                    content = "";
                }
                // Uses getListSize rather than the list itself: with a size of 4, index 3 hides
                // the bottom view, and a size of 0 hides it on no row.
                if (viewModel.getListSize() > 0 && index == viewModel.getListSize() - 1) {
                    bottomVisibility = View.GONE;
                }
            }
        }
        // Without a view model every text is set to null and both views stay visible.
        if (changed != 0L) {
            this.mboundView1.setVisibility(topVisibility);
            this.mboundView5.setVisibility(bottomVisibility);
            TextViewBindingAdapter.setText(this.pointTitle, date);
            TextViewBindingAdapter.setText(this.pointValue, content);
            TextViewBindingAdapter.setText(this.pointUnit, price);
        }
    }
}
