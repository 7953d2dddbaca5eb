/*
 * Binds the item_comment layout, which has an icon, a badge, a title, a divider, three text views
 * and a nested RecyclerView, and takes a Post item and an Integer position as variables. A caller
 * inflates or binds a row, then calls setItem and setPosition; getItem and getPosition return
 * mItem and mPosition. mItem is public, while mPosition is declared at the end of the class and is
 * protected.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.api.model.Post;

public abstract class ViewModelListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant.
   */
  public static final int ZERO;

  @Bindable
  public Post mItem;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  static {
    ZERO = 0;
  }

  public ViewModelListBinding(Object _bindingComponent, View _root,
      ImageView imageIcon, TextView textTitle, ImageView imageBadge, View viewDivider,
      RecyclerView recyclerView, TextView textOne, TextView textTwo, TextView textThree) {
    // The 0 means no observable fields are registered by this binding itself.
    super(_bindingComponent, _root, 0);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.imageBadge = imageBadge;
    this.viewDivider = viewDivider;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Storing the post into mItem is left to the implementing subclass, and getItem returns null
   * until then.
   */
  public abstract void setItem(@Nullable Post item);

  /**
   * getPosition returns mPosition, which is declared at the end of the class; storing into it is
   * left to the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ViewModelListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewModelListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_comment, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewModelListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The row view is returned without a parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static ViewModelListBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an item_comment layout.
    return (ViewModelListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_comment);
  }

  @Nullable
  public Post getItem() {
    return mItem;
  }

  /**
   * Protected rather than public like mItem, so callers outside the package and its subclasses can
   * read it only through getPosition.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
