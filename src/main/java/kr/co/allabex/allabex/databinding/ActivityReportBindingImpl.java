/*
 * Maps five views into binding slots: the root is slot 0, the three id views from sViewsWithIds
 * are slots 1 to 3, and the submit button is slot 4. The constructor attaches the only click
 * handler. setActivity just stores the activity, so executeBindings has no view updates and only
 * clears the dirty flags.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import kr.co.allabex.allabex.ui.report.ReportActivity;

/**
 * Binding of activity_report: the views are found by id, and the submit button (binding_4) is bound to
 * the activity's btnReportOnClick; the setters only keep the variables.
 */
public final class ActivityReportBindingImpl extends ReportBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_text, 1);
    sViewsWithIds.put(R.id.content_edit, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  private long mDirtyFlags = -1L;

  public ActivityReportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 5 is the slot count for slots 0 to 4; the button at slot 4 is found by its binding_4 tag,
    // not by an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (Toolbar) bindings[3]
    );
    ((View) bindings[0]).setTag(null);
    // The submit button (tag binding_4) calls the activity's btnReportOnClick.
    ((View) bindings[4]).setTag(null);
    ((View) bindings[4]).setOnClickListener(v -> {
      // The field is read at click time, so an activity set after construction takes effect with
      // no rebind, and a null activity makes the tap do nothing.
      ReportActivity reportActivity = activity;
      if (reportActivity != null) {
        reportActivity.btnReportOnClick(v);
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because no view depends on a variable; it only marks that a pass is
      // pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 19 is the activity variable id, the same id the profile binding uses for setActivity; any
    // other id returns false.
    if (19 == variableId) {
      setActivity((ReportActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable ReportActivity activity) {
    // No dirty bit or rebind is needed because the click lambda reads this field directly.
    this.activity = activity;
  }

  @Override
  public void refresh() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Once this runs, hasPendingBindings returns false until invalidateAll sets the bit again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
