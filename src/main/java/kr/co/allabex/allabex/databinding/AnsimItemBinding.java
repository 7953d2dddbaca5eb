/*
 * Binds one list row to an AnsimListViewModel at a given position, filling an icon, a title, a
 * time text and a divider. setViewModel and setPosition each store their value, set a bit in
 * mDirtyFlags, notify the change and request a rebind. executeBindings later takes and clears
 * those flags under the lock and, when any bit is set, looks up the entry and rewrites every view.
 * The title colour follows the entry's fraud count, the icon follows its type, and the divider
 * shows only at position 0. Without a view model no lookup happens and every view gets its default
 * value.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.MonitoringInfo;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

public final class AnsimItemBinding extends ItemAnsimListBinding  {

    @NonNull
    public final View divider;

    public AnsimItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the 5 tagged views into an array by tag index. The private
        // constructor then casts them as follows: 0 is the root layout, 1 the divider, 2 the icon,
        // 3 the title and 4 the time text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AnsimItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], bindingComponent);
        // Removes the layout tags that mapBindings used to locate each view.
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.textTitle.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass writes every view, even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the rebind-all bit. Any non-zero value passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the view model id and 14 is the position id. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (20 == variableId) {
            setViewModel((AnsimListViewModel) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AnsimListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 20, the same id that setVariable routes here.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running during this
        // pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnsimListViewModel viewModel = this.mViewModel;
        Integer position = this.mPosition;
        Integer itemType = null;
        String viewModelKeyword = null;
        String viewModelLabel = null;
        int typeIcon = 0;
        int statusColor = 0;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null position into 0, so an unset position reads the first row.
            int safePosition = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                viewModelKeyword = viewModel.getKeywordAt(safePosition);
                // The position must lie inside the list, because get is called on it directly.
                List items = (List) viewModel.getAnsimItemsView().getValue();
                MonitoringInfo keyword;
                Integer status;
                int statusValue;
                // A missing list, entry or fraud count all count as 0. For example, a count of 2
                // gives `red`, while 0 or null gives `black_article`.
                if (items != null && (keyword = (MonitoringInfo) items.get(safePosition)) != null
                        && (status = keyword.getFraudCount()) != null) {
                    statusValue = status;
                } else {
                    statusValue = 0;
                }
                statusColor = statusValue == 0 ? R.color.black_article : R.color.red;
                // only the first row shows the top line
                dividerVisibility = safePosition == 0 ? View.VISIBLE : View.GONE;
                // The list is read a second time to get the type. A null list or a null entry
                // leaves itemType null.
                List itemsForType = (List) viewModel.getAnsimItemsView().getValue();
                if (itemsForType != null) {
                    MonitoringInfo item = (MonitoringInfo) itemsForType.get(safePosition);
                    if (item != null) {
                        itemType = item.getAnsimType();
                    }
                }
                // type 0 is a phone number, type 1 an account
                if (itemType == null || itemType.intValue() != 0) {
                    // A null type, or any type other than 0 or 1, leaves typeIcon at 0, and that 0
                    // is passed to bindImageRes.
                    if (itemType != null && itemType.intValue() == 1) {
                        typeIcon = R.drawable.ic_feedback_account;
                    }
                } else {
                    typeIcon = R.drawable.ic_feedback_phone;
                }
                viewModelLabel = viewModel.getLabelAt(safePosition);
            }
        }
        // Every bound view is written together whenever any of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.bindImageRes(this.imageView, typeIcon);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.textTitle, viewModelKeyword);
            ViewBindingAdapters.bindTextColor(this.textTitle, statusColor);
            TextViewBindingAdapter.setText(this.textTime, viewModelLabel);
        }
    }
    // bit 0: viewModel, bit 1: position, bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
