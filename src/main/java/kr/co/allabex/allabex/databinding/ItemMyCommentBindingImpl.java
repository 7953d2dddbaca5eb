/*
 * Binds one comment row of item_my_comment. mapBindings fills a three-slot array from the root and
 * the two id-mapped text views, and the constructor passes slots 1 and 2 to the base type. Setting
 * the article marks the single dirty bit and requests a rebind. executeBindings then clears that
 * bit under the lock and writes the article's content and formatted date. The view model and
 * position variables are stored without scheduling a rebind.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import android.widget.TextView;
import kr.co.allabex.allabex.api.model.MyArticleContent;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

/**
 * Binding of item_my_comment: every view is found by its id; setting the article requests a rebind,
 * which shows the article's text and its date.
 */
public final class ItemMyCommentBindingImpl extends ItemMyCommentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, whose tag the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.count_text, 2);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemMyCommentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemMyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable ids 20, 14 and 10 select the view model, the position and the article. Any other id
    // returns false, so the caller knows it was not handled.
    if (20 == variableId) {
      this.myArticleViewModel = (kr.co.allabex.allabex.ui.my.article.MyArticleViewModel) variable;
      return true;
    }
    if (14 == variableId) {
      this.position = (Integer) variable;
      return true;
    }
    if (10 == variableId) {
      this.article = (kr.co.allabex.allabex.api.model.MyArticleContent) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a set that arrives during the bind marks a fresh
    // pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyArticleContent article = this.article;
    // A null article clears both texts.
    String content = null;
    String registrationDate = null;
    if (dirtyFlags != 0 && article != null) {
      content = article.getContentOrEmpty();
      registrationDate = article.getFormattedRegistrationDate();
    }
    if (dirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, content);
      TextViewBindingAdapter.setText(this.countText, registrationDate);
    }
  }
}
