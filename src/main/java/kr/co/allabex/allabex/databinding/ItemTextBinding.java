/*
 * Binds the layout_article_info_detail row: an icon plus title and subtitle text views, with two
 * bindable string variables feeding the layout. Callers set the texts through setTitle and
 * setSubtitle after inflating or binding. Both setters accept null.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Holds the value last passed to setTitle; it is read by the layout, not written into
     * titleView by this class.
     */
    @Bindable
    public String title;

    @Bindable
    public String subtitle;

    public ItemTextBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        ) {
        // No observable local fields are tracked, so only explicit setter calls change what the
        // row shows.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static ItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates layout_article_info_detail, so bind below only accepts views built from that same
    // resource.
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextBinding bind(@NonNull View view) {
    return (ItemTextBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_detail);
  }
}
