package kr.co.allabex.allabex.databinding;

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
public abstract class ImagePagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MeasuredViewPager imagePager;

  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImagePagerBinding(Object _bindingComponent, View _root, MeasuredViewPager imagePager,
      TextView pageCounter, Toolbar toolbar) {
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
}
