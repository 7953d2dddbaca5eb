/*
 * Wires the eight switches of the service-settings screen to the bound activity's switchOnClick.
 * The constructor maps the layout's views into an 11-slot array, clears their binding tags and
 * marks everything dirty. setActivity sets the activity bit and schedules a rebind.
 * executeBindings reads and clears the dirty flags under the lock, then gives the switches one
 * shared click handler, or null when no activity is bound. The handler object is kept across
 * rebinds, and only its target is swapped.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import android.widget.TextView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity;
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsViewModel;

public final class ActivityServiceSettingsBinding extends ServiceSettingsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public ServiceSettingsClickHandler mClickHandler;

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it. Bit 0x1 means
   * the activity changed, and 0x4 means everything must be rebound.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.txt_spam_search, 10);
  }

  public ActivityServiceSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityServiceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SwitchCompat) bindings[6], (SwitchCompat) bindings[1],
        (SwitchCompat) bindings[7], (SwitchCompat) bindings[2], (SwitchCompat) bindings[5],
        (SwitchCompat) bindings[8], (SwitchCompat) bindings[3], (SwitchCompat) bindings[4],
        (Toolbar) bindings[9], (TextView) bindings[10]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.switchAlarm.setTag(null);
    this.switchBackground.setTag(null);
    this.switchContacts.setTag(null);
    this.switchLocation.setTag(null);
    this.switchMarketing.setTag(null);
    this.switchPush.setTag(null);
    this.switchSound.setTag(null);
    this.switchVibrate.setTag(null);
    // With the binding tags cleared, tagging the root lets the base class find this binding from
    // the root view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Returns false for any id other than the two listed, so the caller can tell the variable
    // belongs elsewhere.
    if (19 == variableId) {
      setActivity((ServiceSettingsActivity) variable);
    }
    else if (20 == variableId) {
      ServiceSettingsViewModel viewModel = (ServiceSettingsViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(@Nullable ServiceSettingsActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void setViewModel() {}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ServiceSettingsActivity activity = mActivity;
    // 0x5 covers the activity bit and the invalidate-all bit. Example: after only setActivity,
    // dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the listeners are reset; with neither bit
    // set, the switches are left untouched.
    long activityFlags = dirtyFlags & 0x5L;
    ServiceSettingsClickHandler clickHandler;

    // the shared click handler is reused and only handed out while an activity is bound
    if (activityFlags != 0 && activity != null) {
        clickHandler = this.mClickHandler;
        if (clickHandler == null) {
            clickHandler = new ServiceSettingsClickHandler();
            this.mClickHandler = clickHandler;
        }
        clickHandler.value = activity;
    }
    else {
        // When the activity is null, the listeners below are set to null, so tapping a switch no
        // longer calls into any activity.
        clickHandler = null;
    }
    if (activityFlags != 0) {
        this.switchPush.setOnClickListener(clickHandler);
        this.switchSound.setOnClickListener(clickHandler);
        this.switchVibrate.setOnClickListener(clickHandler);
        this.switchLocation.setOnClickListener(clickHandler);
        this.switchContacts.setOnClickListener(clickHandler);
        this.switchAlarm.setOnClickListener(clickHandler);
        this.switchMarketing.setOnClickListener(clickHandler);
        this.switchBackground.setOnClickListener(clickHandler);
    }
  }

  public static final class ServiceSettingsClickHandler implements View.OnClickListener {
      public ServiceSettingsActivity value;

      @Override
      public final void onClick(View arg0) {
          // value is set just before the handler is installed, and the handler is only installed
          // when an activity is present.
          value.switchOnClick(arg0);
      }
  }
}
