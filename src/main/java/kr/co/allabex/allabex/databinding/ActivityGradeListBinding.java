/*
 * Abstract data binding for the activity_grade_list layout. A generated subclass maps the views
 * from the inflated layout into slots and hands them to this constructor, which keeps them as
 * final fields. The subclass also implements the two setters. Each one stores its value in the
 * matching bindable field, marks a dirty bit and requests a rebind. The static factories choose
 * the layout and the default component, so callers never pass either one.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.grade.GradeListActivity;
import kr.co.allabex.allabex.ui.search.grade.GradeListViewModel;

/**
 * Abstract binding for the grade list screen with two bindable variables, activity and viewModel.
 * Each is set through its own abstract setter and both start null.
 */
public abstract class ActivityGradeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText editComment;

  /**
   * The two included layouts are plain view bindings and are not rebound with this data binding.
   */
  @NonNull
  public final SimpleLinearBinding loadingLayout;

  @NonNull
  public final ReconnectLayoutBinding reconnectLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Written by setActivity, variable id 19. The generated back-button click handler reads it.
   */
  @Bindable
  public GradeListActivity activity;

  /**
   * Written by setViewModel, variable id 20. On the next binding pass its keyword fills titleText.
   */
  @Bindable
  public GradeListViewModel viewModel;

  public ActivityGradeListBinding(Object _bindingComponent, View _root, ImageView backImage,
      EditText editComment, SimpleLinearBinding loadingLayout,
      ReconnectLayoutBinding reconnectLayout, LinearLayout headerLayout,
      RecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
    // No local observable fields are registered, so bindable variables change only through their
    // setters.
    super(_bindingComponent, _root, 0);
    // Each field is assigned once, in the order the subclass casts the values from its slot array.
    this.backImage = backImage;
    this.editComment = editComment;
    this.loadingLayout = loadingLayout;
    this.reconnectLayout = reconnectLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public static final int LIST_STATE = 0;

  public abstract void setActivity(@Nullable GradeListActivity activity);

  public abstract void setViewModel(@Nullable GradeListViewModel viewModel);

  @NonNull
  public static ActivityGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the library so that the concrete subclass for this layout is created
    // and its views are mapped.
    return ViewDataBinding.<ActivityGradeListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_grade_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach to a root.
    return inflate(inflater, null, false);
  }

  public static ActivityGradeListBinding bind(@NonNull View view) {
    return (ActivityGradeListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_grade_list);
  }
}
