/*
 * Gives the image pager layout a typed handle. The static inflate and bind methods call the data
 * binding runtime with the activity_image_pager_detail layout, and the concrete subclass it builds
 * hands the found views to the constructor. The views are final and set once, while the view model
 * in mVm can be read and replaced at any time through getVm and setVm.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.community.detail.image.MeasuredViewPager;

/**
 * Base binding for the image pager screen: the pager, a page counter text and a toolbar. It
 * declares no bindable variables.
 */
public abstract class ActivityImagePagerDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MeasuredViewPager imagePager;

  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final Toolbar toolbar;

  static {
    // Set once in the static initializer. The constructor passes a literal 0 rather than this
    // constant.
    DEFAULT_VALUE = 0;
  }

  public ActivityImagePagerDetailBinding(Object _bindingComponent, View _root, MeasuredViewPager imagePager,
      TextView pageCounter, Toolbar toolbar) {
    // The 0 is the count of observed local fields, so no field change listeners are set up for
    // this layout.
    super(_bindingComponent, _root, 0);
    this.imagePager = imagePager;
    this.pageCounter = pageCounter;
    this.toolbar = toolbar;
  }

  /**
   * Both hooks are abstract here and supplied by the concrete binding.
   */
  public abstract void bindPager();

  public abstract void bindToolbar();

  @androidx.databinding.Bindable
  protected kr.co.allabex.allabex.ui.community.detail.image.ImagePagerViewModel mVm;

  @Nullable
  public kr.co.allabex.allabex.ui.community.detail.image.ImagePagerViewModel getVm() {
    return mVm;
  }

  /**
   * Only assigns mVm. It neither sets dirty flags nor requests a rebind.
   */
  public void setVm(@Nullable kr.co.allabex.allabex.ui.community.detail.image.ImagePagerViewModel vm) {
    mVm = vm;
  }

  @NonNull
  public static ActivityImagePagerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityImagePagerDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_image_pager_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePagerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null root with attachToRoot false inflates the view without a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityImagePagerDetailBinding bind(@NonNull View view) {
    // Uses the default component and resolves the binding by the activity_image_pager_detail
    // layout id.
    return (ActivityImagePagerDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_image_pager_detail);
  }
}
