/*
 * Binds the activity_end_banner layout: an image view and its enclosing layout are fixed at
 * construction, and an EndBannerActivity can be attached as a layout variable through setActivity.
 * Instances come from the static inflate overloads or from bind on an already inflated view, and
 * both paths use the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.main.EndBannerActivity;

public abstract class EndBannerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RelativeLayout bannerLayout;

    @Bindable
    public EndBannerActivity activity;

    public EndBannerBinding(Object _bindingComponent, View _root
        , ImageView bannerImage
        , RelativeLayout bannerLayout
        ) {
        // The trailing 0 is the number of observable local fields the binding tracks; this layout
        // watches none.
        super(_bindingComponent, _root, 0);
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
    }

    public abstract void setActivity(@Nullable EndBannerActivity activity);

  @NonNull
  public static EndBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The library resolves the concrete subclass for this layout; attachToRoot decides whether the
    // new view is added to root or only takes root's layout parameters.
    return ViewDataBinding.<EndBannerBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_end_banner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view that was inflated from activity_end_banner.
   */
  public static EndBannerBinding bind(@NonNull View view) {
    return (EndBannerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_end_banner);
  }
}
