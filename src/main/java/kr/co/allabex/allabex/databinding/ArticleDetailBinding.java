/*
 * Fills an article's detail view from an ArticleItem and an ArticleListViewModel. The constructor
 * maps ten view slots, including an included info layout at slot 7 and an optional YouTube
 * thumbnail at slot 6. Invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to the included binding. Each setter sets its own dirty bit and schedules a rebind.
 * executeBindings then copies text and visibility from the item into the title, image, board text
 * and the info layout's title and subtitle, and takes the board text's visibility from the view
 * model.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

public final class ArticleDetailBinding extends ArticleContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 5 is the container holding the include, and layout_article_info_list is bound into slot
    // 7 of the same array.
    sIncludes.setIncludes(5, 
        new String[] {"layout_article_info_list"},
        new int[] {7},
        new int[] {R.layout.layout_article_info_list});
    sViewsWithIds = new SparseIntArray();
    // Untagged ids go to fixed slots: the YouTube view to 6, the main text to 8 and the attached
    // image to 9.
    sViewsWithIds.put(R.id.youtube_view, 6);
    sViewsWithIds.put(R.id.txt_main, 8);
    sViewsWithIds.put(R.id.img_attached, 9);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView attachedImage;

  public ArticleDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When no view fills slot 6, the thumbnail binding passed to the parent is null instead of
    // being bound.
    super(bindingComponent, root, (TwoLineTextBinding) bindings[7], (CustomImageView) bindings[9],
        (LinearLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[2],
        bindings[6] != null ? YoutubeThumbnailBinding.bind((View) bindings[6]) : null);
    setContainedBinding(this.articleInfoLayout);
    this.mainLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.attachedImage = (ImageView) bindings[4];
    this.attachedImage.setTag(null);
    this.boardText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 means rebind everything; the included binding is invalidated too, so its views
        // refresh in the same pass.
        mDirtyFlags = 0x10L;
    }
    articleInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here, because executeBindings ends by
    // running it.
    if (articleInfoLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((ArticleItem) variable);
    }
    else if (20 == variableId) {
      setViewModel((ArticleListViewModel) variable);
    }
    else if (14 == variableId) {
      Integer position = (Integer) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ArticleItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setPosition(@Nullable Integer Position) {}

  @Override
  public final void setViewModel(@Nullable ArticleListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0 is handled, and only a change with field id 0 sets bit 0x1; anything else
    // returns false and marks nothing.
    if (localFieldId != 0) {
      return false;
    }
    TwoLineTextBinding infoLayout = (TwoLineTextBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout uses the same lifecycle owner as this one.
    this.articleInfoLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleItem item = mItem;
    ArticleListViewModel viewModel = mViewModel;
    // 0x10 is set by invalidateAll, so both masks include it
    long itemFlags = 0x12L & dirtyFlags;
    // The defaults of 0 equal View.VISIBLE. Example: setItem(null) gives itemFlags 0x2, so the
    // texts are set to null and the title and image stay visible.
    int boardVisibility = 0;
    int imageVisibility;
    String firstInfo;
    String title;
    String boardName;
    int titleVisibility;
    String secondInfo;
    if (itemFlags != 0 && item != null) {
        imageVisibility = item.getImageVisibility();
        firstInfo = item.getFirstInfo();
        title = item.getTitle();
        boardName = item.getBoardText();
        titleVisibility = item.getTitleVisibility();
        secondInfo = item.getSecondInfo();
    }
    else {
        firstInfo = null;
        imageVisibility = 0;
        titleVisibility = 0;
        secondInfo = null;
        title = null;
        boardName = null;
    }
    // Example: setViewModel alone leaves dirtyFlags at 0x4, so itemFlags is 0 and only the board
    // text's visibility is updated.
    long viewModelFlags = dirtyFlags & 0x14L;
    if (viewModelFlags != 0 && viewModel != null) {
        boardVisibility = viewModel.boardTextVisibility();
    }
    if (itemFlags != 0) {
        this.articleInfoLayout.setTitle(firstInfo);
        this.articleInfoLayout.setSubtitle(secondInfo);
        TextViewBindingAdapter.setText(this.titleText, title);
        this.titleText.setVisibility(titleVisibility);
        this.attachedImage.setVisibility(imageVisibility);
        TextViewBindingAdapter.setText(this.boardText, boardName);
    }
    if (viewModelFlags != 0) {
        this.boardText.setVisibility(boardVisibility);
    }
    // Runs the included layout's bindings after its title and subtitle were set above, so those
    // values show in this same pass.
    executeBindingsOn(articleInfoLayout);
  }
}
