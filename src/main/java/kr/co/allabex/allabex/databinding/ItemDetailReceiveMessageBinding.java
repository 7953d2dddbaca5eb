/*
 * Declares the data-binding base for item_detail_receive_message. It holds seven final view
 * references fixed at construction, plus public bindable viewModel and position fields whose
 * setters are left abstract. Static inflate and bind pass the layout id and the default component
 * to ViewDataBinding and cast the result to this type. Because the variable fields are public,
 * they can also be written directly, which skips whatever the subclass setters do.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel;

/**
 * Base for a message detail view with seven views and two bindable variables. Subclasses store the
 * variables through the abstract setters.
 */
public abstract class ItemDetailReceiveMessageBinding extends ViewDataBinding {

  public static final int NONE;

  // fields
  @NonNull
  public final TextView tvSender;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvSubject;
  /**
   * Typed as plain View, so any view class may serve as the divider in the layout.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView ivProfile;
  @NonNull
  public final LinearLayout layoutContent;
  @NonNull
  public final TextView detailTextViewMessageBodyLeft;

  // variables
  @Bindable
  public MsgDetailViewModel viewModel;
  /**
   * A boxed Integer that may be null until setPosition is called.
   */
  @Bindable
  public Integer position;

  static {
    NONE = 0;
  }

  public ItemDetailReceiveMessageBinding(Object _bindingComponent, View _root,
      TextView tvSender, TextView tvTime,
      TextView tvSubject, View divider, ImageView ivProfile,
      LinearLayout layoutContent, TextView detailTextViewMessageBodyLeft) {
    // A local field count of 0 means this base registers no observable fields of its own.
    super(_bindingComponent, _root, 0);

    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.tvSubject = tvSubject;
    this.divider = divider;
    this.ivProfile = ivProfile;
    this.layoutContent = layoutContent;
    this.detailTextViewMessageBodyLeft = detailTextViewMessageBodyLeft;
  }

  /**
   * Abstract, so storing the position and requesting a rebind are left to the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable MsgDetailViewModel viewModel);

  @NonNull
  public static ItemDetailReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflation and the lookup of all seven views happen inside ViewDataBinding; this class only
    // supplies the layout id and the default component.
    return ViewDataBinding.<ItemDetailReceiveMessageBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_detail_receive_message, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from item_detail_receive_message, and the cast assumes the binding
   * that comes back is of this type.
   */
  public static ItemDetailReceiveMessageBinding bind(@NonNull View view) {
    return (ItemDetailReceiveMessageBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_detail_receive_message);
  }
}
