/*
 * Binds one row of a spam report list, filling a title, subtitle and count text from the record at
 * the row's position in the view model's spam list. The setters and invalidateAll set dirty bits
 * under a lock and request a rebind. executeBindings then takes and clears those bits and reads
 * the LiveData list once per displayed field. It writes all three texts and the title colour
 * whenever any bit is set.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.text.SimpleDateFormat;
import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ReportRecord;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel;
import kr.co.allabex.allabex.utils.DateFormatUtils;
import timber.log.Timber;

public final class SpamListItemBinding extends ItemMySpamListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The delete button has no binding expression, so it is found by its id and placed in slot 4
    // of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_delete, 4);
  }

  @SuppressWarnings({"unchecked", "PMD.UnnecessaryFullyQualifiedName"})
  public SpamListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills five slots from the view tree: slot 0 is the root LinearLayout, slots 1 to
    // 3 are the bound text views, and slot 4 comes from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SpamListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.countText.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even before any variable is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the "everything" bit is needed, since executeBindings acts on any bit within 0x7.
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
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable. The ids
    // match those passed to notifyPropertyChanged in the setters.
    if (20 == variableId) {
      setViewModel((SpamListViewModel) variable);
    }
    else if (14 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable SpamListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 marks the view model as changed. Property 20 is then notified and a rebind is
      // scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      // Bit 1 marks the position as changed, paired with property 14.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setter that runs during
      // binding sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpamListViewModel viewModel = mViewModel;
    Integer position = mPosition;
    // Every field is recomputed if any bit is set; for example, setPosition alone leaves 0x2,
    // which still passes the check.
    long changedFlags = dirtyFlags & 0x7L;
    int titleColorRes = 0;
    String content = null;
    Object loggedRecord = null;
    String phone;
    String registerDate;
    if (changedFlags != 0L) {
      // A null position unboxes to 0, so the first record is read.
      int index = ViewDataBinding.safeUnbox(position);
      if (viewModel != null) {
        LiveData spamList = viewModel.getSpamList();
        List records = (List) spamList.getValue();
        ReportRecord record;
        // With no list or no record at the index, the date becomes empty and the index and the
        // record found there are logged at debug level.
        if (records != null && (record = (ReportRecord) records.get(index)) != null) {
          SimpleDateFormat dateFormat = DateFormatUtils.dateFormat;
          registerDate = DateFormatUtils.formatDate(record.getRegisterDate());
        } else {
          StringBuilder message = new StringBuilder("empty date, pos : ").append(index).append(", data : ");
          List currentRecords = (List) spamList.getValue();
          if (currentRecords != null) {
            loggedRecord = (ReportRecord) currentRecords.get(index);
          }
          Timber.d(message.append(loggedRecord).toString());
          registerDate = "";
        }
        List titleRecords = (List) viewModel.getSpamList().getValue();
        if (titleRecords != null) {
          ReportRecord titleRecord = (ReportRecord) titleRecords.get(index);
          if (titleRecord != null) {
            String primaryText = titleRecord.getContent();
            // Falls back to the phone number when the content is empty
            if (primaryText != null && primaryText.length() != 0) {
              content = titleRecord.getContent();
            } else {
              content = titleRecord.getPhone();
              // A null phone number is shown as an empty string.
              if (content == null) {
                content = "";
              }
            }
          } else {
            content = "";
          }
        } else {
          content = "";
        }
        List phoneRecords = (List) viewModel.getSpamList().getValue();
        ReportRecord phoneRecord;
        // Phone falls back to an empty string when the list, the record or its phone is null.
        if (phoneRecords == null || (phoneRecord = (ReportRecord) phoneRecords.get(index)) == null
            || (phone = phoneRecord.getPhone()) == null) {
          phone = "";
        }
        List voteRecords = (List) viewModel.getSpamList().getValue();
        if (voteRecords != null) {
          ReportRecord voteRecord = (ReportRecord) voteRecords.get(index);
          if (voteRecord != null) {
            // The vote is first held in titleColorRes and then replaced by a colour resource. For
            // example, vote 3 gives red, while a vote of 0, a negative vote or a null vote (left
            // at 0) gives blue.
            Integer vote = voteRecord.getVote();
            if (vote != null) {
              titleColorRes = vote;
            }
            if (titleColorRes > 0) {
              titleColorRes = R.color.red;
            } else {
              titleColorRes = R.color.blue;
            }
          } else {
            titleColorRes = R.color.blue;
          }
        } else {
          titleColorRes = R.color.blue;
        }
      } else {
        // Without a view model the date and phone are null; content and colour keep their initial
        // null and 0.
        registerDate = null;
        phone = null;
      }
    } else {
      registerDate = null;
      phone = null;
    }
    if (changedFlags != 0L) {
      // The views are written only when a bit was set, and they receive the null or 0 values from
      // the no-view-model branch as they are.
      TextViewBindingAdapter.setText(this.title, content);
      ViewBindingAdapters.bindTextColor(this.title, titleColorRes);
      TextViewBindingAdapter.setText(this.subtitle, registerDate);
      TextViewBindingAdapter.setText(this.countText, phone);
    }
  }
  // bit 0: view model, bit 1: position, bit 2: everything invalidated
  public long mDirtyFlags = 0xffffffffffffffffL;
}
