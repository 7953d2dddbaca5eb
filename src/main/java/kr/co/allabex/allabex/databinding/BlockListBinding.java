/*
 * Gives typed access to the list container, RecyclerView and Toolbar of the activity_block_list
 * layout. The static inflate and bind methods get the concrete binding through ViewDataBinding
 * with the default binding component. Callers then supply a BlockListViewModel through
 * setViewModel.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.block.BlockListViewModel;

public abstract class BlockListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public BlockListBinding(Object _bindingComponent, View _root,
      LinearLayout listContainer, RecyclerView recyclerView, Toolbar toolbar) {
    // The third argument is the number of observable local fields the base class tracks; zero
    // means no object is watched for changes.
    super(_bindingComponent, _root, 0);
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity();

  public abstract void setViewModel(@Nullable BlockListViewModel viewModel);

  @NonNull
  public static BlockListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BlockListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_block_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlockListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // add to a parent or set as content itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view is bound against activity_block_list, so it should be that layout's root; the library
   * result is cast to this type.
   */
  public static BlockListBinding bind(@NonNull View view) {
    return (BlockListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_block_list);
  }
}
