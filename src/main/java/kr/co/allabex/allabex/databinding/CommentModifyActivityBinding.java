/*
 * Wires a comment-edit screen's two clickable views to a CommentModifyActivity: the title text
 * calls btnCompleteOnClick and the attached-image view calls btnImgAttachOnClick. setActivity
 * stores the activity, sets dirty bit 1 and requests a rebind. executeBindings clears the flags;
 * when bit 1 or the full-rebind bit 4 is set, it points reusable listener objects at the activity
 * and installs them, or removes both listeners if the activity is null. No fields are observed, so
 * only setActivity and invalidateAll cause work.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity;
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyViewModel;

public final class CommentModifyActivityBinding extends CommentModifyBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Nine views: index 0 is the root, 1 and 2 are the bound views, and 3 to 8 are found by
        // these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_main, 4);
        sViewsWithIds.put(R.id.edit_content, 5);
        sViewsWithIds.put(R.id.frame_attached, 6);
        sViewsWithIds.put(R.id.mygallery, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    public final ImageView attachedImageView;
    public long mDirtyFlags = -1L;
    /**
     * Each listener is created lazily once and reused across rebinds; only its value field is
     * retargeted.
     */
    public CommentModifyActivityBinding.AttachImageClickListener attachImageListener;
    public CommentModifyActivityBinding.CompleteClickListener completeListener;

    public CommentModifyActivityBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // There are no included layouts, hence the null includes argument.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 9, null, CommentModifyActivityBinding.sViewsWithIds));
    }

    private CommentModifyActivityBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        super(dataBindingComponent, view, (TextView) objects[2], (EditText) objects[5], (FrameLayout) objects[6],
                (RecyclerView) objects[8], (Toolbar) objects[3]);
        this.titleText.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        ImageView imageView = (ImageView) objects[1];
        this.attachedImageView = imageView;
        imageView.setTag(null);
        this.setRootTag(view);

        // Bit 4 makes the first pass install the listeners, with null listeners if no activity has
        // been set yet.
        this.invalidateAll();
    }

    @Override
    public final void setActivity(@Nullable CommentModifyActivity commentModifyActivity) {
        super.mActivity = commentModifyActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 19 is the same id that setVariable routes to setActivity.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final void executeBindings() {
        CommentModifyActivity activity;
        CommentModifyActivityBinding.CompleteClickListener completeClickListener;
        CommentModifyActivityBinding.AttachImageClickListener attachImageClickListener;
        long l = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        activity = this.mActivity;
        // 0x1: activity changed, 0x4: full rebind
        if (((l & 5) != 0 && activity != null)) {
            // Reusing the instance avoids a new allocation on every rebind; setting value before
            // attaching means a listener never has a null target once installed.
            if ((this.attachImageListener) == null) {
                this.attachImageListener = new CommentModifyActivityBinding.AttachImageClickListener();
            }
            this.attachImageListener.value = activity;
            if ((this.completeListener) == null) {
                this.completeListener = new CommentModifyActivityBinding.CompleteClickListener();
            }
            this.completeListener.value = activity;
            attachImageClickListener = this.attachImageListener;
            completeClickListener = this.completeListener;
        } else {
            attachImageClickListener = null;
            completeClickListener = null;
        }
        // This also runs when the activity is null, so both views get null listeners and no longer
        // call into the previous activity.
        if ((l & 5) != 0) {
            this.titleText.setOnClickListener(completeClickListener);
            this.attachedImageView.setOnClickListener(attachImageClickListener);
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
            // The value is assigned, not ORed, because bit 4 alone makes executeBindings refresh
            // both listeners.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // With no observable fields registered, no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean bl = false;
        if (19 == variableId) {
            this.setActivity((CommentModifyActivity) object);
            bl = true;
        } else if (20 == variableId) {
            // The view model id is accepted and returns true, but its value is not stored.
            CommentModifyViewModel commentModifyViewModel = (CommentModifyViewModel) object;
            bl = true;
        }
        return bl;
    }

    public static final class AttachImageClickListener implements View.OnClickListener{
        public CommentModifyActivity value;

        @Override
        public final void onClick(View view){
            // value is assigned only when an activity is present, and before the listener is
            // attached, so it is set whenever this runs from a view wired here.
            this.value.btnImgAttachOnClick(view);
        }
    }

    public static final class CompleteClickListener implements View.OnClickListener{
        public CommentModifyActivity value;

        @Override
        public final void onClick(View view){
            this.value.btnCompleteOnClick(view);
        }
    }
}
