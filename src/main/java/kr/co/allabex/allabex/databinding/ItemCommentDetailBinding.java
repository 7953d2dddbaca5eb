/*
 * Declares the abstract data-binding base for item_comment_detail, with a OnelineInfo item, seven
 * view fields and a position read through getPosition. Inflate and bind go through ViewDataBinding
 * with the default component, so the library supplies the concrete subclass. That subclass
 * implements both setters and does the actual view updates.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.api.model.OnelineInfo;

/**
 * Base for a one-line info row binding. Subclasses implement both setters, and position has no
 * field here.
 */
public abstract class ItemCommentDetailBinding extends ViewDataBinding {
    @Bindable
    public OnelineInfo item;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView list;
    /**
     * Typed as a plain View, so any view type in the layout fits.
     */
    @NonNull
    public final View divider;

    /**
     * Argument order is icon, avatar, divider, list, title, date, count, and it differs from the
     * field order. Callers must follow the parameter order.
     */
    public ItemCommentDetailBinding(Object _bindingComponent, View _root, ImageView iconView, ImageView avatarView, View divider, RecyclerView list, TextView titleText, TextView dateText, TextView countText) {
        // A local field count of 0 means this base registers no observed fields of its own.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.divider = divider;
        this.list = list;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
    }
    public abstract void setItem(@Nullable OnelineInfo item);

    public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCommentDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_comment_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Creates the row with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  public static ItemCommentDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, looked up under the item_comment_detail layout id.
    return (ItemCommentDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_comment_detail);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
