package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity;
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel;

/**
 * Binds two click targets to the activity and two texts to the view model's header messages.
 */
public final class ActivitySelectFraudDeleteBindingImpl extends SelectFraudDeleteBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.img_delete_req, 6);
    // Indices 5 to 7 are reached by id only. 0 is the root and 1 to 4 carry binding expressions.
    sViewsWithIds.put(R.id.img_my_article_delete, 7);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView3;
  @NonNull
  public final android.widget.RelativeLayout mboundView4;
  /**
   * These listener objects are cached across rebinds, and only their target activity is swapped.
   */
  public MyArticleClickListenerImpl mActivityMyArticleDeleteOnClickAndroidViewViewOnClickListener;
  public DeleteRequestClickListenerImpl mActivityDeleteReqOnClickAndroidViewViewOnClickListener;

  public ActivitySelectFraudDeleteBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivitySelectFraudDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[5], (TextView) bindings[2],
        (TextView) bindings[1]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.titleText.setTag(null);
    this.confirmText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bits are 0x1 activity, 0x2 view model and 0x4 full rebind. 0x4 lies in both masks 0x5
        // and 0x6, so a full rebind refreshes both listeners and texts.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setActivity((SelectFraudDeleteActivity) variable);
    }
    else if (20 == variableId) {
      setViewModel((SelectFraudDeleteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable SelectFraudDeleteActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SelectFraudDeleteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValueOfViewModelHeaderButtonMessageGetValue = null;
    android.view.View.OnClickListener activityMyArticleDeleteOnClickAndroidViewViewOnClickListener = null;
    java.lang.String stringValueOfViewModelHeaderMessageGetValue = null;
    kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel viewModel = mViewModel;
    android.view.View.OnClickListener activityDeleteReqOnClickAndroidViewViewOnClickListener = null;
    kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity activity = mActivity;

    // Runs on an activity change or a full rebind. A null activity leaves both listeners null,
    // which clears the click handlers below.
    if ((dirtyFlags & 0x5L) != 0) {
      if (activity != null) {
        // read activity::myArticleDeleteOnClick
        if (mActivityMyArticleDeleteOnClickAndroidViewViewOnClickListener == null) {
          mActivityMyArticleDeleteOnClickAndroidViewViewOnClickListener = new MyArticleClickListenerImpl();
        }
        // Retargeting the existing listener keeps one object per target rather than allocating on
        // every rebind.
        mActivityMyArticleDeleteOnClickAndroidViewViewOnClickListener.value = activity;
        activityMyArticleDeleteOnClickAndroidViewViewOnClickListener = mActivityMyArticleDeleteOnClickAndroidViewViewOnClickListener;
        // read activity::deleteReqOnClick
        if (mActivityDeleteReqOnClickAndroidViewViewOnClickListener == null) {
          mActivityDeleteReqOnClickAndroidViewViewOnClickListener = new DeleteRequestClickListenerImpl();
        }
        mActivityDeleteReqOnClickAndroidViewViewOnClickListener.value = activity;
        activityDeleteReqOnClickAndroidViewViewOnClickListener = mActivityDeleteReqOnClickAndroidViewViewOnClickListener;
      }
    }
    // Runs only on a view model change or a full rebind. A null view model leaves both strings
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        // read String.valueOf(viewModel.getHeaderBottomMessage().getValue())
        stringValueOfViewModelHeaderMessageGetValue = String.valueOf(viewModel.getHeaderBottomMessage().getValue());
        // read String.valueOf(viewModel.getHeaderTopMessage().getValue())
        stringValueOfViewModelHeaderButtonMessageGetValue = String.valueOf(viewModel.getHeaderTopMessage().getValue());
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // mboundView3 goes to deleteReqOnClick and mboundView4 to myArticleDeleteOnClick.
      this.mboundView3.setOnClickListener(activityDeleteReqOnClickAndroidViewViewOnClickListener);
      this.mboundView4.setOnClickListener(activityMyArticleDeleteOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // titleText shows headerBottomMessage and txtConfirm shows headerTopMessage.
      TextViewBindingAdapter.setText(this.titleText, stringValueOfViewModelHeaderMessageGetValue);
      TextViewBindingAdapter.setText(this.confirmText, stringValueOfViewModelHeaderButtonMessageGetValue);
    }
  }
  public static final class MyArticleClickListenerImpl implements android.view.View.OnClickListener{
    public kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity value;
    @Override
    public void onClick(android.view.View arg0) {
      // value is assigned before the listener is attached, so it is non-null whenever the listener
      // is registered.
      this.value.myArticleDeleteOnClick(arg0); 
    }
  }
  public static final class DeleteRequestClickListenerImpl implements android.view.View.OnClickListener{
    public kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.deleteReqOnClick(arg0); 
    }
  }
  // 0x1L: activity changed, 0x2L: viewModel changed, 0x4L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
