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

public final class ItemArticleThankyouHistoryBindingImpl extends ItemArticleThankyouHistoryBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots in all. Slot 4 is the container that includes layout_article_info_list_hit, and
    // that included binding is placed in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(4, 
      new String[] {"layout_article_info_list_hit"},
      new int[] {7},
      new int[] { R.layout.layout_article_info_list_hit});
    sViewsWithIds = new SparseIntArray();
    // Slots 8 and 9 are found by id only; no binding ever updates them.
    sViewsWithIds.put(R.id.txt_main, 8);
    sViewsWithIds.put(R.id.img_attached, 9);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public ItemArticleThankyouHistoryBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, sIncludes, sViewsWithIds));
  }
  private ItemArticleThankyouHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((InfoTextsBinding) bindings[7])
        , ((ImageView) bindings[6])
        , ((ImageView) bindings[3])
        , ((LinearLayout) bindings[4])
        , ((TextView) bindings[2])
        , ((TextView) bindings[1])
        , ((TextView) bindings[5])
        );
    // Links the included binding to this one, so its rebinds are driven from here.
    setContainedBinding(this.infoTexts);
    this.mainImage.setTag(null);
    this.profileImage.setTag(null);
    this.containerLayout.setTag(null);
    // rootLayout is known only to this subclass, so it is read from slot 0 here rather than passed
    // to the base class.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.txtCommentsCount.setTag(null);
    this.txtDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 marks a full rebind. It is inside both the item mask 0x14 and the view-model mask
      // 0x12, so every branch of executeBindings runs.
      mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    infoTexts.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending for this one.
    if (infoTexts.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      // Unlike item, the view model is stored inline with no public setter, and it sets bit 0x2.
      this.viewModel = (ArticleListViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
    }
    else if (1 == variableId) {
      setItem((ArticleItem) variable);
    }
    else if (14 == variableId) {
      // Position is accepted but ignored; it sets no flag.
      Integer position = (Integer) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ArticleItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included binding shares this layout's lifecycle owner.
    infoTexts.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInfoTexts((InfoTextsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfoTexts(InfoTextsBinding InfoTexts, int fieldId) {
    // Only fieldId 0 marks this binding dirty. Its bit 0x1 is outside both masks tested in
    // executeBindings, so no view here is updated from it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleItem item = this.item;
    String itemProfileThumb = null;
    String itemContent = null;
    String itemImgThumb = null;
    String itemName = null;
    String itemHeader = null;
    Integer itemColor = null;
    int viewModelPageSize = 0;
    ArticleListViewModel viewModel = this.viewModel;
    int itemImgVisibility = 0;
    String itemView = null;
    String itemTitle = null;

    // With a null item every text is cleared to null and the main image gets visibility 0, which
    // means visible.
    if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    itemContent = item.getContent();
                    itemHeader = item.getHeader();
                    itemName = item.getName();
                    itemProfileThumb = item.getProfileThumb();
                    itemImgThumb = item.getImgThumb();
                    itemColor = item.getColor();
                    itemTitle = item.getTitle();
                    itemImgVisibility = item.getImgVisibility();
                    itemView = item.getViewCount();
                }
    }
    if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    viewModelPageSize = viewModel.getPageSize();
                }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.infoTexts.setFirstText(itemContent);
      this.infoTexts.setSecondText(itemImgThumb);
      this.infoTexts.setThirdText(itemView);
      this.mainImage.setVisibility(itemImgVisibility);
      ViewBindingAdapters.loadCircleProfile(this.profileImage, itemProfileThumb, itemColor);
      ViewBindingAdapters.bindBackground(this.rootLayout, null, itemColor);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      TextViewBindingAdapter.setText(this.txtCommentsCount, itemName);
      TextViewBindingAdapter.setText(this.txtDate, itemHeader);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.txtCommentsCount.setVisibility(viewModelPageSize);
    }
    // Runs the included binding after its three texts are set, so they show in the same pass.
    executeBindingsOn(infoTexts);
  }
}
