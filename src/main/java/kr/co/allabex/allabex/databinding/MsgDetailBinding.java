/*
 * Exposes the root layout, a divider view and a content text view, with the message-detail view
 * model as the one bound variable. inflate and bind both resolve the binding through the
 * footer_paper_warn layout resource and the default binding component. The subclass implements
 * setViewModel, and getViewModel reads the field back.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel;

public abstract class MsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public MsgDetailViewModel mViewModel;

    public MsgDetailBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, View divider, TextView contentText) {
        // Zero observable local fields: the binding does not itself watch any observable inside
        // the view model.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentText = contentText;
    }

    public abstract void setViewModel(@Nullable MsgDetailViewModel viewModel);

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static MsgDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MsgDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.footer_paper_warn, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  public static MsgDetailBinding bind(@NonNull View view) {
    return (MsgDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.footer_paper_warn);
  }

  @Nullable
  public MsgDetailViewModel getViewModel() {
    return mViewModel;
  }
}
