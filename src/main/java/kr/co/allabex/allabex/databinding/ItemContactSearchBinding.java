package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel;

/**
 * Binding for one contact-search list row. It takes the shared view model plus the row's position.
 */
public abstract class ItemContactSearchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView countText;

    @Bindable
    public ContactSearchViewModel viewModel;

    /**
     * Integer, so null is a possible value.
     */
    @Bindable
    public Integer position;

    /**
     * Parameter order differs from the field order, and the binding component comes last. Callers
     * must match this order, not the base-class order.
     */
    public ItemContactSearchBinding(View _root
        , ImageView iconImage
        , TextView titleText
        , TextView countText
        , Object _bindingComponent
        ) {
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable ContactSearchViewModel viewModel);

    public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemContactSearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_contact_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactSearchBinding bind(@NonNull View view) {
    return (ItemContactSearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_contact_search);
  }
}
