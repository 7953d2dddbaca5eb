/*
 * Declares the base binding for a main menu row with an image, a title and a content text. The
 * generated subclass fills the public bindable item field and the protected position field through
 * the abstract setters, and getPosition reads position back. Instances come from the static
 * inflate or bind methods, which resolve item_main_menu through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.HomeMenu;

public abstract class ItemMainMenuBinding extends ViewDataBinding {

  public static final int STATIC_NO_ID = 0;

  /**
   * Public, so callers read it directly, since no getter for it is declared here.
   */
  @Bindable
  public HomeMenu item;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView contentView;

  /**
   * Unlike the other bases, the binding component comes last here. It is passed first to
   * ViewDataBinding, with no local fields.
   */
  public ItemMainMenuBinding(View root
      , ImageView image
      , TextView titleView
      , TextView contentView
      , Object bindingComponent
      ) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleView = titleView;
    this.contentView = contentView;
  }
  public abstract void setItem(@Nullable HomeMenu item);
  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_main_menu, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainMenuBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from item_main_menu, so that the library
    // returns a subclass of this base.
    return (ItemMainMenuBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_main_menu);
  }

  /**
   * Protected, unlike item, so outside code can read it only through getPosition.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
