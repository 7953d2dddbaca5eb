/*
 * Base binding for a notice search row: an icon and two text views, plus a bindable view model and
 * position that subclasses set through the abstract setters. Static inflate and bind resolve
 * item_noti_search with the default binding component and return the concrete subclass as this
 * type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no observable fields. The views are fixed at construction, and the two bindable fields
 * change only through subclass setters.
 */
public abstract class ItemNotiSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubtitle;

  static {
    // Assigned in a static initializer rather than at the declaration, so the value is read at run
    // time.
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments run root, icon, title, subtitle, then the binding component last. This differs from
   * both the field order and the superclass call.
   */
  public ItemNotiSearchBinding(View _root, ImageView imgIcon, TextView txtTitle,
      TextView txtSubtitle, Object _bindingComponent) {
    // 0 observable local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.txtTitle = txtTitle;
    this.imgIcon = imgIcon;
    this.txtSubtitle = txtSubtitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Takes no argument, and this class has no activity field, so what it does is left to the
   * subclass.
   */
  public abstract void setActivity();

  public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel viewModel);

  @Bindable
  protected kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel mViewModel;

  @Nullable
  public kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNotiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNotiSearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_noti_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotiSearchBinding bind(@NonNull View view) {
    return (ItemNotiSearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_noti_search);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
