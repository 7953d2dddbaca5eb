package kr.co.allabex.allabex.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity;
import kr.co.allabex.allabex.ui.my.point.PointListActivity;
import kr.co.allabex.allabex.ui.my.point.PointListViewModel;

/**
 * Bit 2 marks the activity and bit 4 a full rebind. Only bit 4 causes any view work.
 */
public final class ActivityPointListBindingImpl extends PointListBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIds = sparseIntArray).put(R.id.toolbar, 2);
        ActivityPointListBindingImpl.viewIds.put(R.id.txt_my_point, 3);
        ActivityPointListBindingImpl.viewIds.put(R.id.txt_num_point, 4);
        ActivityPointListBindingImpl.viewIds.put(R.id.recyclerview, 5);
    }

    public long mDirtyFlags;
    @NonNull
    public final ImageView fabButton;
    @Nullable
    public final ClickCallback mCallback7;

    public ActivityPointListBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, ActivityPointListBindingImpl.viewIds));
    }

    private ActivityPointListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (RecyclerView) mapBindings[5], (Toolbar) mapBindings[2], (TextView) mapBindings[4]);
        final TextView myPointText = (TextView) mapBindings[3];
        // The -1 is replaced by 4 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        (this.fabButton = (ImageView) mapBindings[1]).setTag(null);
        this.setRootTag(view);
        // Callback id 1 is the only one, so onClick ignores its id argument.
        this.mCallback7 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The activity is read at click time. A click before setActivity, or after it is set to
        // null, does nothing.
        final PointListActivity mActivity = super.activity;
        if (mActivity != null) {
            // Opens article 1365687 of the "suggestion" board
            final Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
            intent.putExtra("bid", "suggestion");
            intent.putExtra("uid", 1365687);
            mActivity.startActivity(intent);
            // The custom transition is applied right after startActivity, so it animates this
            // launch.
            mActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listener is attached once on a full rebind. Later activity changes need no rebinding
        // because the click reads the current activity.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.fabButton.setOnClickListener(this.mCallback7);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void setActivity(@Nullable final PointListActivity mActivity) {
        super.activity = mActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final PointListViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public final boolean setVariable(int n, @Nullable final Object o) {
        // Ids 19 and 20 report true, so the caller sees both variables as handled.
        boolean b = false;
        if (20 == n) {
            this.setViewModel((PointListViewModel) o);
            b = true;
        } else if (19 == n) {
            this.setActivity((PointListActivity) o);
            b = true;
        }
        return b;
    }
}
