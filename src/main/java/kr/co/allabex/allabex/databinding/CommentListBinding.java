/*
 * Declares the binding for the fragment_comment layout: an included header binding, a RecyclerView
 * and a bindable BaseCommentViewModel. The static inflate and bind helpers build or attach the
 * concrete binding through the default DataBindingComponent.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel;

public abstract class CommentListBinding extends ViewDataBinding {
    @Bindable
    public BaseCommentViewModel viewModel;

    @NonNull
    public final CommentEmptyLayoutBinding commentHeader;
    @NonNull
    public final RecyclerView commentList;

    public CommentListBinding(Object _bindingComponent, View _root, CommentEmptyLayoutBinding commentHeader, RecyclerView commentList) {
        // Passes 0 because this layout watches no observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.commentHeader = commentHeader;
        this.commentList = commentList;
    }
    public abstract void setViewModel(@Nullable BaseCommentViewModel viewModel);

  @NonNull
  public static CommentListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the layout id to choose the binding for fragment_comment.
    return ViewDataBinding.<CommentListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to the
    // view tree.
    return inflate(inflater, null, false);
  }

  public static CommentListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_comment instead of inflating a new one.
    return (CommentListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_comment);
  }
}
