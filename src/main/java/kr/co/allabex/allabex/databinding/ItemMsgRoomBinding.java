/*
 * Declares the message room row base. An image view and a title view are fixed at construction,
 * and a view model and a position are stored by the subclass's setters and read back by the
 * getters. Inflate and bind create the subclass from item_msg_room through the data-binding
 * library.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the message room layout. It holds two views plus the bindable view model and position,
 * which a subclass sets.
 */
public abstract class ItemMsgRoomBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Blank final, assigned once in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Writing these public fields directly skips the setters, so nothing in this class schedules a
     * rebind for them. The abstract setters are the path a subclass uses for that.
     */
    @Bindable
    public kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel mViewModel;
    @Bindable
    public java.lang.Integer mPosition;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemMsgRoomBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView, android.widget.TextView titleView) {
        // No observable local fields are declared at this level.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel viewModel);
    public abstract void setPosition(@Nullable java.lang.Integer position);

  @NonNull
  public static ItemMsgRoomBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as its default component, so custom binding adapters
    // come from there.
    return ViewDataBinding.<ItemMsgRoomBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_msg_room, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMsgRoomBinding bind(@NonNull View view) {
    return (ItemMsgRoomBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_msg_room);
  }

  @Nullable
  public kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
}
