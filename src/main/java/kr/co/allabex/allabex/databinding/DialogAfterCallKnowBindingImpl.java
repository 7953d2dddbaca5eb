package kr.co.allabex.allabex.databinding;

import android.app.NotificationManager;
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

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.survey.AfterCallActivityKnow;

/**
 * Binding for the after-call survey. It binds no values and only wires click listeners to the
 * activity.
 */
public final class DialogAfterCallKnowBindingImpl extends DialogAfterCallKnowBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // dirty flags: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView1;
    @Nullable
    public final ClickCallback mCallback28;
    @Nullable
    public final ClickCallback mCallback29;
    @Nullable
    public final ClickCallback mCallback30;
    @Nullable
    public final ClickCallback mCallback31;
    @Nullable
    public final ClickCallback mCallback32;
    @Nullable
    public final ClickCallback mCallback33;
    @Nullable
    public final ClickCallback mCallback34;

    static {
        VIEW_IDS.put(R.id.after_call_know_close, 8);
        VIEW_IDS.put(R.id.photoCallingContact_after_2, 9);
        VIEW_IDS.put(R.id.txtName, 10);
        VIEW_IDS.put(R.id.txtNum, 11);
        VIEW_IDS.put(R.id.txtMain, 12);
    }

    public DialogAfterCallKnowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: 0–7 are found by tag and 8–12 by id, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private DialogAfterCallKnowBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[11]);
        // id-bound views that are not kept as fields
        LinearLayout closeLayout = (LinearLayout) bindings[8];
        ImageView contactPhoto = (ImageView) bindings[9];
        TextView mainText = (TextView) bindings[12];
        TextView nameText = (TextView) bindings[10];
        optionText1.setTag(null);
        optionText8.setTag(null);
        optionText9.setTag(null);
        optionText10.setTag(null);
        optionText11.setTag(null);
        optionText12.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // mboundView1 is the close target and is wired to source id 1.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Each source id fixes a rating, listed as view → id → rating: optionText1 → 7 → 0,
        // optionText8 → 2 → 1, optionText9 → 3 → 2, optionText10 → 4 → 3, optionText11 → 6 → 4,
        // optionText12 → 5 → 6. Changing an id here changes the rating submitted.
        this.mCallback28 = new ClickCallback(this, 6);
        this.mCallback29 = new ClickCallback(this, 7);
        this.mCallback30 = new ClickCallback(this, 4);
        this.mCallback31 = new ClickCallback(this, 5);
        this.mCallback32 = new ClickCallback(this, 2);
        this.mCallback33 = new ClickCallback(this, 3);
        this.mCallback34 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The activity is read at click time, and while it is null a click does nothing. Ratings
        // do not follow id order: id 5 submits 6 and id 6 submits 4.
        switch (sourceId) {
            case 1: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    // "notification" is the NOTIFICATION_SERVICE name. All of the app's
                    // notifications are cancelled, then the screen closes with no transition
                    // animation.
                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancelAll();
                    }
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
                break;
            }
            case 2: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(1);
                }
                break;
            }
            case 3: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(2);
                }
                break;
            }
            case 4: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(3);
                }
                break;
            }
            case 5: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(6);
                }
                break;
            }
            case 6: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(4);
                }
                break;
            }
            case 7: {
                AfterCallActivityKnow activity = mActivity;
                if (activity != null) {
                    activity.submitRating(0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setActivity(@Nullable AfterCallActivityKnow activity) {
        this.mActivity = activity;
        // 0x1 is never tested in executeBindings, so this only schedules a pass. Clicks read the
        // new activity directly.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only when 0x2 is set. The constructor's invalidateAll guarantees
        // one such pass.
        if ((dirtyFlags & 0x2L) != 0L) {
            optionText1.setOnClickListener(mCallback29);
            optionText8.setOnClickListener(mCallback32);
            optionText9.setOnClickListener(mCallback33);
            optionText10.setOnClickListener(mCallback30);
            optionText11.setOnClickListener(mCallback28);
            optionText12.setOnClickListener(mCallback31);
            mboundView1.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields, so every change is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (19 == variableId) {
            setActivity((AfterCallActivityKnow) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
