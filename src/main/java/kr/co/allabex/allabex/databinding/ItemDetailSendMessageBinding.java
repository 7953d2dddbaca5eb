package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel;

/**
 * Abstract message detail binding with two bindable variables, each set through its own abstract
 * setter.
 */
public abstract class ItemDetailSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  /** The adapter's name for the message body (titleText). */
  @NonNull
  public final TextView detailTextViewMessageBodyRight;

  @Bindable
  public MsgDetailViewModel viewModel;

  /**
   * A boxed Integer, so null (not yet set) stays distinct from a count of 0.
   */
  @Bindable
  public Integer unreadCount;

  public ItemDetailSendMessageBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView dateText, TextView contentText, TextView countText) {
    // No local observable fields are registered, so values change only through the setters.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.countText = countText;
    this.detailTextViewMessageBodyRight = titleText;
  }

  public static final int LABEL_COUNT = 0;

  public abstract void setUnreadCount(@Nullable Integer unreadCount);

  public abstract void setViewModel(@Nullable MsgDetailViewModel viewModel);

  @NonNull
  public static ItemDetailSendMessageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDetailSendMessageBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_detail_send_message, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailSendMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailSendMessageBinding bind(@NonNull View view) {
    return (ItemDetailSendMessageBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_detail_send_message);
  }
}
