/*
 * Shows one comment and its replies in a paged list, with an input for writing a reply. onCreate
 * binds the layout, copies the bbsid, articleUid and commentUid extras into the view model, wires
 * the adapter and scroll listener, registers observers, and then asks for the first page. Every
 * posted comments list redraws the whole adapter, and a drag near the end of the list asks the
 * view model for the next page. A finish event closes the screen; a send event resets paging,
 * reloads, and closes with RESULT_OK.
 */
package kr.co.allabex.allabex.ui.comment.detail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityCommentDetailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CommentDetailActivity : BaseActivity() {
    val viewModel by viewModel<CommentDetailViewModel>()
    lateinit var binding: ActivityCommentDetailBinding
    lateinit var commentAdapter: CommentDetailAdapter
    /**
     * Set only when the user starts a drag and cleared after each page request, so scrolls from
     * code, such as the jump to the last row, never load a page.
     */
    private var scrolledByUser = false;

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry animation; the matching exit animation is applied in finish().
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ActivityCommentDetailBinding.inflate(layoutInflater).apply {
            activity = this@CommentDetailActivity
            vm = viewModel
        }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        viewModel.apply {
            bbsId = intent.getStringExtra("bbsid")
            // A missing int extra arrives as -1 and is passed to the fetch unchanged.
            articleUid = intent.getIntExtra("articleUid", -1)
            commentUid = intent.getIntExtra("commentUid", -1)
        }

        commentAdapter = CommentDetailAdapter(viewModel)
        binding.commentList.adapter = commentAdapter
        // Makes change animations instant, so rows rebound by notifyDataSetChanged do not
        // cross-fade on every list update.
        binding.commentList.itemAnimator?.changeDuration = 0
        binding.commentList.addOnScrollListener(scrollListener)

        viewModel.apply {
            finishEvent.observe(this@CommentDetailActivity, {
                it.getContentIfNotHandled()?.let {
                    if (it) {
                        finish()
                    }
                }
            })
        }

        viewModel.apply {
            comments.observe(this@CommentDetailActivity, Observer {
                Timber.d("onelinelist observe : $it")
                commentAdapter.notifyDataSetChanged()
                // page reads 2 only after the first page came back with rows, because the view
                // model advances page before it posts. That first load jumps to the last row;
                // later pages leave the scroll position alone.
                if (page == 2) {
                    runOnUiThread(Runnable {
                        binding.commentList
                                .layoutManager
                                ?.scrollToPosition(it.size - 1)
                    })
                }
            })
        }

        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The profileImage view acts as the send button: it shows a disabled icon and
                // ignores taps while the input is empty.
                val isEmpty = s.isEmpty()
                if (isEmpty) {
                    binding.profileImage.setImageResource(R.drawable.ic_btn_send_msg_disabled)
                    binding.profileImage.isClickable = false
                } else {
                    binding.profileImage.setImageResource(R.drawable.ic_btn_send_msg)
                    binding.profileImage.isClickable = true
                }
            }
        })

        viewModel.apply {
            sendEvent.observe(this@CommentDetailActivity, {
                // getContentIfNotHandled yields the flag only once, so a re-delivered event after
                // a configuration change does not clear the input or finish a second time.
                it.getContentIfNotHandled()?.let {
                    if (it) {
                        binding.commentInput.setText("")
                        hideKeyboard()
                        // Paging is reset before reloading, so the view model clears its list and
                        // fetches page 1 again. The caller then gets RESULT_OK and the screen
                        // closes.
                        viewModel.lastPageReached = false
                        viewModel.page = 1
                        viewModel.loadComments()
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            })
        }

        // First request, for page 1, which also puts the parent comment at the top of the list.
        viewModel.loadComments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a finger drag arms the listener. Flings that follow a drag are still covered,
            // because the flag stays set until a load fires.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                scrolledByUser = true
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // load the next page when the user has scrolled to five items before the end
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Despite its name, this holds the adapter position of the last visible row, or -1
            // when no row is shown.
            val visibleItemCount = linearLayoutManager.findLastVisibleItemPosition()
            val totalItemCount = linearLayoutManager.itemCount

            // This fires once the last visible position reaches the total minus five. With 20
            // items it fires from position 15 on, so a fling that skips 15 still loads. Resetting
            // scrolledByUser limits each drag to one load.
            if (visibleItemCount >= totalItemCount - 5
                    && visibleItemCount < totalItemCount
                    && totalItemCount >= 15
                    && scrolledByUser) {
                viewModel.loadComments()
                scrolledByUser = false
            }
        }
    }
}
