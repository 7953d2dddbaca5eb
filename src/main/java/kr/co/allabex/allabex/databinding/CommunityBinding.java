/*
 * Declares the binding for the item_community_category layout. The layout carries no view
 * references, only two bindable variables: an Integer count and a CommunityViewModel. The concrete
 * subclass implements the setters and does the rebinding, while the getters only read the public
 * fields. inflate and bind route through the data-binding library for that one layout id.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.community.main.CommunityViewModel;

public abstract class CommunityBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public Integer mCount;

  @Bindable
  public CommunityViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CommunityBinding(Object _bindingComponent, View _root) {
    // Zero observed fields: nothing in this class registers change listeners.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable CommunityViewModel viewModel);

  @NonNull
  public static CommunityBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommunityBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_community_category, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommunityBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from item_community_category, because bind
    // looks up the binding registered for that layout id.
    return (CommunityBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_community_category);
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public CommunityViewModel getViewModel() {
    return mViewModel;
  }
}
