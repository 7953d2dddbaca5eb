/*
 * Binds one row of a login-history list. Given a view model and the row position, it reads the log
 * at that position from the view model's logs LiveData and shows its date, IP, agent and a success
 * label coloured by the result code. It also hides the divider under the last row. Setters record
 * the change as a bit in a mask under the object's lock and request a rebind, and executeBindings
 * later takes and clears the mask and pushes all values to the views together.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.LoginLog;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel;

public final class LoginLogItemBinding extends ItemLoginLogBinding {

    /**
     * Maps ids of views that have no binding expression to slots 6 to 9 of the array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.agent, 7);
        sViewsWithIds.put(R.id.ip, 8);
        sViewsWithIds.put(R.id.success, 9);
    }
    /**
     * Dirty bits: 0x1 view model, 0x2 position, 0x4 full refresh; the initial -1 is replaced when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final View mboundView5;

    public LoginLogItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: 0 to 5 are tagged views with bindings, and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LoginLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 2 becomes the parent's txtView, which executeBindings fills with the agent text.
        super(bindingComponent, root, (TextView) bindings[2]);
        TextView agentLabel = (TextView) bindings[7];
        TextView dateLabel = (TextView) bindings[6];
        TextView ipLabel = (TextView) bindings[8];
        TextView successLabel = (TextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.txtView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first bind, so executeBindings runs even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits; the 0x4 bit alone still
                // passes the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 20 (view model) and 14 (position) are the only ones accepted; any other id returns
        // false so the caller knows it was not handled.
        if (20 == variableId) {
            setViewModel((LoginLogViewModel) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setPosition((Integer) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable LoginLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask under the lock means a setter running during binding
            // sets fresh bits and schedules its own rebind.
            mDirtyFlags = 0;
        }
        LoginLogViewModel viewModel = mViewModel;
        Integer position = mPosition;
        long changed = dirtyFlags & 0x7L;
        int textColorRes = 0;
        int dividerVisibility = 0;
        Integer successCode = null;
        String date = null;
        String agent = null;
        String ip = null;
        String successText = null;
        if (changed != 0L) {
            // A null position unboxes to 0, so the first log is shown.
            int index = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                List logs = (List) viewModel.getLogsData().getValue();
                // Hidden only below the last entry
                if (index == (logs != null ? logs.size() : 0) - 1) {
                    // With 3 logs, index 2 hides the divider while 0 and 1 keep it. A null list
                    // makes the last index -1, so every row keeps it.
                    dividerVisibility = View.GONE;
                }
                // Each field reads the LiveData's current value again; a non-null list must
                // contain the index, since get is called on it without a bounds check.
                List colorLogs = (List) viewModel.getLogsData().getValue();
                LoginLog colorLog;
                Integer colorCode;
                if (colorLogs != null && (colorLog = (LoginLog) colorLogs.get(index)) != null) {
                    colorCode = colorLog.getSuccess();
                } else {
                    colorCode = null;
                }
                // Red only when the code is exactly 0; null, 1 or any other code gives
                // black_article. Code 0 yields red, and code 2 yields black_article.
                textColorRes = (colorCode == null || colorCode.intValue() != 1) && colorCode != null
                        && colorCode.intValue() == 0 ? R.color.red : R.color.black_article;
                List ipLogs = (List) viewModel.getLogsData().getValue();
                LoginLog ipLog;
                if (ipLogs == null || (ipLog = (LoginLog) ipLogs.get(index)) == null
                        || (ip = ipLog.getIp()) == null) {
                    ip = "";
                }
                List successLogs = (List) viewModel.getLogsData().getValue();
                if (successLogs != null) {
                    LoginLog successLog = (LoginLog) successLogs.get(index);
                    if (successLog != null) {
                        successCode = successLog.getSuccess();
                    }
                }
                // Code 1 and code 0 each select one of two fixed labels; null or any other code
                // shows an empty label.
                successText = successCode == null || successCode.intValue() != 1
                        ? successCode == null || successCode.intValue() != 0 ? "" : "\ub85c\uadf8\uc778 \uc2e4\ud328"
                        : "\ub85c\uadf8\uc778 \uc131\uacf5";
                List dateLogs = (List) viewModel.getLogsData().getValue();
                LoginLog dateLog;
                if (dateLogs == null || (dateLog = (LoginLog) dateLogs.get(index)) == null
                        || (date = dateLog.getRegisterDate()) == null) {
                    date = "";
                }
                List agentLogs = (List) viewModel.getLogsData().getValue();
                LoginLog agentLog;
                if (agentLogs == null || (agentLog = (LoginLog) agentLogs.get(index)) == null
                        || (agent = agentLog.getAgent()) == null) {
                    agent = "";
                }
            }
        }
        // Views change only when a dirty bit was set; with no view model every text is set to
        // null, the colour resource is 0 and the divider stays visible.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, date);
            TextViewBindingAdapter.setText(this.mboundView3, ip);
            TextViewBindingAdapter.setText(this.mboundView4, successText);
            ViewBindingAdapters.bindTextColor(this.mboundView4, textColorRes);
            this.mboundView5.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.txtView, agent);
        }
    }
}
