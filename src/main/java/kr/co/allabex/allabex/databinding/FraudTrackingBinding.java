/*
 * Binds a fraud tracking panel to a SearchResultFraudActivity and a SearchResultViewModel: each
 * setter records a dirty bit and requests a rebind, and executeBindings later reads and clears the
 * bits and updates only the views those bits affect. From the view model it takes four section
 * visibilities, an empty-state message for an included layout and the chaser-list size as text;
 * from the activity it builds a click listener that shows a tooltip. The included empty-state
 * binding follows this one's invalidation, lifecycle owner, pending state and binding passes.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ChaserInfo;
import kr.co.allabex.allabex.api.model.ChaserList;
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

public final class FraudTrackingBinding extends LFraudInfoTrackingBinding {

    /**
     * Ten views are mapped; slot 4 hosts the layout_empty_fraud_log include, whose binding lands
     * in slot 6.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray viewIdMap;
    public FraudTooltipClickListener clickListener;
    /**
     * Bits: 0x1 include changed, 0x2 activity, 0x4 view model, 0x8 full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(4, new String[]{"layout_empty_fraud_log"}, new int[]{6}, new int[]{R.layout.layout_empty_fraud_log});
        // Views with these ids take slots 7 to 9 of the mapped array, after the tagged views in
        // slots 0 to 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txt_title, 7);
        viewIdMap.put(R.id.layout_list, 8);
        viewIdMap.put(R.id.img_sample, 9);
    }

    public FraudTrackingBinding(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // mapBindings walks the view tree once and returns each found view or included binding at
        // its slot, which the private constructor casts into fields.
        this(view, component, ViewDataBinding.mapBindings(component, view, 10, FraudTrackingBinding.includedLayouts, FraudTrackingBinding.viewIdMap));
    }

    private FraudTrackingBinding(View view, DataBindingComponent component, Object[] array) {
        super(component, view, (LinearLayout) array[2], (LayoutEmptyFraudLogBinding) array[6], (LinearLayout) array[4], (LinearLayout) array[5], (LinearLayout) array[8], (RelativeLayout) array[1], (TextView) array[3]);
        final ImageView sampleImage = (ImageView) array[9];
        final TextView titleText = (TextView) array[7];
        // Clears the binding tags on views now held by fields; the root is tagged separately by
        // setRootTag.
        container.setTag((Object) null);
        // Registers the include as owned by this binding.
        this.setContainedBinding((ViewDataBinding) includedBar);
        layoutFirst.setTag((Object) null);
        layoutSecond.setTag((Object) null);
        relativeLayout.setTag((Object) null);
        ((LinearLayout) array[0]).setTag((Object) null);
        textView.setTag((Object) null);
        this.setRootTag(view);
        // Sets the full-invalidation bit so the first pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void setActivity(@Nullable final SearchResultFraudActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            // Only the activity bit is set, so the next pass redoes the click listener but leaves
            // view-model views alone.
            dirtyFlags |= 0x2L;
        }
        // Id 19 matches the id setVariable maps to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final SearchResultViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchResultFraudActivity activity = this.mActivity;
        final SearchResultViewModel viewModel = this.mViewModel;
        // 0xA keeps the activity and full-invalidation bits; after setActivity alone the flags are
        // 0x2, so n is 2.
        final long n = dirtyFlags & 0xAL;
        String s = null;
        FraudTooltipClickListener clickListener;
        // One listener instance is reused and only its activity swapped; a null activity makes the
        // listener null, which clears the click below.
        if (n != 0L && activity != null) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new FraudTooltipClickListener();
                this.clickListener = clickListener;
            }
            clickListener.activity = activity;
        } else {
            clickListener = null;
        }
        // 0xC keeps the view-model and full-invalidation bits; setViewModel alone gives 0x4, so n2
        // is 4 and n is 0, updating views but not the listener.
        final long n2 = dirtyFlags & 0xCL;
        String s2;
        int layoutVisibility;
        int layoutVisibility3;
        int layoutVisibility2;
        int layoutVisibility4;
        if (n2 != 0L && viewModel != null) {
            s = viewModel.getEmptyMessage(R.id.layout_fraud_tracking_empty);
            final kr.co.allabex.allabex.api.model.SearchContent value = viewModel.getResultData().getValue();
            ChaserInfo chaserInfo;
            List<?> chaserList;
            // A missing result, chaser info or chaser list yields "0"; a list of three chasers
            // yields "3".
            if (value == null || (chaserInfo = value.getChaserInfo()) == null || (chaserList = chaserInfo.getChaserList()) == null
                    || (s2 = Integer.valueOf(chaserList.size()).toString()) == null) {
                s2 = "0";
            }
            layoutVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_tracking_main);
            layoutVisibility3 = viewModel.getLayoutVisibility(R.id.layout_fraud_tracking_case_num);
            layoutVisibility2 = viewModel.getLayoutVisibility(R.id.layout_fraud_tracking_empty);
            layoutVisibility4 = viewModel.getLayoutVisibility(R.id.layout_fraud_tracking_sample);
        } else {
            // With no view model every section gets 0, which is View.VISIBLE, and both texts
            // become null.
            layoutVisibility = 0;
            layoutVisibility2 = 0;
            layoutVisibility3 = 0;
            layoutVisibility4 = 0;
            s2 = null;
        }
        if (n2 != 0L) {
            container.setVisibility(layoutVisibility3);
            // The include's visibility and message both come from the empty-section id.
            includedBar.getRoot().setVisibility(layoutVisibility2);
            includedBar.setText(s);
            layoutFirst.setVisibility(layoutVisibility);
            layoutSecond.setVisibility(layoutVisibility4);
            TextViewBindingAdapter.setText(textView, s2);
        }
        if (n != 0L) {
            this.relativeLayout.setOnClickListener((View.OnClickListener)clickListener);
        }
        // Runs on every pass, including one caused only by the include's 0x1 bit, so the include
        // applies its own pending changes.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the include still has work.
        return this.includedBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, leaving only 0x8, which both masks in executeBindings
            // contain.
            this.dirtyFlags = 8L;
        }
        this.includedBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            // Local field 0, the include, is the only observed field.
            return false;
        }
        final LayoutEmptyFraudLogBinding includedBinding = (LayoutEmptyFraudLogBinding) o;
        // Property id 0 marks a change of the whole object; other ids are ignored.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include's bindings then follow the same lifecycle.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (19 == n) {
            this.setActivity((SearchResultFraudActivity) o);
        } else if (20 == n) {
            this.setViewModel((SearchResultViewModel) o);
        } else {
            // Returning false tells the caller this id is not a variable of this layout.
            b = false;
        }
        return b;
    }

    public static final class FraudTooltipClickListener implements View.OnClickListener {
        /**
         * executeBindings attaches this listener only after giving it a non-null activity.
         */
        public SearchResultFraudActivity activity;

        @Override
        public void onClick(final View view) {
            this.activity.showRealtimeTrackingTooltip(view);
        }
    }
}
