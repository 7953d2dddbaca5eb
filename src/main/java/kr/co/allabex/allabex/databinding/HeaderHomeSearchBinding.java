package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;

/**
 * Abstract binding of header_home_search, the search screen's header: the blue background, the
 * search input block, the instant-search button, the title, three statistics texts and the banner
 * pager. It binds no variables.
 */
public abstract class HeaderHomeSearchBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final LinearLayout backgroundBlue;

  @NonNull
  public final TextView mainCheat1;

  @NonNull
  public final TextView mainCheat2;

  @NonNull
  public final TextView mainCheat3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LoopingViewPager bannerPager;

  protected HeaderHomeSearchBinding(Object _bindingComponent, View _root, RelativeLayout searchButton,
      SearchBarBinding searchLayout, LinearLayout backgroundBlue, TextView mainCheat1,
      TextView mainCheat2, TextView mainCheat3, TextView txtTitle, LoopingViewPager bannerPager) {
    super(_bindingComponent, _root, 0);
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.backgroundBlue = backgroundBlue;
    this.mainCheat1 = mainCheat1;
    this.mainCheat2 = mainCheat2;
    this.mainCheat3 = mainCheat3;
    this.txtTitle = txtTitle;
    this.bannerPager = bannerPager;
  }
}
