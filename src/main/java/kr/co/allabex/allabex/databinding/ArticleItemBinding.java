/*
 * Binds one article row. A Post passed to setArticle sets a dirty bit and requests a rebind, and
 * executeBindings then reads the writer id, hidden flag, writer name and register date from it. It
 * pushes these into the profile image, the row background, the date text and the writer text. The
 * constructor maps the inflated layout into nine slots, hands five views to the base class and
 * calls invalidateAll so the first pass runs every adapter. mDirtyFlags, guarded by synchronizing
 * on the binding, is the hand-off between the setters and executeBindings, and setCount changes
 * nothing.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ArticleItemBinding extends ArticleBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Lists views that have an id but no binding expression, with their slot in the bindings
    // array. Slots 0 to 3 hold the tagged views used below, so these start at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.layout_profile, 4);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.layout_top, 5);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.btn_menu, 6);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.txt_content, 7);
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.layout_image, 8);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ArticleItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 9 is the slot count, indexes 0 to 8, which covers the highest slot listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots 6 and 7 are btn_menu and txt_content from sViewsWithIds, and slots 1 to 3 are tagged
    // views whose tags are cleared next.
    super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[1],
        (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);
    // mapBindings has already located these views by their tags, so the tags are cleared here and
    // stay free for other use.
    this.profileImage.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.dateText.setTag(null);
    this.writerText.setTag(null);
    setRootTag(root);
    // Sets only bit 0x4, which the 0x6 mask in executeBindings still matches, so the first pass
    // binds every view even before an article is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops a pending article bit, but 0x4 alone already
      // satisfies every mask used in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings copies and zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than 14 or 4, telling the caller the value was ignored, and a
    // value of the wrong type for either id fails at the cast.
    if (14 == variableId) {
      setCount((Integer) variable);
    }
    else if (4 == variableId) {
      setArticle((kr.co.allabex.allabex.api.model.Post) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable Integer Count) {
    // The count is not used by this layout.
  }
  @Override
  public void setArticle(@Nullable kr.co.allabex.allabex.api.model.Post Article) {
    // The article is stored before bit 0x2 is set, so an executeBindings that sees the bit also
    // sees the new article.
    this.article = Article;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property 4 is the same id that setVariable routes to setArticle.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String articleWriterId = null;
    java.lang.Integer articleHidden = null;
    kr.co.allabex.allabex.api.model.Post article = this.article;
    java.lang.String articleWriterName = null;
    java.lang.String articleRegisterDate = null;

    // 0x6 covers the article bit and the invalidateAll bit. For example, after setArticle alone
    // the flags are 0x2, and 0x2 & 0x6 = 0x2, so the fields are read. With a null article all four
    // locals stay null and the views receive nulls.
    if ((dirtyFlags & 0x6L) != 0) {
        if (article != null) {
            // read article.writerId
            articleWriterId = article.getWriterId();
            // read article.hidden
            articleHidden = article.getHidden();
            // read article.writerName
            articleWriterName = article.getWriterName();
            // read article.registerDate
            articleRegisterDate = article.getRegisterDate();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Both the writer id and the hidden flag go to the profile loader, and the hidden flag
        // also drives the row background on the next line.
        kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.loadCircleProfile(this.profileImage, articleWriterId, articleHidden);
        // The colour argument is always null here. Only articleHidden varies the background.
        kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.bindBackground(this.mboundView0, (java.lang.Integer)null, articleHidden);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, articleRegisterDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writerText, articleWriterName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): article
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
