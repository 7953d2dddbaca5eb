package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * Wraps a RelativeLayout root and its single BigImageView. getRoot returns that root.
 */
public final class BigImageBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  // fields
  @NonNull
  public final BigImageView bigImageView;

  public BigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull BigImageView bigImageView) {
    this.rootView = rootView;

    this.bigImageView = bigImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
