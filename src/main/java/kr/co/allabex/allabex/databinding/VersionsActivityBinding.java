/*
 * Makes the version text view open the store page: a ClickCallback with id 1 routes clicks back
 * into _internalCallbackOnClick, which calls LinkRouter.openStorePage with the current
 * VersionsActivity when one is set. The listener is attached only when bit 2 is set. Because the
 * callback reads mActivity at click time, an activity set later is still used without reattaching.
 * invalidateAll in the constructor makes the first pass attach it.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.help.VersionsActivity;
import kr.co.allabex.allabex.utils.LinkRouter;

public final class VersionsActivityBinding extends VersionsBinding implements ClickCallback.ClickCallbackListener{
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views: index 0 is the root, 1 is the version text, 2 is the toolbar and 3 is
        // txt_version.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txt_version, 3);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickCallback clickCallback;

    public VersionsActivityBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 4, null, VersionsActivityBinding.sViewsWithIds));
    }

    private VersionsActivityBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        super(dataBindingComponent, view, (TextView) objects[1], (Toolbar) objects[2], (TextView) objects[3]);
        this.versionText.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        // This is created before invalidateAll, so the first executeBindings attaches a non-null
        // listener; the id 1 comes back as viewId, which the handler does not check.
        this.clickCallback = new ClickCallback(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // The activity is read at click time; if none is set, the click does nothing.
        VersionsActivity activity = this.mActivity;
        boolean hasActivity = false;
        if(activity != null){
            hasActivity = true;
        }

        if(hasActivity){
            LinkRouter.openStorePage(activity);
        }
    }

    @Override
    public final void setActivity(@Nullable VersionsActivity versionsActivity) {
        super.mActivity = versionsActivity;
        synchronized (this) {
            // For example, flags become 1, and 1 & 2 = 0, so the requested pass reattaches
            // nothing; the callback already reads the field directly.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((l & 2) != 0) {
            this.versionText.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed; bit 2 is the only bit executeBindings acts on.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean bl = false;
        // Only id 19 is accepted; every other id returns false.
        if (19 == variableId) {
            this.setActivity((VersionsActivity) object);
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }
}
