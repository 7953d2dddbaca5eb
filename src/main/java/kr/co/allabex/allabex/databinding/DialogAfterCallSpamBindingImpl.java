package kr.co.allabex.allabex.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.allabex.allabex.R;

/**
 * Binds the after-call spam layout. Seven clickable views each get a ClickCallback with a source
 * id, and every click comes back through _internalCallbackOnClick to the bound
 * AfterCallActivitySpam.
 */
public final class DialogAfterCallSpamBindingImpl extends DialogAfterCallSpamBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go in slots 8 to 11. Slots 0 to 7 are
        // the tagged views, so the size 12 passed to mapBindings must stay above the highest slot,
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.after_call_spam_close, 8);
        sViewsWithIds.put(R.id.callName_after3_spam, 9);
        sViewsWithIds.put(R.id.cNumber_after3_spam, 10);
        sViewsWithIds.put(R.id.txt_feed_3_confirm, 11);
    }
    /**
     * Starts with every bit set. Bit 0x1 marks a new view model and bit 0x2 a full rebind;
     * invalidateAll in the constructor narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback7;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback4;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback3;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback1;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback2;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback5;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback6;

    public DialogAfterCallSpamBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogAfterCallSpamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings located these views by their layout tags. The tags are cleared once each
        // view is held in a field.
        this.optionText0.setTag(null);
        this.optionText1.setTag(null);
        this.optionText2.setTag(null);
        this.optionText3.setTag(null);
        this.optionText4.setTag(null);
        this.optionText6.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 6);
        mCallback4 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 4);
        mCallback3 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 3);
        mCallback1 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        mCallback2 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 2);
        mCallback5 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 5);
        mCallback6 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 7);
        // Sets bit 0x2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1. That loses nothing, because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 still counts as pending, even though executeBindings does nothing for it
            // beyond clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the view model. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (19 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam ViewModel) {
        // No bound value reads the view model. Click handlers read mViewModel at click time, so a
        // new view model takes effect without reattaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter running during the binding pass
            // then sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation because none of them depends on the
        // view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.optionText0.setOnClickListener(mCallback6);
            this.optionText1.setOnClickListener(mCallback2);
            this.optionText2.setOnClickListener(mCallback3);
            this.optionText3.setOnClickListener(mCallback4);
            this.optionText4.setOnClickListener(mCallback7);
            this.optionText6.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // Until a view model is set, or after it is set to null, every click is a no-op.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(4);
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(3);
                }
                break;
            }
            case 3: {
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(2);
                }
                break;
            }
            // The close action cancels all of the app's shown notifications, requests no
            // transition animation (0, 0) and then finishes the activity.
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.getSystemService(java.lang.String)
                    java.lang.Object activityGetSystemServiceAndroidContentContextNOTIFICATION_SERVICE = null;

                    activityGetSystemServiceAndroidContentContextNOTIFICATION_SERVICE = activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (activityGetSystemServiceAndroidContentContextNOTIFICATION_SERVICE != null) {
                        ((android.app.NotificationManager)activityGetSystemServiceAndroidContentContextNOTIFICATION_SERVICE).cancelAll();
                    }
                    // activity.overridePendingTransition(int, int)
                    activity.overridePendingTransition(0, 0);
                    // activity.finish()
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(1);
                }
                break;
            }
            // Source id 5 comes from optionText6 and submits 6. No view in this layout submits 5.
            case 5: {
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(6);
                }
                break;
            }
            // Source id 7 comes from optionText0 through mCallback6 and submits rating 0.
            case 7: {
                // activity
                kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam activity = mViewModel;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRating(0);
                }
                break;
            }
        }
    }
}
