/*
 * Declares the base binding for the item_my_comment row, holding a title and a count text view.
 * The view model, position and article are public bindable fields with no setters or getters here,
 * so code that fills them writes the fields directly, and nothing in this class requests a rebind
 * when they change. The static methods create the binding from the layout through the library.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.MyArticleContent;
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel;

/**
 * Holds the title and count views of an article row. The view model, position and article are
 * bindable, but no setters are declared here.
 */
public abstract class ItemMyCommentBinding extends ViewDataBinding {
    @Bindable
    public MyArticleViewModel myArticleViewModel;

    @Bindable
    public Integer position;

    /**
     * Holds the article shown by this row. It is null until something assigns it.
     */
    @Bindable
    public MyArticleContent article;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    public ItemMyCommentBinding(Object _bindingComponent, View _root, TextView titleText, TextView countText) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.countText = countText;
    }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMyCommentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_my_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from item_my_comment.
   */
  public static ItemMyCommentBinding bind(@NonNull View view) {
    return (ItemMyCommentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_my_comment);
  }
}
