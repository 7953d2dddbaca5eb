package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.profile.EmailChangeActivity;
import kr.co.allabex.allabex.ui.my.profile.EmailChangeViewModel;

/**
 * Binds the email change screen; only the complete text's click depends on the activity.
 */
public final class ActivityEmailChangeBindingImpl extends EmailChangeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Toolbar, field layout and edit text have no expressions and get id-only slots 2 to 4.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.textFieldEmail, 3);
    sViewsWithIds.put(R.id.edit_email, 4);
    sViewsWithIds.put(R.id.txt_email_check, 5);
  }

  public CompleteClickListener activityOnClickCompleteAndroidView;
  @NonNull
  public final TextView mboundView1;

  public ActivityEmailChangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: 0 is the coordinator root, 1 is the complete text, and 2 to 5 are the id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityEmailChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; with the activity bit 0x2 it forms the 0x6 mask.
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
      // A wrong type throws ClassCastException.
      setViewModel((EmailChangeViewModel) variable);
    }
    else if (19 == variableId) {
      setActivity((EmailChangeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(@Nullable EmailChangeActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void setViewModel() {}

  @Override
  public final void setViewModel(@Nullable EmailChangeViewModel viewModel) {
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
    EmailChangeActivity activity = this.mActivity;
    long activityDirtyFlags = dirtyFlags & 0x6L;
    CompleteClickListener activityOnClickCompleteAndroidView;
    // The listener instance persists across rebinds and only its activity is replaced; with no
    // activity the click handler is cleared.
    if (activityDirtyFlags != 0 && activity != null) {
        activityOnClickCompleteAndroidView = this.activityOnClickCompleteAndroidView;
        if (activityOnClickCompleteAndroidView == null) {
            activityOnClickCompleteAndroidView = new CompleteClickListener();
            this.activityOnClickCompleteAndroidView = activityOnClickCompleteAndroidView;
        }
        activityOnClickCompleteAndroidView.activity = activity;
    } else {
        activityOnClickCompleteAndroidView = null;
    }
    if (activityDirtyFlags != 0) {
            this.mboundView1.setOnClickListener(activityOnClickCompleteAndroidView);
    }
  }

  /**
   * Attached only when an activity is present, so onClick always has one to call.
   */
  public static final class CompleteClickListener implements View.OnClickListener {
    public EmailChangeActivity activity;

    @Override
    public final void onClick(View view) {
      activity.onClickComplete(view);
    }
  }

  // 0x2: activity, 0x4: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
