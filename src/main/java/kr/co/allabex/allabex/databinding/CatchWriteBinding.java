/*
 * Binds the activity_catch_write2 screen: a toolbar, an edit text with a count label, a submit
 * text, a RecyclerView and a frame container, plus the CatchWrite2Activity that the layout can
 * call into. Callers inflate or bind it, then call setActivity and setViewModel. setViewModel
 * takes an ArticleWriteViewModel, but this class declares no field or getter for it; only the
 * activity has a stored field, mActivity, with a matching getActivity.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite2Activity;
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel;

public abstract class CatchWriteBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set in the static block, so it is not a compile-time constant and is read at run time.
   */
  public static final int ZERO;

  @Bindable
  public CatchWrite2Activity mActivity;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitView;

  static {
    ZERO = 0;
  }

  public CatchWriteBinding(Object _bindingComponent, View _root,
      TextView textCount, EditText editText, FrameLayout frameContainer, RecyclerView recyclerView,
      Toolbar toolbar, TextView submitView) {
    // The 0 is the count of observable fields this binding tracks itself, so none are registered
    // here.
    super(_bindingComponent, _root, 0);
    this.textCount = textCount;
    this.editText = editText;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.submitView = submitView;
  }

  /**
   * Storing the value into mActivity is up to the implementing subclass, and getActivity returns
   * null until that happens.
   */
  public abstract void setActivity(@Nullable CatchWrite2Activity activity);

  public abstract void setViewModel(@Nullable ArticleWriteViewModel viewModel);

  @NonNull
  public static CatchWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatchWriteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_catch_write2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatchWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null root and false, so the screen's root view is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static CatchWriteBinding bind(@NonNull View view) {
    // The result is cast to this type, so view must be the root of an activity_catch_write2
    // layout.
    return (CatchWriteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_catch_write2);
  }

  @Nullable
  public CatchWrite2Activity getActivity() {
    return mActivity;
  }
}
