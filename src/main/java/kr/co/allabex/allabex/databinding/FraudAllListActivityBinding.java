/*
 * Concrete data binding for the activity_fraud_all_list layout. It maps the layout's views into
 * one array, wires six tab TextViews to numbered ClickCallbacks and wires the bottom menu to a
 * cached listener that calls the activity. It also pushes a string resource id into the included
 * loading layout. Setting the view model or the activity marks a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under a lock and updates only the views whose
 * inputs changed. The included progressBar binding is invalidated, checked and executed together
 * with this one.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity;
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel;

public final class FraudAllListActivityBinding extends FraudAllListActivityBindingBase implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all. Indexes 0 to 8 are tagged views, 9 holds the included
        // layout_loading_list binding placed inside slot 7, and 10 to 14 are views found by id
        // alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
            sIncludes.setIncludes(7, 
            new String[] {"layout_loading_list"},
            new int[] {9},
            new int[] {R.layout.layout_loading_list});
        // Maps each id-only view to its array slot. For example, R.id.recyclerview lands in
        // bindings[14], which the constructor passes as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.layout_filter, 12);
        sViewsWithIds.put(R.id.layout_notice_attach, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
    }

    /**
     * Kept across rebinds so the bottom menu keeps one listener object and only its target
     * activity is swapped.
     */
    public FraudAllListClickListener mFraudRegClickListener;
    // dirty flag bits: 1 = included layout, 2 = view model, 4 = activity, 8 = static listeners
    public long mDirtyFlags = -1L;
    /**
     * The number given to each callback is the sourceId that _internalCallbackOnClick receives.
     * mCallback1 is attached to tvTabReport and mCallback6 to tvTabSpamNumber.
     */
    @Nullable
    public final ClickCallback mCallback6;
    @Nullable
    public final ClickCallback mCallback4;
    @Nullable
    public final ClickCallback mCallback2;
    @Nullable
    public final ClickCallback mCallback5;
    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback1;

    public FraudAllListActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root once and fills a 15-slot array from tags, includes and the id
        // map. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FraudAllListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[8]
            , (IntegerValueBinding) bindings[9]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Toolbar) bindings[10]
            );
        // The tags used to locate views during mapping are cleared once each view is held by a
        // field or cast.
        this.clBottomMenu.setTag(null);
        // progressBar is the included binding: it is invalidated, checked for pending work and
        // executed along with this one.
        setContainedBinding(this.progressBar);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[7]).setTag(null);
        this.tvTabReport.setTag(null);
        this.tvTabNomanners.setTag(null);
        this.tvTabItems.setTag(null);
        this.tvTabCoin.setTag(null);
        this.tvTabWeb.setTag(null);
        this.tvTabSpamNumber.setTag(null);
        // Stores this binding on the root view so a later bind call on that view finds it.
        setRootTag(root);
        mCallback6 = new ClickCallback(this, 6);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough here. Every mask tested in executeBindings (0xa, 0xc, 0x8)
                // contains 0x8, so a full invalidation reruns every block. The assignment also
                // replaces any bits already set.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated on its own.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 19 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (20 == variableId) {
            setViewModel((FraudAllListViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((FraudAllListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FraudAllListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute the value passed to
            // progressBar.setCount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setActivity(@Nullable FraudAllListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings retarget the bottom menu listener at the new
            // activity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, so no rebind is scheduled for
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(int fieldId) {
        // Field id 0 means the whole observed object changed. In that case bit 0x1 is set and true
        // is returned; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout observes LiveData with the same lifecycle.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModelCountAndroidStringInternetLoadingInt0 = 0;
        FraudAllListViewModel viewModel = mViewModel;
        FraudAllListActivity activity = mActivity;
        FraudAllListClickListener activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = null;

        // 0xa means view model (0x2) or full refresh (0x8). With a view model present, the
        // included layout gets R.string.internet_loading as its count; with none it gets 0.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    viewModelCountAndroidStringInternetLoadingInt0 = R.string.internet_loading;
                }
        }
        // 0xc means activity (0x4) or full refresh (0x8). With an activity, the cached listener is
        // created once and pointed at it. With none, the local stays null and the bottom menu's
        // click listener is cleared below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (activity != null) {
                    activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = mFraudRegClickListener;
                    if (activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity == null) {
                        activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = new FraudAllListClickListener();
                        mFraudRegClickListener = activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity;
                    }
                    activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity.value = activity;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.clBottomMenu.setOnClickListener(activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setCount(viewModelCountAndroidStringInternetLoadingInt0);
        }
        // Only a full refresh attaches the tab callbacks, since they are fixed objects created in
        // the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvTabReport.setOnClickListener(mCallback1);
            this.tvTabNomanners.setOnClickListener(mCallback2);
            this.tvTabItems.setOnClickListener(mCallback3);
            this.tvTabCoin.setOnClickListener(mCallback4);
            this.tvTabWeb.setOnClickListener(mCallback5);
            this.tvTabSpamNumber.setOnClickListener(mCallback6);
        }
        // Lets the included binding apply its own pending updates, including the count just set.
        executeBindingsOn(progressBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All six tabs share one path: the activity receives the source id 1 to 6 and the clicked
        // view. Nothing happens when no activity is bound.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                FraudAllListActivity activity = mActivity;
                if (activity != null) {
                    activity.onTabClicked(sourceId, callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Holds the activity in a mutable field so executeBindings can retarget it without a new
     * listener. onClick dereferences value, so it must be set before a click. executeBindings
     * attaches the listener only after assigning it.
     */
    public static final class FraudAllListClickListener implements View.OnClickListener{
        public FraudAllListActivity value;
        @Override
        public final void onClick(View arg0) {
            this.value.btnFraudRegOnClick(arg0);
        }
    }

  @NonNull
  public static FraudAllListActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and unattached, letting the library pick the binding registered for
    // activity_fraud_all_list.
    return ViewDataBinding.<FraudAllListActivityBinding>inflateInternal(inflater,
        R.layout.activity_fraud_all_list, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
