/*
 * Abstract binding for the spam-list activity layout, holding an included simple-linear binding,
 * an ImageResourceBinding named listAdapter, a recycler view and a toolbar, together with a
 * bindable view model. A subclass supplies setViewModel and onRefresh, and inflate and bind obtain
 * it through the library's default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel;

public abstract class SpamListBinding extends ViewDataBinding {
  public static final int rootIndex = 0;
  @NonNull
  public final SimpleLinearBinding includedLayout;
  @NonNull
  public final ImageResourceBinding listAdapter;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @Bindable
  public SpamListViewModel viewModel;

  public SpamListBinding(Object bindingComponent, View root, SimpleLinearBinding includedLayout,
                         ImageResourceBinding listAdapter, RecyclerView recyclerView,
                         Toolbar toolbar) {
    // One observable local field is tracked, unlike the zero that PointListBinding passes.
    super(bindingComponent, root, 1);
    // Both included layouts arrive as bindings rather than views and are declared non-null.
    this.includedLayout = includedLayout;
    this.listAdapter = listAdapter;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SpamListViewModel viewModel);

  /**
   * Abstract and argument-free; the subclass decides what a refresh does.
   */
  public abstract void onRefresh();

  @NonNull
  public static SpamListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SpamListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_spam_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpamListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Returns a root with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static SpamListBinding bind(@NonNull View view) {
    return (SpamListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_spam_list);
  }
}
