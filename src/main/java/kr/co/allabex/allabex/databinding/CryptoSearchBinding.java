/*
 * Abstract binding for the activity_instant_fraud_search layout, holding its container, search
 * input, result container, clear image and toolbar, plus a bindable activity variable that the
 * concrete implementation sets through setActivity. Instances come from the static inflate or bind
 * methods, which resolve the implementation through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchActivity;

public abstract class CryptoSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final Toolbar toolbar;

  public CryptoSearchBinding(Object _bindingComponent, View _root,
      LinearLayout container, EditText searchInput, RelativeLayout resultContainer,
      ImageView clearImage, Toolbar toolbar) {
    // Zero observable local fields are registered, so the base class tracks no observable objects
    // for this layout.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.searchInput = searchInput;
    this.resultContainer = resultContainer;
    this.clearImage = clearImage;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable CryptoSearchActivity activity);

  @Bindable
  public CryptoSearchActivity mActivity;

  @NonNull
  public static CryptoSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CryptoSearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_instant_fraud_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CryptoSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, giving a root view that is not yet attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one, and casts the
   * result to this type.
   */
  public static CryptoSearchBinding bind(@NonNull View view) {
    return (CryptoSearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_instant_fraud_search);
  }

  @Nullable
  public CryptoSearchActivity getActivity() {
    return mActivity;
  }
}
