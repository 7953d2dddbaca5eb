package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding the root, an included layout binding and a recycler view. It has no inflate
 * or bind method, so callers build it from views they have already found.
 */
public final class FragmentSearchContactsBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleLayoutBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSearchContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleLayoutBinding includedLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the view callers add to their hierarchy.
    return rootView;
  }
}
