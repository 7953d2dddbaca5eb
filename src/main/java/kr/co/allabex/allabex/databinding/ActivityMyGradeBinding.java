/*
 * Abstract data binding for the activity_my_grade layout: a toolbar, a LinearLayout container, a
 * RecyclerView, an empty-state TextView and two included layouts. It carries two bindable
 * variables, a MyGradeActivity and a MyGradeViewModel. Their setters are left to a subclass, while
 * the getters return the public fields directly. Instances come from the static inflate or bind
 * methods, which go through ViewDataBinding with the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for a list screen with a toolbar, an empty-state text and two included layouts.
 */
public abstract class ActivityMyGradeBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setActivity. It is null until then, and getActivity returns whatever
   * was last stored.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.profile.MyGradeActivity mActivity;

  public abstract void setActivity(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.MyGradeActivity activity);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.profile.MyGradeActivity getActivity() {
    return mActivity;
  }

  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel getViewModel() {
    return mViewModel;
  }


    /**
     * Included layouts are held as their own bindings, so their views are reached through
     * profileInfo and searchBar.
     */
    @NonNull
    public final SimpleLinearBinding profileInfo;

    @NonNull
    public final ReconnectLayoutBinding searchBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

    public ActivityMyGradeBinding(
            Object bindingComponent,
            View root,
            SimpleLinearBinding profileInfo,
            ReconnectLayoutBinding searchBar,
            LinearLayout container,
            RecyclerView recyclerView,
            Toolbar toolbar,
            TextView emptyText) {
        super(bindingComponent, root, 0);
        this.profileInfo = profileInfo;
        this.searchBar = searchBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    public abstract void reset();

    public abstract void refresh();

    /**
     * A static final int with a constant initializer, so the value 0 is inlined into callers at
     * compile time; changing it needs those callers rebuilt.
     */
    public static final int bindingId = 0;

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_my_grade. When attachToRoot is false, the returned root view is not yet
    // added to root.
    return ViewDataBinding.<ActivityMyGradeBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_my_grade, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds to views already inflated from activity_my_grade instead of inflating new ones, so view
   * should be the root of such a tree.
   */
  public static ActivityMyGradeBinding bind(@NonNull View view) {
    return (ActivityMyGradeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_my_grade);
  }
}
