/*
 * Concrete binding for the fraud-registration spinner screen. The constructor maps the root and
 * four id-tagged views into a five-slot array and passes the four views to the base class. A
 * single dirty bit queues one bind pass, which only clears that bit. setVariable sends ids 19 and
 * 20 to the activity and view-model setters.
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
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity;
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel;

/**
 * Binding of activity_fraud_reg_spinner: every view is found by its id; the layout binds no expressions, so the
 * setters only keep the variables.
 */
public final class ActivityFraudRegSpinnerBindingImpl extends FraudRegSpinnerBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_input, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  /**
   * With -1 every bit is set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityFraudRegSpinnerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots cover indices 0 to 4: the root is at 0 and the id-mapped views are at 1 to 4. The
    // size must stay above the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityFraudRegSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextInputEditText) bindings[1]
        , (LinearLayout) bindings[2]
        , (NestedScrollView) bindings[3]
        , (RecyclerView) bindings[4]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // This queues the first bind, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the same lock that executeBindings and invalidateAll use when they
      // write it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type throws ClassCastException before anything is stored. Any id other
    // than 19 or 20 returns false.
    if (19 == variableId) {
      setActivity((FraudRegSpinnerActivity) variable);
      return true;
    }
    if (20 == variableId) {
      setViewModel((FraudRegSpinnerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable FraudRegSpinnerActivity activity) {
    // Neither setter marks the binding dirty or requests a rebind, so setting a variable causes no
    // bind pass.
    this.activity = activity;
  }

  @Override
  public void setViewModel(@Nullable FraudRegSpinnerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Because no views depend on the variables, clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
