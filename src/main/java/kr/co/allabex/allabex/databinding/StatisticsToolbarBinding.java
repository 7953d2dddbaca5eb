/*
 * Binds two clickable RelativeLayouts on the statistics screen to a StatisticsActivity.
 * setActivity stores the activity, sets bit 0x1 and requests a rebind. executeBindings then points
 * two cached click listeners at that activity and installs one on each layout. The listeners are
 * created on first need and reused afterwards, so a rebind with another activity only swaps their
 * value field. The constructor maps four view slots, passes the toolbar to
 * ActivityStatisticsBinding and calls invalidateAll so the first pass runs.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public final class StatisticsToolbarBinding extends ActivityStatisticsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is listed by id, while slots 0 to 2 hold the tagged root and the two
    // clickable layouts.
    sViewsWithIds.put(kr.co.allabex.allabex.R.id.toolbar, 3);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView1;
  @NonNull
  public final android.widget.RelativeLayout mboundView2;
  /**
   * Listener caches, created lazily in executeBindings and then reused for later activities.
   */
  @Nullable
  public StatisticsSearchClickListener mActivityStatisticsSearchOnClickAndroidViewViewOnClickListener;
  @Nullable
  public StatisticsClickListener mActivityStatisticsOnClickAndroidViewViewOnClickListener;

  public StatisticsToolbarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 4 slots, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StatisticsToolbarBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[3]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone matches the 0x3 mask, so the first pass runs, and with no activity set yet it
      // installs null listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 is the same id setActivity passes to notifyPropertyChanged, and any other id returns
    // false.
    if (19 == variableId) {
      setActivity((kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // The activity is stored before the bit is set, so a pass that sees bit 0x1 reads the new
      // activity.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a setter running during this pass set a fresh bit
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity activity = this.mActivity;
    StatisticsSearchClickListener activityStatisticsSearchOnClickAndroidViewViewOnClickListener = null;
    StatisticsClickListener activityStatisticsOnClickAndroidViewViewOnClickListener = null;

    // 0x3 is the activity bit or the invalidateAll bit. For example, setActivity(null) leaves both
    // locals null, so the next block removes the click listeners from both layouts, while the
    // cached listeners still hold their last activity.
    if ((dirtyFlags & 0x3L) != 0) {
        if (activity != null) {
            // reuse the cached listeners, pointing them at the current activity
            activityStatisticsSearchOnClickAndroidViewViewOnClickListener = mActivityStatisticsSearchOnClickAndroidViewViewOnClickListener;
            if (activityStatisticsSearchOnClickAndroidViewViewOnClickListener == null) {
                activityStatisticsSearchOnClickAndroidViewViewOnClickListener = new StatisticsSearchClickListener();
                mActivityStatisticsSearchOnClickAndroidViewViewOnClickListener = activityStatisticsSearchOnClickAndroidViewViewOnClickListener;
            }
            // Because the same listener object stays installed on the view, changing value
            // redirects clicks to the new activity.
            activityStatisticsSearchOnClickAndroidViewViewOnClickListener.value = activity;
            activityStatisticsOnClickAndroidViewViewOnClickListener = mActivityStatisticsOnClickAndroidViewViewOnClickListener;
            if (activityStatisticsOnClickAndroidViewViewOnClickListener == null) {
                activityStatisticsOnClickAndroidViewViewOnClickListener = new StatisticsClickListener();
                mActivityStatisticsOnClickAndroidViewViewOnClickListener = activityStatisticsOnClickAndroidViewViewOnClickListener;
            }
            activityStatisticsOnClickAndroidViewViewOnClickListener.value = activity;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // mboundView1 gets the listener that calls statisticsOnClick, and mboundView2 gets the one
        // that calls statisticsSearchOnClick.
        this.mboundView1.setOnClickListener(activityStatisticsOnClickAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(activityStatisticsSearchOnClickAndroidViewViewOnClickListener);
    }
  }
  public static final class StatisticsSearchClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setting value to a non-null
            // activity, and it forwards the clicked view.
            this.value.statisticsSearchOnClick(arg0);
        }
    }
    public static final class StatisticsClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to statisticsOnClick on the activity last assigned by
            // executeBindings.
            this.value.statisticsOnClick(arg0);
        }
    }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
