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
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Binds an ArticleItem and an ArticleListViewModel to a row that includes layout_article_info_list
 * as layoutInfo.
 */
public final class ItemArticleMainBindingImpl extends ItemArticleMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 to 4 are tagged views, 5 is the included layout placed inside slot 3, and 6
        // to 8 are views found only by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"layout_article_info_list"},
            new int[]{5}, new int[]{R.layout.layout_article_info_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_attached, 6);
        sViewsWithIds.put(R.id.layout_write_info, 7);
        sViewsWithIds.put(R.id.txt_main, 8);
    }

    /**
     * Dirty bits: 0x1 means layoutInfo changed, 0x2 the item, 0x4 the view model, and 0x10 a full
     * invalidate. -1 starts with all of them set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutRoot;

    public ItemArticleMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemArticleMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Argument order must follow the superclass constructor's parameters, not the slot
        // numbers.
        super(bindingComponent, root
                , (TwoLineTextBinding) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                );
        // Registers layoutInfo so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutInfo);
        this.thumbView.setTag(null);
        this.iconView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable ArticleItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // ID 1 is the same ID that setVariable routes to setItem.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
    }

    @Override
    public final void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during binding then
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleItem item = this.item;
        ArticleListViewModel viewModel = this.viewModel;
        // 0x12 is the item bit 0x2 plus the full bit 0x10. After invalidateAll the flags are 16,
        // and 16 & 0x12 = 0x10, which is non-zero, so the item views are rebound.
        long itemFlags = dirtyFlags & 0x12L;
        int viewModelPageSize = 0;
        Integer itemProfileType = null;
        int itemImageVisibility = 0;
        String itemInfoTitle = null;
        String itemTitle = null;
        String itemProfileImageUrl = null;
        String itemInfoText = null;

        // If the flag is set but item is null, nulls and 0 (View.VISIBLE) are pushed to the views.
        if (itemFlags != 0L && item != null) {
            itemProfileType = item.getProfileType();
            itemImageVisibility = item.getImageVisibility();
            itemInfoTitle = item.getInfoTitle();
            itemTitle = item.getTitle();
            itemProfileImageUrl = item.getProfileImageUrl();
            itemInfoText = item.getInfoText();
        }
        // 0x14 is the view-model bit 0x4 plus the full bit 0x10.
        long viewModelFlags = dirtyFlags & 0x14L;
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelPageSize = viewModel.getPageSize();
        }
        if (itemFlags != 0L) {
            this.layoutInfo.setTitle(itemInfoTitle);
            this.layoutInfo.setSubtitle(itemInfoText);
            this.thumbView.setVisibility(itemImageVisibility);
            ViewBindingAdapters.loadCircleProfile(this.iconView, itemProfileImageUrl, itemProfileType);
            ViewBindingAdapters.bindBackground(this.layoutRoot, null, itemProfileType);
            TextViewBindingAdapter.setText(this.timeText, itemTitle);
        }
        if (viewModelFlags != 0L) {
            this.timeText.setVisibility(View.VISIBLE);
        }
        // Runs the included binding after this one's setters have given it new values.
        executeBindingsOn(layoutInfo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The row also counts as pending while the included binding has work left.
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which both masks test, so the next pass rebinds the item and the
            // view model. The included binding is invalidated as well.
            mDirtyFlags = 16L;
        }
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInfo((TwoLineTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (ID 0) sets bit 0x1 and returns true. Other field IDs return
     * false.
     */
    private boolean onChangeLayoutInfo(TwoLineTextBinding LayoutInfo, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutInfo.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // ID 1 is the item, 20 the view model, and 14 the position. Other IDs return false, and a
        // wrong type throws at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ArticleItem) variable);
        }
        else if (20 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  @NonNull
  public static ItemArticleMainBindingImpl inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemArticleMainBindingImpl>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_main, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleMainBindingImpl inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemArticleMainBindingImpl bind(@NonNull View view) {
    return (ItemArticleMainBindingImpl) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_main);
  }
}
