/*
 * Binds a download detail layout. setTitle and setMessage each store a string, set their own dirty
 * bit and request a rebind, and executeBindings rewrites only the text views whose bits are set.
 * The constructor maps seven view slots, passes the image, the bottom line and the two text views
 * to ArticleInfoBinding, and calls invalidateAll so the first pass writes both texts. mDirtyFlags,
 * guarded by synchronizing on the binding, is the hand-off between the setters and
 * executeBindings.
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

public final class DownloadDetailBinding extends ArticleInfoBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.layout_download, 3);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.txt_download_detail, 4);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.img_main, 5);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.line_bottom, 6);
  }

  public DownloadDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 7 slots, indexes 0 to 6, which covers the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DownloadDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots 5 and 6 are img_main and line_bottom from sViewsWithIds, while slots 2 and 1 are the
    // tagged text views whose tags are cleared below.
    super(bindingComponent, root, (ImageView) bindings[5], (View) bindings[6],
        (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches both 0x5 and 0x6, so the next pass writes the title and the message even when
      // both are null.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 15 and 16 are the same ids the two setters pass to notifyPropertyChanged, and any other
    // id returns false.
    if (15 == variableId) {
      setTitle((String) variable);
    }
    else if (16 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.mTitle;
    java.lang.String message = this.mMessage;

    // Each view has its own mask: 0x5 is title or invalidateAll, and 0x6 is message or
    // invalidateAll. For example, after setMessage alone the flags are 0x2. 0x2 & 0x5 = 0, so
    // titleView is left unchanged, and 0x2 & 0x6 = 0x2, so messageView is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): message
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
