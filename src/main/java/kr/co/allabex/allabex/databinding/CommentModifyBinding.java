/*
 * Holds typed references to the views of the comment-editing screen layout and to its two bound
 * objects, an activity and a view model. Callers get it from inflate, which builds the layout and
 * returns the concrete binding, or from bind on a view already inflated from that layout. A
 * subclass supplies setActivity and refreshViews.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity;

public abstract class CommentModifyBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @Bindable
    public CommentModifyActivity mActivity;

    public CommentModifyBinding(Object _bindingComponent, View _root, TextView titleText, EditText contentEdit, FrameLayout frameContainer, RecyclerView recyclerView, Toolbar toolbar) {
        // The 0 is the count of observable local fields, so this binding watches no observable
        // field for changes.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentEdit = contentEdit;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable CommentModifyActivity activity);

    public abstract void refreshViews();

  @Bindable
  protected kr.co.allabex.allabex.ui.comment.modify.CommentModifyViewModel mViewModel;

  @Nullable
  public kr.co.allabex.allabex.ui.comment.modify.CommentModifyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only stores the reference: no property-change notification or rebind is requested here, so the
   * views pick up the new model on the next binding pass.
   */
  public void setViewModel(@Nullable kr.co.allabex.allabex.ui.comment.modify.CommentModifyViewModel viewModel) {
    mViewModel = viewModel;
  }

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static CommentModifyBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommentModifyBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_modify_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentModifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached to a container nor given
    // layout params from one.
    return inflate(inflater, null, false);
  }

  public static CommentModifyBinding bind(@NonNull View view) {
    return (CommentModifyBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_modify_comment);
  }

  @Nullable
  public CommentModifyActivity getActivity() {
    return mActivity;
  }
}
