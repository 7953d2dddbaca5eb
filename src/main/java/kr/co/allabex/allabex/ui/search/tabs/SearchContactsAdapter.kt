/*
 * Shows the contacts held in the view model's contactsLiveData in a RecyclerView, with one fixed
 * header row at position 0 above them. The adapter keeps no copy of the data. Each count and each
 * bind reads the live data's current list, so the host must call a notify method whenever that
 * list changes. Adapter position p greater than 0 maps to list index p - 1. Both row kinds extend
 * BaseContactViewHolder, so onBindViewHolder can dispatch to either one without checking its type.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ContactItemBinding
import kr.co.allabex.allabex.databinding.DualLayoutBinding
import java.util.Random

class SearchContactsAdapter(private val viewModel: SearchTabsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Counts the header on top of the contacts. A null or empty list still gives 1, so the header
     * always shows; 5 contacts give 6 rows.
     */
    override fun getItemCount(): Int {
        var size = viewModel.contactsLiveData.value?.size ?: 0
        size++ // 1 for header
        return size
    }

    /**
     * Only position 0 is the header; every other position is a contact row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_CONTACT
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Header views are checked one ID at a time, and missingId always holds the ID currently
        // being looked for, so the exception names the first view that is absent.
        if (type == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.header_search_contacts, parent, false)
            var missingId = R.id.layout_body
            val bodyLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_body)
            if (bodyLayout != null) {
                missingId = R.id.txt_main
                if (ViewBindings.findChildViewById<TextView>(view, R.id.txt_main) != null) {
                    missingId = R.id.txt_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.txt_title) != null) {
                        // Only the root and layout_body go into the binding; txt_main and
                        // txt_title are checked for presence but not kept.
                        val bView = DualLayoutBinding(view as RelativeLayout, bodyLayout)
                        return HeaderViewHolder(bView)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Contact rows are inflated through data binding, while the header is bound by hand above.
        val bView = DataBindingUtil.inflate<ContactItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_contacts,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return ContactViewHolder(bView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates subclasses of
        // BaseContactViewHolder.
        val baseViewHolder = holder as BaseContactViewHolder
        baseViewHolder.bind(viewModel, position)
    }

    abstract class BaseContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: SearchTabsViewModel, position: Int)
    }

    inner class HeaderViewHolder(private val binding: DualLayoutBinding) :
        BaseContactViewHolder(binding.firstLayout) {
        override fun bind(viewModel: SearchTabsViewModel, position: Int) {
            // Tapping the body layout starts the intent built by
            // PermissionHelper.createSettingIntent; the header shows no contact data, so position
            // is unused.
            binding.secondLayout.setOnClickListener { v -> v.context.startActivity(kr.co.allabex.allabex.utils.PermissionHelper.createSettingIntent(v.context)) }
        }
    }

    inner class ContactViewHolder(private val binding: ContactItemBinding) :
        BaseContactViewHolder(binding.root) {
        override fun bind(viewModel: SearchTabsViewModel, position: Int) {
            // Shifts past the header: adapter position 3 reads list index 2.
            val targetPosition = position - 1
            val profileUri = viewModel.contactsLiveData.value?.get(targetPosition)?.profileUri
            var target: ViewTarget<ImageView, Drawable>? = null
            // With a profile URI, the photo loads circle-cropped into profileImage, showing the
            // default profile drawable until it arrives, and the initial letter is hidden.
            if (profileUri != null) {
                binding.initialText.visibility = View.GONE
                target = Glide.with(binding.root.context)
                    .load(profileUri)
                    .placeholder(R.drawable.ic_default_profile)
                    .circleCrop()
                    .into(binding.profileImage)
            }
            // Both branches set the visibility of initialText, so a recycled holder does not keep
            // the letter state of the contact it showed before.
            if (target == null) {
                // no profile picture: random light colour with the first letter of the name
                val nanoTime = System.nanoTime()
                val rand = Random(nanoTime)
                // nextInt(127) yields 0 to 126, so each channel falls in 128..254 and the colour
                // stays light. A fresh seed on each bind means the same contact can get a
                // different colour every time it is bound.
                val r = (128 + rand.nextInt(127))
                val g = (128 + rand.nextInt(127))
                val b = (128 + rand.nextInt(127))
                val color = Color.rgb(r, g, b)
                val circle = GradientDrawable().also { shape ->
                    shape.setColor(color)
                }
                // The solid circle also goes through Glide, with disk caching off, so it takes the
                // place of any request still pending on profileImage from an earlier bind of this
                // holder.
                val requestManager = Glide.with(binding.root.context)
                requestManager.asDrawable()
                    .load(circle)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .circleCrop()
                    .into(binding.profileImage)

                // take(1) keeps the first character. A missing name gives an empty string, so the
                // circle then shows no letter.
                binding.initialText.text = (viewModel.contactsLiveData.value?.get(targetPosition)?.name ?: "").take(1)
                binding.initialText.visibility = View.VISIBLE
            }
            binding.nameText.text = viewModel.contactsLiveData.value?.get(targetPosition)?.name ?: ""
            binding.numberText.text = viewModel.contactsLiveData.value?.get(targetPosition)?.num ?: ""

            // The click handler receives the adapter position, which still counts the header,
            // rather than targetPosition.
            binding.clickArea.setOnClickListener { v -> viewModel.onItemClicked(v, position) }
        }
    }

    companion object {
        /**
         * View type IDs returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTACT = 1
    }
}
