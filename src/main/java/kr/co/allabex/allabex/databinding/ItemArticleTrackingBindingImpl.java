package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public final  class ItemArticleTrackingBindingImpl extends kr.co.allabex.allabex.databinding.ResultInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 the root, 1 to 4 the tagged views, 5 the included header, 6 and 7
        // the two underline views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 2 (container), and its own binding is stored in
        // slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_article_info_list_time_only"},
            new int[] {5},
            new int[] {kr.co.allabex.allabex.R.layout.layout_article_info_list_time_only});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.underline_short, 6);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.underline_long, 7);
    }
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;

    public ItemArticleTrackingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemArticleTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or inflation fails with
        // ClassCastException; slot 7 is passed before slot 6.
        super(bindingComponent, root
            , (kr.co.allabex.allabex.databinding.ValueTextBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.container.setTag(null);
        // Registering the include as local field 0 routes its changes to onFieldChange and links
        // its rebinds to this one.
        setContainedBinding(this.includedHeader);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 header changed, 0x2 item set, 0x8 full refresh. The item mask 0xa
                // is 0x2|0x8, so either bit re-applies the item text.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 14 are the only ones accepted; any other id returns false, so the caller knows
        // it was not handled.
        if (1 == variableId) {
            setItem((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        }
        else if (14 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable kr.co.allabex.allabex.api.model.ArticleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setPosition(@Nullable java.lang.Integer Position) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((kr.co.allabex.allabex.databinding.ValueTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(kr.co.allabex.allabex.databinding.ValueTextBinding IncludedHeader, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the header dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observers start and stop with this
        // binding.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetState = null;
        int timeTextVISIBILITYGONEItem = 0;
        java.lang.String itemGetHead = null;
        java.lang.String itemGetName = null;
        kr.co.allabex.allabex.api.model.ArticleItem item = mItem;
        java.lang.String itemGetDate = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item every text is set to null and the visibility stays 0
                // (View.VISIBLE). With a non-null item, getDate() must not return null, because
                // isEmpty() is called on it directly.
                if (item != null) {
                    // read item.getState()
                    itemGetState = item.getState();
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.getDate().isEmpty()
                    boolean itemGetDateIsEmpty = item.getDate().isEmpty();
                    // read item.getDate().isEmpty() ? View.GONE : View.VISIBLE
                    timeTextVISIBILITYGONEItem = ((itemGetDateIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read item.getDate()
                    itemGetDate = item.getDate();
                    // read item.getHead()
                    itemGetHead = item.getHead();
                }
        }
        // An empty date hides timeText; any other date, e.g. "2", shows it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedHeader.setText(itemGetHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemGetDate);
            this.timeText.setVisibility(timeTextVISIBILITYGONEItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemGetState);
        }
        // Flushes the include right after its text is set, so the header updates in the same pass.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
