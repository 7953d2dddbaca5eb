package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel;

/**
 * Base type for a spam row: four views plus the bindable position and view model. Subclasses
 * implement the setters.
 */
public abstract class ItemMySpamListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @Bindable
    public java.lang.Integer mPosition;
    @Bindable
    public SpamListViewModel mViewModel;

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView countText;

    static {
        // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant. Other
        // classes read it at run time instead of inlining 0.
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(@Nullable SpamListViewModel viewModel);
    public abstract void setPosition(@Nullable java.lang.Integer position);

    /**
     * The root comes first and the binding component last here, unlike the other base types.
     */
    public ItemMySpamListBinding(View _root, ImageView thumbnail,
                                TextView title,
                                TextView subtitle,
                                TextView countText,
                                Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.countText = countText;
    }

  @NonNull
  public static ItemMySpamListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMySpamListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_my_spam_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMySpamListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMySpamListBinding bind(@NonNull View view) {
    return (ItemMySpamListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_my_spam_list);
  }

  @Nullable
  public SpamListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
}
