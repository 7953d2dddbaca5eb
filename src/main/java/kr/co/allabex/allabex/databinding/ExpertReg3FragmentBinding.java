package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.expert.ExpertReg3Fragment;
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel;

/**
 * Binding for the third expert registration step. Fragment and view model are bindable, and the 0
 * passed to super means no observable fields.
 */
public abstract class ExpertReg3FragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public ExpertReg3Fragment mFragment;

  @Bindable
  public ExpertRegViewModel mViewModel;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ExpertReg3FragmentBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable ExpertReg3Fragment fragment);

  public abstract void setViewModel(@Nullable ExpertRegViewModel viewModel);
}
