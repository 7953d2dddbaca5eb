/*
 * Declares the data-binding base for the item_detail_oneline layout. It holds four final view
 * references, a bindable OnelineInfo item and a bindable Integer position, with getters here and
 * setters left abstract. The static inflate and bind methods pass the layout id and the default
 * binding component to ViewDataBinding and cast the result to this type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the article item layout. It holds the four views and the bindable item; a subclass
 * supplies the setters.
 */
public abstract class ItemDetailOnelineBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final android.widget.TextView dateView;
    /**
     * getItem returns this value unchanged. Because the field is public it can be assigned
     * directly, which skips whatever the abstract setItem does.
     */
    @Bindable
    public kr.co.allabex.allabex.api.model.OnelineInfo mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores the views that the subclass located; they are final, so a binding never switches to
     * different views.
     */
    public ItemDetailOnelineBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView, android.widget.TextView titleView, android.widget.TextView bodyView
        , android.widget.TextView dateView) {
        // 0 local fields: this base observes nothing itself.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.dateView = dateView;
    }
    /**
     * Both setters are abstract, so the subclass decides how a new value is stored and whether a
     * rebind is requested.
     */
    public abstract void setItem(@Nullable kr.co.allabex.allabex.api.model.OnelineInfo item);
    public abstract void setPosition(@Nullable java.lang.Integer position);

  @NonNull
  public static ItemDetailOnelineBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout id picks which binding is created, and the default component is passed through
    // for any custom binding adapters.
    return ViewDataBinding.<ItemDetailOnelineBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_detail_oneline, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailOnelineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailOnelineBinding bind(@NonNull View view) {
    return (ItemDetailOnelineBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_detail_oneline);
  }

  @Nullable
  public kr.co.allabex.allabex.api.model.OnelineInfo getItem() {
    return mItem;
  }

  /**
   * Boxed, so it stays null until a subclass stores a position; getPosition returns it without
   * unboxing, and callers must handle null.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
}
