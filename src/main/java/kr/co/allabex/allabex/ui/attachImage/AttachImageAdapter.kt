/*
 * Shows the view model's attached images in a RecyclerView and lets the user remove one. Both the
 * item count and binding read the current value of AttachImageViewModel.items, so that list is the
 * single source. A delete edits the list in place and posts it back through attachedItems, which
 * makes observers refresh.
 */
package kr.co.allabex.allabex.ui.attachImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ImageButtonsBinding
import timber.log.Timber

class AttachImageAdapter(val viewModel: AttachImageViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {

        // A list that has not been set yet counts as empty.
        Timber.d("getAttachedItemListCount : ${viewModel.items.value?.size ?: 0}")
        return viewModel.items.value?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseImageViewHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ImageButtonsBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_write_image_attach, parent, false)
        // Every position uses this same layout and holder type, since getItemViewType is not
        // overridden.
        return ImageViewHolder(binding)

    }

    abstract class BaseImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: AttachImageViewModel, position: Int)
    }


    class ImageViewHolder(
        private val binding: ImageButtonsBinding,
    ) : BaseImageViewHolder(binding.root) {

        companion object {
            const val TYPE_ITEM = 0
        }

        /**
         * The delete click captures this bound item and removes it from wherever it now sits in the list.
         */
        override fun bind(viewModel: AttachImageViewModel, position: Int) {

            binding.position = position
            binding.onRefresh()
            // The thumbnail is centre-cropped, and a failed load shows the black_article colour.
            val option = RequestOptions()
                .centerCrop()
                .error(R.color.black_article)

            Timber.d("GET ATTACHED item from $position : ${viewModel.items.value?.get(position)}")
            val item = viewModel.items.value?.get(position)

            // A local uri is preferred over a server imgUrl; if both are missing, an empty string
            // is passed to Glide.
            Glide.with(binding.root.context)
                .load(item?.uri ?: item?.imgUrl ?: "")
                .apply(option).into(binding.rightIcon)

            // 첨부 이미지 삭제
            binding.leftIcon.setOnClickListener {
                viewModel.items.value?.let { list ->
                    // A server file leaves the list at once; its uid is kept for deletion on submit.
                    val index = list.indexOfFirst { it === item }
                    // A second tap after removal finds -1, so it removes nothing but still posts
                    // the list.
                    if (index >= 0) list.removeAt(index).imgUid?.let { viewModel.selectedPositions.add(it) }

                    // The same list instance is posted after being changed in place.
                    viewModel.attachedItems.postValue(list)
                }
            }

            binding.executePendingBindings()
        }


    }
}
