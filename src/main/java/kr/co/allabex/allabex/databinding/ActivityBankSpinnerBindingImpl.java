package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.spinner.BankSpinnerActivity;
import kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel;

/**
 * Binds the bank picker screen; only the close icon's click depends on the activity.
 */
public final class ActivityBankSpinnerBindingImpl extends ActivityBankSpinnerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler view has no binding expression, so it only gets id slot 2.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public CloseClickListener activityBtnCloseOnClickAndroidView;
  @NonNull
  public final ImageView mboundView1;

  public ActivityBankSpinnerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 is the scroll view root, 1 is the close icon with no id, and 2 is the
    // recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityBankSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[2]
            );
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; together with the activity bit 0x2 it forms the 0x6 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((BankSpinnerViewModel) variable);
    }
    else if (19 == variableId) {
      setActivity((BankSpinnerActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(@Nullable BankSpinnerActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable BankSpinnerViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BankSpinnerActivity activity = this.mActivity;
    long activityDirtyFlags = dirtyFlags & 0x6L;
    CloseClickListener activityBtnCloseOnClickAndroidView;
    // One listener is reused and only its activity is swapped; a null activity sets a null
    // listener, which removes the click.
    if (activityDirtyFlags != 0 && activity != null) {
        activityBtnCloseOnClickAndroidView = this.activityBtnCloseOnClickAndroidView;
        if (activityBtnCloseOnClickAndroidView == null) {
            activityBtnCloseOnClickAndroidView = new CloseClickListener();
            this.activityBtnCloseOnClickAndroidView = activityBtnCloseOnClickAndroidView;
        }
        activityBtnCloseOnClickAndroidView.activity = activity;
    } else {
        activityBtnCloseOnClickAndroidView = null;
    }
    if (activityDirtyFlags != 0) {
            this.mboundView1.setOnClickListener(activityBtnCloseOnClickAndroidView);
    }
  }

  /**
   * Attached only while an activity is set, so activity is non-null when onClick runs.
   */
  public static final class CloseClickListener implements View.OnClickListener {
    public BankSpinnerActivity activity;

    @Override
    public final void onClick(View view) {
      activity.btnCloseOnClick(view);
    }
  }

  // 0x2: activity, 0x4: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
