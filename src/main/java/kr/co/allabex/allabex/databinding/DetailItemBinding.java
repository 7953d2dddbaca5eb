/*
 * Binds the item_article_contact layout to an ArticleItem and a position, exposing two divider
 * views and a label as typed fields. Callers obtain an instance through either inflate overload or
 * through bind on an existing view. They then pass values through setItem and setPosition, whose
 * bodies live in a concrete subclass. getItem and getPosition read back mItem and mPosition, which
 * stay null until something assigns them.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class DetailItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView label;
    // variables
    @Bindable
    public ArticleItem mItem;

    public DetailItemBinding(Object _bindingComponent, View _root
        , View dividerTop, View dividerBottom, TextView label
        ) {
        // The 0 matches LOCAL_FIELD_COUNT, so no observable local fields are registered for change
        // listening.
        super(_bindingComponent, _root, 0);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.label = label;
    }
    public abstract void setItem(@Nullable ArticleItem Item);
    public abstract void setPosition(@Nullable java.lang.Integer Position);

  @NonNull
  public static DetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_contact, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // size it and add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static DetailItemBinding bind(@NonNull View view) {
    return (DetailItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_contact);
  }

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Bindable
  protected java.lang.Integer mPosition;

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
}
