/*
 * Holds the views of the item_my_block_list layout (two images and two texts) and the two values
 * that layout reads: a BlockListViewModel and an Integer row position. Callers get an instance
 * through inflate or bind, then call setViewModel and setPosition. Those setters are abstract and
 * left to the implementing subclass, while getViewModel and getPosition return mViewModel and
 * mPosition, which are null until something stores a value.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kr.co.allabex.allabex.ui.my.block.BlockListViewModel;

public abstract class BlockListItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block rather than at declaration, so Java does not treat it as a
   * compile-time constant, and other classes read it at run time instead of inlining 0.
   */
  public static final int ZERO;

  @Bindable
  public BlockListViewModel mViewModel;

  @Bindable
  public Integer mPosition;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  static {
    ZERO = 0;
  }

  public BlockListItemBinding(Object _bindingComponent, View _root,
      ImageView ivLeft, ImageView ivRight, TextView tvTitle, TextView tvSubtitle) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable BlockListViewModel viewModel);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static BlockListItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BlockListItemBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_my_block_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlockListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view comes back detached and no parent's layout
    // parameters are applied to it.
    return inflate(inflater, null, false);
  }

  public static BlockListItemBinding bind(@NonNull View view) {
    // The cast succeeds only when view is the root of an item_my_block_list layout.
    return (BlockListItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_my_block_list);
  }

  @Nullable
  public BlockListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
