/*
 * Concrete binding for the prepaid-phone section of a search result, driven by a
 * SearchResultViewModel. setViewModel stores the model and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings reads five values from the model in one pass: the sample image, its
 * visibility, the main layout's visibility, the product text and the status colour. It pushes
 * these into the views through ViewBindingAdapters and TextViewBindingAdapter. The result data is
 * read only at rebind time, so a refresh has to come from setViewModel or invalidateAll.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.PrepaidPhoneInfo;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

public final class SearchResultPrepayBinding extends LayoutPrepayPhoneInfoBinding {

    /**
     * Maps the tooltip layout and the main image to slots 5 and 6 of the seven-slot array; slot 0
     * is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.layoutTooltip, 5);
        sViewsWithIds.put(R.id.img_main, 6);
    }

    public SearchResultPrepayBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchResultPrepayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.imgSamplePrepayPhone.setTag(null);
        this.layoutPrepayPhoneMain.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.txtPrepayPhoneInfo.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh flag. executeBindings tests it together with the view
            // model bit through mask 0x3.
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
        // Only id 20 is accepted, as a SearchResultViewModel. A wrong type throws
        // ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.search.result.SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone reruns every view update, because executeBindings uses the single mask
            // 0x3 for all of them.
            mDirtyFlags |= 0x1L;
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
        // These are the values pushed when the view model is null: product text null, both
        // visibilities 0 (View.VISIBLE), and colour and image resource 0.
        String productName = null;
        int viewModelGetLayoutVisibilityImgSamplePrepayPhone = 0;
        int viewModelResultDataLayoutPrepayPhone = 0;
        int viewModelResultDataImgSamplePrepayPhone = 0;
        int viewModelStatusColor = 0;
        SearchContent viewModelResultData = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = this.viewModel;
        // With a null view model this block is skipped and the defaults above reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelGetLayoutVisibilityImgSamplePrepayPhone = viewModel.getLayoutVisibility(R.id.img_sample_prepay_phone);

                    // the product name falls back to an empty text when no prepaid phone info is loaded
                    viewModelResultData = viewModel.getResultData().getValue();
                    PrepaidPhoneInfo prepayPhoneInfo;
                    // productName is assigned inside the condition, so a non-null message is kept
                    // as it is and the empty fallback below is skipped.
                    if (viewModelResultData == null
                            || (prepayPhoneInfo = viewModelResultData.getPrepaidPhoneInfo()) == null
                            || (productName = prepayPhoneInfo.getMsg()) == null) {
                        productName = "";
                    }
                    viewModelStatusColor = viewModel.getStatusColor();
                    // An empty current result shows ic_sample_prepay_phone, and a non-empty one
                    // shows the red variant.
                    viewModelResultDataImgSamplePrepayPhone = viewModel.isCurrentResultEmpty() ? R.drawable.ic_sample_prepay_phone : R.drawable.ic_sample_prepay_phone_red;
                    viewModelResultDataLayoutPrepayPhone = viewModel.getLayoutVisibility(R.id.layout_prepay_phone_main);
                }
        }
        // Same mask as the read block, so the views are updated exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindImageRes(this.imgSamplePrepayPhone, viewModelResultDataImgSamplePrepayPhone);
            this.imgSamplePrepayPhone.setVisibility(viewModelGetLayoutVisibilityImgSamplePrepayPhone);
            this.layoutPrepayPhoneMain.setVisibility(viewModelResultDataLayoutPrepayPhone);
            TextViewBindingAdapter.setText(this.txtPrepayPhoneInfo, productName);
            ViewBindingAdapters.bindTextColor(this.txtStatus, viewModelStatusColor);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
