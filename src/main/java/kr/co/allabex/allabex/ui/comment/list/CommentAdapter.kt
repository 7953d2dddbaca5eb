/*
 * Shows an article's comments in a RecyclerView, reading each row from BaseCommentViewModel by
 * position and choosing one of two row layouts from the comment's view type. Each holder fills in
 * the comment text with clickable links, shows an icon only on the user's own comments, wires tap
 * listeners, and nests a CommentImageAdapter when the comment has attachments. A tap on a row goes
 * through CommentClickListener to showCommentMenu, which opens a bottom sheet for another writer's
 * comment. The adapter keeps no copy of the list; count and content are read from
 * viewModel.comments on every call.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CommentType
import kr.co.allabex.allabex.databinding.ArticleBaseBinding
import kr.co.allabex.allabex.databinding.DialogBlueProfileChatBinding
import kr.co.allabex.allabex.databinding.ViewModelListBinding
import kr.co.allabex.allabex.utils.UrlLinkifier

/**
 * context is used only by showCommentMenu, for the bottom sheet and its Glide request; row views
 * inflate and load with their own parent context.
 */
class CommentAdapter(
    val viewModel: BaseCommentViewModel,
    val articleUid: String,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns 0 while the comments LiveData holds null, so an empty or not-yet-loaded list shows
     * no rows.
     */
    override fun getItemCount(): Int = viewModel.comments.value?.size ?: 0
    /**
     * A missing comment falls back to CommentType.COMMENT's value, which onCreateViewHolder turns
     * into the full comment layout.
     */
    override fun getItemViewType(position: Int): Int =
        viewModel.getComment(position)?.viewType?.value ?: CommentType.COMMENT.value

    /**
     * The cast holds because onCreateViewHolder only creates subclasses of BaseCommentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseCommentViewHolder).bind(viewModel, position)
    }

    /**
     * Holds the image adapter of the most recently bound row with attachments; each such bind
     * overwrites it, and binds of rows without attachments leave it unchanged.
     */
    var replyAdapter: CommentImageAdapter? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type 2 uses the one-line layout
        return if (viewType == 2) {
            OnelineViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_oneline, parent, false
                )
            )
        } else {
            // Every view type other than 2 lands here, including the COMMENT fallback.
            ItemCommentViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_comment, parent, false
                )
            )
        }
    }

    /**
     * Holders are recycled across positions, so every bind resets the visibility and listeners of
     * each view instead of relying on what a previous row left behind.
     */
    inner class ItemCommentViewHolder(private val binding: ViewModelListBinding) :
        BaseCommentViewHolder(binding.root) {
        override fun bind(viewModel: BaseCommentViewModel, position: Int) {
            binding.also {
                // position and item feed the layout's binding expressions; they are applied by
                // executePendingBindings at the end of bind.
                it.position = position
                it.item = viewModel.getComment(position)
                it.textOne.text = viewModel.getComment(position)?.content
                // Linkifying runs after the text is assigned so that it acts on this row's
                // content.
                UrlLinkifier.linkifyTextView(it.textOne, it.root.context)
                // Only the first row hides its divider, so dividers appear between rows and never
                // above the list.
                it.viewDivider.visibility = if (position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                it.imageIcon.visibility =
                    if (viewModel.isMyComment(position)) View.VISIBLE else View.GONE
                it.imageIcon.setOnClickListener(CommentBlockClickListener(this@CommentAdapter, position, 0))
                // Badge taps use type 0, which opens the menu as a top-level comment with this
                // comment's uid as parentUid.
                it.imageBadge.setOnClickListener(
                    CommentClickListener(
                        this@CommentAdapter, position, viewModel, 0
                    )
                )

                // set image attachments
                if (viewModel.getAttachmentCount(position) > 0) {
                    it.recyclerView.visibility = View.VISIBLE
                    CommentImageAdapter(viewModel, position)
                        .also { pictureAdapter ->
                            replyAdapter = pictureAdapter
                        }
                        .apply {
                            it.recyclerView.adapter = this
                        }
                } else {
                    it.recyclerView.visibility = View.GONE
                }

                it.textTitle.setOnClickListener(
                    com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallItemClickListener(this@CommentAdapter, viewModel, position, 1)
                )
                // Forces the pending binding now so the row has its final content before
                // RecyclerView measures and draws it.
                it.executePendingBindings()
            }
        }
    }

    /**
     * Compact row for view type 2, with the same icon and linkify handling as the full row but no
     * divider or attachments.
     */
    inner class OnelineViewHolder(private val binding: ArticleBaseBinding) :
        BaseCommentViewHolder(binding.root) {
        override fun bind(viewModel: BaseCommentViewModel, position: Int) {
            binding.also {
                it.count = position
                it.article = viewModel.getComment(position)
                it.iconImage.visibility =
                    if (viewModel.isMyComment(position)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                it.iconImage.setOnClickListener(CommentBlockClickListener(this@CommentAdapter, position, 1))
                // The whole row is the tap target here, and type 1 makes showCommentMenu treat the
                // comment as a reply.
                it.root.setOnClickListener(
                    CommentClickListener(
                        this@CommentAdapter, position, viewModel, 1
                    )
                )
                it.contentText.text = viewModel.getComment(position)?.content
                UrlLinkifier.linkifyTextView(it.contentText, it.root.context)
                it.executePendingBindings()
            }
        }
    }

    /**
     * Returns without showing anything for the user's own comments, so the menu only appears for
     * other writers; every call builds a new dialog.
     */
    fun showCommentMenu(position: Int, isReply: Boolean, parentUid: Int?) {
        if (viewModel.isMyComment(position)) {
            return
        }

        val dialog = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
        val binding = DialogBlueProfileChatBinding.inflate(LayoutInflater.from(context))
        // 다이얼로그에 커스텀 레이아웃 설정
        dialog.setContentView(binding.rootLayout)
        dialog.setCanceledOnTouchOutside(true)

        // The default profile drawable is shown while loading and also when the load fails.
        val requestOption = RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile)
            .error(R.drawable.ic_default_profile)

        Glide.with(context)
            .load(viewModel.getComment(position)?.getWriterId())
            .apply(requestOption)
            .into(binding.profileImage)

        binding.nameText.text = viewModel.getComment(position)?.getWriterName()
        // A null list, comment or writerInfo counts as not blocked.
        val isBlocked = viewModel.comments.value?.get(position)?.writerInfo?.isBlockedUser == true
        // For a blocked writer, chat is hidden and only the unblock button is wired, with option
        // type 0.
        if (isBlocked) {
            binding.chatButtonLayout.visibility = View.GONE
            binding.blockedUserText.visibility = View.VISIBLE
            binding.btnBlock.visibility = View.GONE
            binding.btnUnblock.visibility = View.VISIBLE
            binding.btnUnblock.setOnClickListener(CommentOptionClickListener(this, position, dialog, 0))
        } else {
            binding.blockedUserText.visibility = View.GONE
            binding.chatButtonLayout.visibility = View.VISIBLE
            binding.btnUnblock.visibility = View.GONE
            binding.btnBlock.visibility = View.VISIBLE
            binding.btnLeft.setOnClickListener(DialogDismissClickListener(dialog, 0))
            binding.btnRight.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this, position, dialog, 3)
            )
            binding.btnBlock.setOnClickListener(CommentOptionClickListener(this, position, dialog, 1))
        }

        // The report button is wired in both states and is the only action that receives isReply
        // and parentUid.
        val actionClickListener = CommentActionClickListener(isReply, this, position, parentUid)
        binding.btnReport.setOnClickListener(actionClickListener)
        dialog.show()
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing which layout the holder
     * uses.
     */
    abstract class BaseCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(viewModel: BaseCommentViewModel, position: Int)
    }
}
