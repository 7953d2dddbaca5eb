/*
 * Declares the abstract binding for item_article_thankyou rows: an included string-value binding,
 * a custom thumbnail image, a container and a count text, with bindable item and position fields.
 * Static inflate and bind create it through the default binding component and cast the result to
 * this type. Subclasses implement the three setters; this class has no view model field, so a
 * value passed to setViewModel is kept only if a subclass keeps it.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

/**
 * Abstract binding for one article row. Position, item and view model arrive through the setters
 * below, and any of them may be null.
 */
public abstract class ItemArticleThankyouBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant and reads go to the field
     * at run time.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Public and mutable, so writing it directly skips whatever the subclass's setItem does.
     */
    @Bindable
    public ArticleItem mItem;

    @NonNull
    public final StringValueBinding includedBinding;

    @NonNull
    public final CustomImageView thumbnail;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countText;

    public ItemArticleThankyouBinding(Object _bindingComponent, View _root,
        StringValueBinding includedBinding, CustomImageView thumbnail, LinearLayout container,
        TextView countText) {
        // Tracks one observable local field, unlike the zero-field bindings, so a subclass can
        // rebind when that field changes.
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.thumbnail = thumbnail;
        this.container = container;
        this.countText = countText;
    }

    /**
     * Position is boxed and may be null.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable ArticleItem item);

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @NonNull
  public static ItemArticleThankyouBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemArticleThankyouBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_thankyou, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleThankyouBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached from any view
    // group.
    return inflate(inflater, null, false);
  }

  public static ItemArticleThankyouBinding bind(@NonNull View view) {
    return (ItemArticleThankyouBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_thankyou);
  }

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Bindable
  protected Integer mPosition;

  /**
   * Returns null until something assigns mPosition; this class itself never writes it.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
