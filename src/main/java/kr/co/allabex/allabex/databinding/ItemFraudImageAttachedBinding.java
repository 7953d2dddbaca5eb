/*
 * Declares the data-binding base for item_fraud_image_attached. It holds a final ImageView and
 * RelativeLayout supplied by the subclass, a bindable Integer position read through getPosition,
 * and abstract setters for the position and the fraud detail view model. Static inflate and bind
 * pass the layout id and the default component to ViewDataBinding and cast the result to this
 * type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel;

/**
 * Abstract base holding two views. Subclasses supply the views and implement both setters.
 */
public abstract class ItemFraudImageAttachedBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rootContainer;

    public ItemFraudImageAttachedBinding(Object bindingComponent, View root, ImageView iconView, RelativeLayout rootContainer) {
        // The 0 passed here is the number of observed local fields.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.rootContainer = rootContainer;
    }

    /**
     * The setter is abstract, so mPosition changes only if a subclass writes it; until then
     * getPosition returns null.
     */
    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setFraudViewModel(@Nullable FraudDetailViewModel FraudViewModel);

  @NonNull
  public static ItemFraudImageAttachedBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFraudImageAttachedBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_fraud_image_attached, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFraudImageAttachedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view already inflated from item_fraud_image_attached.
   */
  public static ItemFraudImageAttachedBinding bind(@NonNull View view) {
    return (ItemFraudImageAttachedBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_fraud_image_attached);
  }

  /**
   * Protected, so only subclasses and classes in this package can assign it; it is boxed, so an
   * unset position stays null instead of 0.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
