/*
 * Binds one row of the member withdrawal reason list. The label shows the reason of the OutReason
 * at this row's position in the view model's survey answers; the checkbox is only located, not
 * bound. setViewModel and setCount each set a dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits; when any of the three bits is set, it looks up the answer, logs
 * it through Timber and writes the text. The survey-answer LiveData is only read with getValue, so
 * a change to it does not rebind the row until a setter or invalidateAll runs.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.OutReason;
import kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel;
import timber.log.Timber;

public final class OutReasonItemBinding extends MemberOutBaseBinding  {
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// The checkbox is found by its id and placed in slot 2 of the 3 slots that mapBindings
		// fills.
		viewIdMap.put(R.id.checkbox_select, 2);
	}

	public OutReasonItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}
	private OutReasonItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
		super(bindingComponent, root
				, (MaterialCheckBox) bindings[2]
				, (TextView) bindings[1]
				);
		((LinearLayout) bindings[0]).setTag(null);
		// Clears the tags used for lookup, leaving only the root tag that setRootTag sets.
		this.label.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x4 alone requests a full rebind; 0x1 stands for the view model and 0x2 for the
			// count.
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

	// 20 is the viewModel variable id, 14 the count variable id
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (20 == variableId) {
			setViewModel((MemberOutViewModel) variable);
		}
		else if (14 == variableId) {
			setCount((Integer) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setCount(@Nullable Integer Count) {
		this.count = Count;
		synchronized(this) {
			// 0x2 marks the count as changed; the OR keeps other pending bits.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	@Override
	public final void setViewModel(@Nullable MemberOutViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(20);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MemberOutViewModel viewModel = this.viewModel;
		Integer count = this.count;
		// 0x7 covers the view model, count and invalidate bits, so any one of them triggers the
		// lookup and the text update.
		long changedFlags = dirtyFlags & 0x7L;
		String reasonText = null;

		if (changedFlags != 0) {
			// safeUnbox turns a null count into 0, so a row whose count is unset shows the first
			// answer.
			int position = ViewDataBinding.safeUnbox(count);
			if (viewModel != null) {
				StringBuilder message = new StringBuilder("outReasonStr pos : ").append(position).append(", str : ");
				LiveData<ArrayList<OutReason>> surveyAnswers = viewModel.getSurveyAnswers();
				// getValue returns null before the LiveData holds a list; the text then stays null
				// for the log and becomes an empty string below.
				ArrayList<OutReason> answers = surveyAnswers.getValue();
				if (answers != null) {
					// The position must be below the list size, or ArrayList.get throws
					// IndexOutOfBoundsException.
					OutReason answer = answers.get(position);
					if (answer != null) {
						reasonText = answer.getReason();
					}
				}
				// Logs the position and the raw reason, which can print null.
				Timber.d(message.append(reasonText).toString());
				// Looks the answer up a second time and maps a missing list, a null answer or a
				// null reason to an empty string, so the label never receives null while a view
				// model is set.
				ArrayList<OutReason> currentAnswers = surveyAnswers.getValue();
				if (currentAnswers != null) {
					OutReason answer = currentAnswers.get(position);
					if (answer != null) {
						reasonText = answer.getReason();
						if (reasonText == null) {
							reasonText = "";
						}
					} else {
						reasonText = "";
					}
				} else {
					reasonText = "";
				}
			}
		}
		if (changedFlags != 0) {
			// With no view model, reasonText is still null here, so the label receives null.
			TextViewBindingAdapter.setText(this.label, reasonText);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
