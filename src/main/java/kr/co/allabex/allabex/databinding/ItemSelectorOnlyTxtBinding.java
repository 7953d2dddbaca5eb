/*
 * Base binding for item_selector_only_txt that keeps its single title view. The static inflate and
 * bind methods resolve that layout through the default binding component and return the concrete
 * subclass as this type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single title `TextView`. `defaultId` is passed as the local field count,
 * so nothing is observed.
 */
public abstract class ItemSelectorOnlyTxtBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments run binding component, root, then the title view, matching the superclass order.
     */
    public ItemSelectorOnlyTxtBinding(final Object o, final View view, final TextView titleView) {
        super(o, view, defaultId);
        this.titleView = titleView;
    }

  @NonNull
  public static ItemSelectorOnlyTxtBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSelectorOnlyTxtBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_selector_only_txt, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectorOnlyTxtBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static ItemSelectorOnlyTxtBinding bind(@NonNull View view) {
    return (ItemSelectorOnlyTxtBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_selector_only_txt);
  }
}
