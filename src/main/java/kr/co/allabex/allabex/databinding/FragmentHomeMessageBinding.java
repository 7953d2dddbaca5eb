package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel;

/**
 * Abstract data binding for the message room screen. Subclasses supply refresh and setViewModel
 * and decide how the view model reaches the views.
 */
public abstract class FragmentHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageResourceBinding emptyListLayout;

  @NonNull
  public final IntegerValueBinding loadingListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel runs, so subclasses must handle a null view model.
   */
  @Bindable
  public MsgRoomViewModel viewModel;

  public FragmentHomeMessageBinding(Object _bindingComponent, View _root, ImageResourceBinding emptyListLayout,
      IntegerValueBinding loadingListLayout, RecyclerView recyclerView, Toolbar toolbar) {
    // The 2 is the local observable field count, one slot for each included binding a subclass may
    // watch in onFieldChange.
    super(_bindingComponent, _root, 2);
    this.emptyListLayout = emptyListLayout;
    this.loadingListLayout = loadingListLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static final int EMPTY_STATE = 0;

  public abstract void refresh();

  public abstract void setViewModel(@Nullable MsgRoomViewModel viewModel);

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeMessageBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_home_message, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeMessageBinding bind(@NonNull View view) {
    return (FragmentHomeMessageBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_home_message);
  }
}
