/*
 * Provides the abstract binding for the fragment_home_help layout. It holds a toolbar and a title
 * text view, which the constructor receives from a subclass. The static inflate and bind methods
 * create or attach the concrete binding through ViewDataBinding with the default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.main.HelpFragment;

/**
 * Base binding for the help fragment layout. The fragment field is bindable and is set through
 * setFragment in subclasses.
 */
public abstract class FragmentHomeHelpBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    @Bindable
    public HelpFragment fragment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentHomeHelpBinding(Object obj, View view, Toolbar toolbar, TextView titleView) {
        // Zero local field ids: this binding observes no fields itself.
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * It takes no argument, so no view model can be passed through it, and the subclass fills in
     * its body.
     */
    public abstract void setViewModel();

    public abstract void setFragment(@Nullable HelpFragment fragment);

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout id selects which binding inflateInternal returns, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentHomeHelpBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_home_help, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reuses an existing view of this layout instead of inflating a new one.
   */
  public static FragmentHomeHelpBinding bind(@NonNull View view) {
    return (FragmentHomeHelpBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_home_help);
  }
}
