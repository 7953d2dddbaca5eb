package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.BlockListItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.block.BlockListViewModel;
import kr.co.allabex.allabex.utils.DateFormatUtils;
import timber.log.Timber;

/**
 * Row binding for one block-list entry; it reads the item at `position` from the view model's
 * `blockListData` on every rebind. Dirty bits: 0x1 view model, 0x2 position, 0x4 full refresh.
 */
public final class ItemMyBlockListBindingImpl extends BlockListItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's `invalidateAll` then narrows it to 0x4, so
     * the first pass always binds every view.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View deleteView;

    static {
        // Puts `btn_delete` in slot 5 of the array that `mapBindings` fills. The slot numbers used
        // in the constructor must match this map and the layout tags.
        viewIdMap.put(R.id.btn_delete, 5);
    }

    public ItemMyBlockListBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Six slots: index 0 is the root `LinearLayout` and indexes 1 to 5 are the bound views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, ItemMyBlockListBindingImpl.viewIdMap));
    }

    private ItemMyBlockListBindingImpl(View view, DataBindingComponent component, Object[] array) {
        super(component, view, (ImageView) array[5], (ImageView) array[2], (TextView) array[4], (TextView) array[3]);
        // Clears the binding tags from the views so they cannot be looked up again as unbound.
        ivRight.setTag((Object) null);
        ((LinearLayout) array[0]).setTag((Object) null);
        (deleteView = (View) array[1]).setTag((Object) null);
        tvTitle.setTag((Object) null);
        tvSubtitle.setTag((Object) null);
        // Lets this binding be found again from the root view.
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setPosition(@Nullable final Integer mPosition) {
        this.mPosition = mPosition;
        // The flags are read and cleared under the same lock in `executeBindings`, so a setter
        // running during a bind is never lost.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 14 is the variable id that `setVariable` routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final BlockListViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 20 is the variable id that `setVariable` routes to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one step. Changes made after this point schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BlockListViewModel viewModel = this.mViewModel;
        final Integer position = this.mPosition;
        // Any of the three bits means every view is recomputed. This binding has no per-view
        // partial update.
        final long n2 = dirtyFlags & 0x7L;
        int n = 0;
        String s2;
        String s3;
        String s4;
        if (n2 != 0L) {
            // A null position unboxes to 0, so it binds the first row. A non-null position must be
            // a valid index, because `List.get` throws when it is not.
            final int safeUnbox = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                final LiveData blockListData = viewModel.getBlockListData();
                final List list = (List) blockListData.getValue();
                BlockListItem blockListItem;
                if (list != null && (blockListItem = (BlockListItem) list.get(safeUnbox)) != null) {
                    final SimpleDateFormat dateFormat = DateFormatUtils.dateFormat;
                    // `timeAt` is expected in "yyyy-MM-dd HH:mm:ss" form. It is rewritten as
                    // "yyyyMMddHHmmss" before being shown as a short relative time.
                    s4 = DateFormatUtils.formatRelativeTimeShort(DateFormatUtils.convertDateFormat(blockListItem.getTimeAt(), "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"));
                } else {
                    final StringBuilder l = new StringBuilder().append("empty date, pos : ").append(safeUnbox).append(", data : ");
                    final List list2 = (List) blockListData.getValue();
                    // The list is read again only to put its contents in the log. When the list is
                    // null this appends "null".
                    Timber.d(l.append(list2 != null ? (BlockListItem) list2.get(safeUnbox) : null).toString());
                    // With no list or no item, the title is empty rather than null.
                    s4 = "";
                }
                // Each field re-reads the LiveData value, so the fields can come from different
                // snapshots if the value changes mid-bind.
                final List list3 = (List) viewModel.getBlockListData().getValue();
                s2 = "";
                if (list3 != null) {
                    final BlockListItem blockListItem3 = (BlockListItem) list3.get(safeUnbox);
                    if (blockListItem3 != null) {
                        final String nic = blockListItem3.getNic();
                        if (nic != null) {
                            s2 = nic;
                        }
                    }
                }
                // only the first row shows this view
                if (safeUnbox != 0) {
                    // 8 is `View.GONE`. Row 0 keeps 0, which is `VISIBLE`.
                    n = 8;
                }
                final List list4 = (List) viewModel.getBlockListData().getValue();
                BlockListItem blockListItem4;
                if (list4 != null && (blockListItem4 = (BlockListItem) list4.get(safeUnbox)) != null) {
                    s3 = blockListItem4.getPhoto();
                } else {
                    s3 = null;
                }
            } else {
                s3 = null;
                s4 = null;
                s2 = null;
            }
        } else {
            s3 = null;
            s4 = null;
            s2 = null;
        }
        // Views are touched only when one of the masked bits was set.
        if (n2 != 0L) {
            ViewBindingAdapters.loadCircleProfile(ivRight, s3, null);
            this.deleteView.setVisibility(n);
            TextViewBindingAdapter.setText(tvTitle, s4);
            TextViewBindingAdapter.setText(tvSubtitle, s2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-refresh bit, which falls inside the 0x7
            // mask.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // This binding tracks no observable fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns false for ids this layout does not declare.
        boolean b = true;
        if (20 == n) {
            this.setViewModel((BlockListViewModel)o);
        } else if (14 == n) {
            this.setPosition((Integer)o);
        } else {
            b = false;
        }
        return b;
    }
}
