/*
 * Abstract binding for the fragment_feed_category layout, created either by inflating that layout
 * or by binding an existing view through the default binding component. Both paths return a
 * subclass instance whose only view reference is the recycler view passed to the constructor.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.community.main.CommunityViewModel;

/**
 * Base binding holding only a recycler view. Subclasses implement setViewModel and onRefresh.
 */
public abstract class FragmentFeedCategoryBinding extends ViewDataBinding {
  /**
   * This value goes to super as the local field count, not as a view index.
   */
  public static final int rootIndex = 0;
  @NonNull
  public final RecyclerView recyclerView;


  /**
   * The recycler view is found by the subclass's view mapping and is final, so it stays fixed for
   * the binding's life.
   */
  public FragmentFeedCategoryBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, rootIndex);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CommunityViewModel viewModel);

  public abstract void onRefresh();

  @NonNull
  public static FragmentFeedCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFeedCategoryBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_feed_category, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentFeedCategoryBinding bind(@NonNull View view) {
    // The cast succeeds only if the view was inflated from fragment_feed_category.
    return (FragmentFeedCategoryBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_feed_category);
  }
}
