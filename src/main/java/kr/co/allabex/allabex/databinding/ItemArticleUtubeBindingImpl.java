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
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

/**
 * Article list item with an included title/subtitle header. The item fills the header, background
 * and body, and viewModel.getPageSize() is applied to the body's visibility.
 */
public final class ItemArticleUtubeBindingImpl extends ItemArticleUtubeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // 8 slots. The layout in slot 2 includes layout_article_info_list, whose binding lands in slot
    // 4 and becomes headerLayout.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(2, new String[] {"layout_article_info_list"}, new int[] {4}, new int[] {R.layout.layout_article_info_list});
    viewIdMap = new SparseIntArray();
    // Slot 3 is bound through YoutubeThumbnailBinding.bind in the constructor.
    viewIdMap.put(R.id.youtube_view, 3);
    viewIdMap.put(R.id.img_attached, 5);
    viewIdMap.put(R.id.layout_write_info, 6);
    viewIdMap.put(R.id.txt_main, 7);
  }

  // views
  @NonNull
  public final LinearLayout layoutRoot;

  public long dirtyFlags = -1L;

  public ItemArticleUtubeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 8 matches the slot count given to IncludedLayouts above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private ItemArticleUtubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] may be null. In that case no thumbnail binding is created and null is passed
    // instead.
    super(bindingComponent, root
        , (TwoLineTextBinding) bindings[4]
        , (CustomImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , bindings[3] != null ? YoutubeThumbnailBinding.bind((View) bindings[3]) : null
    );
    // Links headerLayout to this binding, so its rebind requests are routed through here.
    this.setContainedBinding(this.headerLayout);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    this.bodyView.setTag(null);

    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 is the invalidate-all bit. 0x1 is header changes, 0x2 is item and 0x4 is viewModel.
      // The header keeps its own flags, so it is invalidated too.
      this.dirtyFlags = 0x10L;
    }
    this.headerLayout.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts, because it runs from this binding's
    // executeBindings.
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1, 20 and 14 match the ids passed to notifyPropertyChanged by the setters. Any other id
    // returns false.
    if (1 == variableId) {

      setItem((ArticleItem) variable);
    } else if (20 == variableId) {

      setViewModel((ArticleListViewModel) variable);
    } else if (14 == variableId) {

      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ArticleItem Item) {
    this.item = Item;
    synchronized (this) {

      // The field is written before the flag, so the next pass reads the new item.
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable ArticleListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {

      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setPosition(@Nullable Integer Position) {
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both follow one lifecycle.
    this.headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included header, and its property 0 sets bit 0x1. That bit is
        // outside the masks 0x12 and 0x14, so it only schedules a pass in which
        // executeBindingsOn(headerLayout) runs.
        return onChangeHeaderLayout((TwoLineTextBinding) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onChangeHeaderLayout(TwoLineTextBinding HeaderLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer itemIsNullBackgroundColorBackgroundColor = null;
    String itemIsNullSubtitleSubtitle = null;
    ArticleItem item = this.item;
    String itemIsNullTitleTitle = null;
    String itemIsNullBodyBody = null;
    int viewModelPageSize = 0;
    ArticleListViewModel viewModel = this.viewModel;

    // 0x12 combines the item bit 0x2 with 0x10. A null item leaves the title, subtitle, body and
    // color null.
    if ((dirtyFlags & 0x12L) != 0) {



      if ((dirtyFlags & 0x12L) != 0) {

        if (item != null) {
          // read item.getBackgroundColor()
          itemIsNullBackgroundColorBackgroundColor = item.getBackgroundColor();
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {

        if (item != null) {
          // read item.getTitle()
          itemIsNullTitleTitle = item.getTitle();
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {

        if (item != null) {
          // read item.getBody()
          itemIsNullBodyBody = item.getBody();
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {

        if (item != null) {
          // read item.getSubtitle()
          itemIsNullSubtitleSubtitle = item.getSubtitle();
        }
      }
    }

    // 0x14 combines the viewModel bit 0x4 with 0x10. A null viewModel leaves pageSize at 0.
    if ((dirtyFlags & 0x14L) != 0) {

        if (viewModel != null) {
          // read viewModel.getPageSize()
          viewModelPageSize = viewModel.getPageSize();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.headerLayout.setTitle(itemIsNullTitleTitle);
      this.headerLayout.setSubtitle(itemIsNullSubtitleSubtitle);
      ViewBindingAdapters.bindBackground(this.layoutRoot, null, itemIsNullBackgroundColorBackgroundColor);
      TextViewBindingAdapter.setText(this.bodyView, itemIsNullBodyBody);
    }
    // A pageSize of 0 equals View.VISIBLE.
    if ((dirtyFlags & 0x14L) != 0) {

      this.bodyView.setVisibility(viewModelPageSize);
    }
    // The header runs last, after its title and subtitle were set above, so it binds the new
    // values in the same pass.
    executeBindingsOn(headerLayout);
  }
}
