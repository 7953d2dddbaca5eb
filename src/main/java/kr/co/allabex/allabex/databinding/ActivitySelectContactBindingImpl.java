package kr.co.allabex.allabex.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.data.repositories.UserRepository;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity;
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectActivity;
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectViewModel;
import kr.co.allabex.allabex.utils.LinkRouter;
import kr.co.allabex.allabex.utils.LoginUtils;

/**
 * Binds the contact selection screen. Two buttons take their labels from the user repository, and
 * their clicks route through ClickCallback.
 */
public final class ActivitySelectContactBindingImpl extends ContactSelectBinding
        implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel, bit 1: activity, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout contactTypeTopButton;
    @NonNull
    public final TextView contactTypeTopText;
    @NonNull
    public final RelativeLayout contactTypeBottomButton;
    @NonNull
    public final TextView contactTypeBottomText;
    @Nullable
    public final ClickCallback mCallback6;
    @Nullable
    public final ClickCallback mCallback7;

    static {
        // The toolbar has no expressions, so it is found by id at slot 5 of six.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public ActivitySelectContactBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ActivitySelectContactBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (Toolbar) bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contactTypeTopButton = (RelativeLayout) bindings[1];
        this.contactTypeTopButton.setTag(null);
        this.contactTypeTopText = (TextView) bindings[2];
        this.contactTypeTopText.setTag(null);
        this.contactTypeBottomButton = (RelativeLayout) bindings[3];
        this.contactTypeBottomButton.setTag(null);
        this.contactTypeBottomText = (TextView) bindings[4];
        this.contactTypeBottomText.setTag(null);
        setRootTag(root);
        // Source ids, not field names, decide the action. mCallback6 carries 2 (bottom button) and
        // mCallback7 carries 1 (top button).
        this.mCallback6 = new ClickCallback(this, 2);
        this.mCallback7 = new ClickCallback(this, 1);
        // This runs after the callbacks exist, so the first pass, which has the full-rebind bit,
        // attaches them.
        invalidateAll();
    }

    // sourceId 1: top button, sourceId 2: bottom button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any source id other than 1 or 2 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The activity is read at click time. If none is set yet, the click is ignored.
                ContactSelectActivity activity = this.activity;
                if (activity != null) {
                    // A logged-in user goes straight to the article write screen with bbsid
                    // "suggestion". Otherwise login starts only when needsLogin returns true.
                    if (activity.viewModelLazy.getValue().loginRepository.isLoggedIn()) {
                        Intent intent = new Intent(activity, ArticleWriteActivity.class);
                        intent.putExtra("bbsid", "suggestion");
                        // Launched through writeLauncher so the activity receives the result.
                        activity.writeLauncher.launch(intent);
                    } else if (LoginUtils.needsLogin(2, activity, true)) {
                        activity.startLogin();
                    }
                }
            }
        } else {
            ContactSelectActivity activity = this.activity;
            if (activity != null) {
                ContactSelectViewModel viewModel = activity.viewModelLazy.getValue();
                LinkRouter router = LinkRouter.INSTANCE;
                UserRepository userRepository = viewModel.userRepository;
                // The top button opens a link built from the uid and bid stored in the user
                // repository.
                router.openLink(activity, userRepository.getContactTypeBtnTopUid(),
                        userRepository.getContactTypeBtnTopBid());
            }
        }
    }

    @Override
    public final void setActivity(@Nullable ContactSelectActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only the click handlers use the activity, and they read it when clicked, so bit 0x2
            // selects no view update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ContactSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        ContactSelectViewModel viewModel = this.viewModel;
        // 0x5 = viewModel 0x1 | full rebind 0x4. Setting only the activity (0x2) leaves both
        // labels untouched.
        long viewModelChanged = 0x5L & dirtyFlags;
        String contactTypeBtnTop;
        String contactTypeBtnBottom;
        if (viewModelChanged != 0L && viewModel != null) {
            contactTypeBtnTop = viewModel.userRepository.getContactTypeBtnTop();
            contactTypeBtnBottom = viewModel.userRepository.getContactTypeBtnBottom();
        } else {
            contactTypeBtnTop = null;
            contactTypeBtnBottom = null;
        }
        // Listeners are set only on a full rebind. They never need resetting, because they read
        // activity when clicked.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.contactTypeTopButton.setOnClickListener(mCallback7);
            this.contactTypeBottomButton.setOnClickListener(mCallback6);
        }
        if (viewModelChanged != 0L) {
            // A null view model clears both labels.
            TextViewBindingAdapter.setText(this.contactTypeTopText, contactTypeBtnTop);
            TextViewBindingAdapter.setText(this.contactTypeBottomText, contactTypeBtnBottom);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 routes to the view model and 19 to the activity, matching the ids each setter
        // notifies.
        if (20 == variableId) {
            setViewModel((ContactSelectViewModel) variable);
        } else {
            if (19 != variableId) {
                return false;
            }
            setActivity((ContactSelectActivity) variable);
        }
        return true;
    }
}
