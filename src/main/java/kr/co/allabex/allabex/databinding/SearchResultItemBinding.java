/*
 * Binds one search result row to a SearchResultViewModel. Setting the view model or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads two visibilities,
 * the status color and the two-number message from the model and pushes them into the inherited
 * views. mDirtyFlags is shared by the setters, hasPendingBindings and executeBindings, and is
 * always touched while synchronized on the binding. The constructor ends with invalidateAll, so
 * the first pass runs even before a view model is set.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class SearchResultItemBinding extends LayoutTwoNumberInfoBinding {

    /**
     * Maps views that have no binding expressions to slots 5 and 6 of the seven-slot array built
     * by mapBindings; slots 0 to 4 are filled from the layout's tagged views.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutTooltip, 5);
        viewsWithIds.put(R.id.img_main, 6);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 (all bits set)
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the value to
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public SearchResultItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings runs before any field exists, so its array is handed to the private
        // constructor, which unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views during inflation.
        this.imgSampleTwoNum.setTag(null);
        this.layoutTwonumberMain.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.txtTwonumberMsg.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        // Without this call nothing would be bound until a view model arrived.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
            // passes the 0x3 mask in executeBindings, so the same values are recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false to tell the caller that this
        // layout does not declare it.
        if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.search.result.SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: with no pending work, the flags go from 0 to 0x1, and 0x1 & 0x3 is nonzero,
            // so the next executeBindings reads the new model.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 20 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter running during this
        // pass sets fresh bits for another pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetStatusColorJavaLangIntegerViewModelGetStatusColor = 0;
        int viewModelLayoutVisibilityIdLayoutTwonumberMainVisibilityLayoutTwoNumberVISIBLETwoNumberLayoutGONE = 0;
        kr.co.allabex.allabex.api.model.SearchContent viewModelResultDataGetValue = null;
        kr.co.allabex.allabex.ui.search.result.SearchResultViewModel viewModel = this.mViewModel;
        int viewModelLayoutVisibilityIdImgSampleTwoNumSampleImageVISIBLEViewSampleImageGONE = 0;
        java.lang.String viewModelTwoNumberInfoMsg = null;

        // With a null view model the defaults stay: both visibilities 0, color 0 and a null
        // message.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLayoutVisibility(@id/img_sample_two_num)
                viewModelLayoutVisibilityIdImgSampleTwoNumSampleImageVISIBLEViewSampleImageGONE = viewModel.getLayoutVisibility(R.id.img_sample_two_num);
                // read viewModel.getStatusColor()
                viewModelGetStatusColorJavaLangIntegerViewModelGetStatusColor = viewModel.getStatusColor();
                // read viewModel.getLayoutVisibility(@id/layout_twonumber_main)
                viewModelLayoutVisibilityIdLayoutTwonumberMainVisibilityLayoutTwoNumberVISIBLETwoNumberLayoutGONE = viewModel.getLayoutVisibility(R.id.layout_twonumber_main);
                // read viewModel.getResultData().getValue()
                viewModelResultDataGetValue = viewModel.getResultData().getValue();

                // A missing result, a missing two-number info or a null msg each fall back to an
                // empty string, so the message view is cleared in every such case.
                if (viewModelResultDataGetValue != null) {
                    // read viewModel.getResultData().getValue().getTwoNumberInfo()
                    kr.co.allabex.allabex.api.model.MessageInfo viewModelResultDataGetValueGetTwoNumberInfo = viewModelResultDataGetValue.getTwoNumberInfo();

                    if (viewModelResultDataGetValueGetTwoNumberInfo != null) {
                        // read viewModel.getResultData().getValue().getTwoNumberInfo().getMsg()
                        viewModelTwoNumberInfoMsg = viewModelResultDataGetValueGetTwoNumberInfo.getMsg();
                        if (viewModelTwoNumberInfoMsg == null) {
                            viewModelTwoNumberInfoMsg = "";
                        }
                    } else {
                        viewModelTwoNumberInfoMsg = "";
                    }
                } else {
                    viewModelTwoNumberInfoMsg = "";
                }
            }
        }
        // Uses the same mask as the read block, so views are written only in passes where their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgSampleTwoNum.setVisibility(viewModelLayoutVisibilityIdImgSampleTwoNumSampleImageVISIBLEViewSampleImageGONE);
            this.layoutTwonumberMain.setVisibility(viewModelLayoutVisibilityIdLayoutTwonumberMainVisibilityLayoutTwoNumberVISIBLETwoNumberLayoutGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTwonumberMsg, viewModelTwoNumberInfoMsg);
            // The status color goes through the app's bindTextColor adapter rather than a direct
            // setter on the view.
            kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.bindTextColor(this.txtStatus, viewModelGetStatusColorJavaLangIntegerViewModelGetStatusColor);
        }
    }
}
