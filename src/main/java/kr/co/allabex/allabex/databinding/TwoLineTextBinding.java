package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title/subtitle pair. It passes 0 observable local fields to ViewDataBinding, so
 * values only change through the subclass setters.
 */
public abstract class TwoLineTextBinding extends ViewDataBinding {

  // fields
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubtitle;

  // variables
  @Bindable
  public String title;
  @Bindable
  public String subtitle;

  public TwoLineTextBinding(Object _bindingComponent, View _root,
      TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, 0);

    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
