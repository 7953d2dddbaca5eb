/*
 * Binds one row of the grade list that carries a delete button: it takes the profile image URL,
 * registration date and comment from a Grade item and writes them into the inherited image and
 * text views. Setting the item marks a dirty bit and requests a rebind. executeBindings later
 * snapshots the bits under the lock, clears them, and writes the views only when the item bit or
 * the full-invalidate bit is set. The position setter is accepted but binds nothing.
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

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.Grade;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class DeleteItemBinding extends ItemGradeListBinding  {
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// btn_delete is located by its id and stored in slot 4 of the 5-slot bindings array that
		// mapBindings fills.
		viewIdMap.put(R.id.btn_delete, 4);
	}

	public DeleteItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}
	private DeleteItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] bindings) {

		super(root,
				(ImageView) bindings[1]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
				, bindingComponent
				);
		// Clears the tags mapBindings used to find these views; setRootTag then sets only the
		// root's tag.
		this.imageView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.subtitleView.setTag(null);
		this.dateView.setTag(null);
		setRootTag(root);
		// Sets the full-invalidate bit, so the first pass binds even before any item has been set.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x4 is the full-invalidate bit; the assignment replaces any earlier pending bits
			// rather than adding to them.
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

	// 6 is the item variable id, 14 the position variable id
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (6 == variableId) {
			setItem((Grade) variable);
		}
		else if (14 == variableId) {
			setCount((Integer) variable);
		}
		else {
			// Returning false tells the caller that this layout has no variable with that id.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setItem(@Nullable Grade item) {
		this.item = item;
		synchronized(this) {
			// 0x1 marks the item as changed; the OR keeps any other bits that are still pending.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	// The position is not bound in this layout
	@Override
	public final void setCount(@Nullable Integer position) {
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so a field change never asks for a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Reading and clearing the flags together under the lock means a setter called during
			// this pass sets bits for the next pass instead of losing them.
			mDirtyFlags = 0;
		}
		Grade item = this.item;
		String itemCommentNonNull = null;
		String itemRegistrationAt = null;
		String itemProfileUrl = null;


		// 0x5 combines the item bit 0x1 and the invalidate bit 0x4. Right after construction the
		// flags are 0x4, so this still runs and, with a null item, writes null to all three views.
		if ((dirtyFlags & 0x5L) != 0) {



				if (item != null) {
					itemCommentNonNull = item.getNonNullComment();
					itemProfileUrl = item.getProfileUrl();
					itemRegistrationAt = item.getRegistrationAt();
				}
		}
		if ((dirtyFlags & 0x5L) != 0) {

			ViewBindingAdapters.loadCircleProfile(this.imageView, itemProfileUrl, null);
			TextViewBindingAdapter.setText(this.subtitleView, itemRegistrationAt);
			TextViewBindingAdapter.setText(this.dateView, itemCommentNonNull);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
