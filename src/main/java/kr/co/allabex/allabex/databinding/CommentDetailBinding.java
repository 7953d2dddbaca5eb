/*
 * Gives typed access to the views of the activity_comment_detail layout: the profile image,
 * comment input, comment list and toolbar. It also carries the activity and view-model variables
 * the layout binds. Callers get an instance from inflate or bind, which resolve the concrete
 * subclass through the data binding library's default component, and then supply the activity and
 * view model through the setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.comment.detail.CommentDetailActivity;

public abstract class CommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final Toolbar toolbar;

  public CommentDetailBinding(Object _bindingComponent, View _root,
      ImageView profileImage, EditText commentInput, RecyclerView commentList, Toolbar toolbar) {
    // The final 0 registers no observable local fields, so the base class watches no observable
    // objects for this layout.
    super(_bindingComponent, _root, 0);
    this.profileImage = profileImage;
    this.commentInput = commentInput;
    this.commentList = commentList;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable CommentDetailActivity activity);

  @Bindable
  public CommentDetailActivity mActivity;

  public abstract void setViewModel();

  @Bindable
  protected kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel mVm;

  @Nullable
  public kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Only stores the reference; no property change is notified and no rebind is requested here, so
   * the views show a new view model only after something else triggers a rebind.
   */
  public void setVm(@Nullable kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel vm) {
    mVm = vm;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommentDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_comment_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns a detached root view, which the caller
    // must attach or set as content itself.
    return inflate(inflater, null, false);
  }

  public static CommentDetailBinding bind(@NonNull View view) {
    return (CommentDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_comment_detail);
  }

  @Nullable
  public CommentDetailActivity getActivity() {
    return mActivity;
  }
}
