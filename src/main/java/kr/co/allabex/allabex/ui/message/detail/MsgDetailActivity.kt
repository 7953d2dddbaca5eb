/*
 * Shows a message thread with one partner, loaded page by page into a RecyclerView, with a text
 * box for replies and a toolbar menu to report, block or unblock that partner. The partner id,
 * name and unread count come from the launching intent and are stored in MsgDetailViewModel. The
 * view model's LiveData streams then drive the toolbar title, the list contents, dialogs, input
 * enabling and finishing. A scroll listener calls loadMessages again near the end of the list. A
 * local broadcast with action "getMsg", received only between onResume and onPause, resets paging
 * and reloads.
 */
package kr.co.allabex.allabex.ui.message.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.ActivityMsgDetailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.report.ReportActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MsgDetailActivity : BaseActivity() {

    val viewModel: MsgDetailViewModel by viewModel()
    lateinit var binding: ActivityMsgDetailBinding
    lateinit var adapter: MsgDetailAdapter
    /**
     * Set when a drag begins and cleared after each scroll-triggered load, so one drag gesture
     * requests at most one extra page even though onScrolled fires many times during it.
     */
    private var isUserScrolling = false

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attached through setContentView; the layout's activity and
        // viewModel variables are set first so its binding expressions can reach both.
        DataBindingUtil.inflate<ActivityMsgDetailBinding>(
            layoutInflater,
            R.layout.activity_msg_detail,
            null,
            false
        ).also { binding = it }.let {
            it.activity = this
            it.viewModel = viewModel
            setContentView(it.root)
        }

        // ViewModel 이벤트 관찰
        observeViewModel(viewModel)

        // Intent에서 데이터 추출 및 초기화
        viewModel.apply {
            // A missing extra leaves msgId at -1; the same value is later sent as the member uid
            // for report, block and unblock, and these fields must be filled before loadMessages
            // runs at the end of onCreate.
            msgId = intent.getIntExtra("target_mbruid", -1)
            partnerName = intent.getStringExtra("nic")
            updatedCount = intent.getIntExtra("unread_count", 0)
            binding.toolbar.title = partnerName
        }

        binding.toolbar.overflowIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_menu_overflow_black)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        // RecyclerView 설정
        setupRecyclerView()

        // ViewModel의 메시지 목록 관찰
        viewModel.messageList.observe(this, Observer {
            // Each emission is copied into a new ArrayList, so ListUpdateCallback receives a copy
            // rather than the list instance the LiveData holds.
            ListUpdateCallback(this).invoke(ArrayList(it))
        })

        // 상대 회원 정보로 툴바 제목 갱신
        viewModel.targetMemberInfo.observe(this) { targetMemberInfo ->
            val title = if (targetMemberInfo?.memberNic.isNullOrEmpty()) {
                ""
            } else {
                targetMemberInfo?.memberNic
            }
            binding.toolbar.title = title
            // Makes onCreateOptionsMenu run again so the block or unblock menu matches the
            // blockedUser flag of the info that just arrived.
            invalidateOptionsMenu()
        }

        // Only String payloads open a dialog; any other payload type is taken from the event and
        // ignored.
        viewModel.errorEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { message ->
                when (message) {
                    is String -> {
                        DialogHelper.showSingleButtonDialog(this, titleRes = R.string.dialog_title_notice
                            , mainText = message, confirmTextRes = R.string.dialog_btn_ok, callback = { })
                    }
                }
            }
        }

        viewModel.successEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { success ->
                if (success) {
                    // Clearing the box also makes the text watcher hide imageView, because the
                    // length drops to zero.
                    binding.messageEditText.setText("")
                }
            }
        }

        binding.messageEditText.addTextChangedListener(textWatcher)

        // Both postSuccess and loadingState close the screen with RESULT_OK when they emit true;
        // false leaves the activity open.
        viewModel.postSuccess.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.loadingState.observe(this) { isSuccess ->
            if (isSuccess) {
                setResult(RESULT_OK)
                finish()
            }
        }

        // True disables input and swaps imageView for the progress bar, false restores both, and a
        // null content leaves the views unchanged.
        viewModel.finishEvent.observe(this) { event ->
            val isFinished = event.getContentIfNotHandled()
            isFinished?.let {
                if (it) {
                    binding.messageEditText.isEnabled = false
                    binding.imageView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.messageEditText.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                }
            }
        }

        // 초기 메시지 로드
        viewModel.loadMessages()
    }

    private fun setupRecyclerView() {
        // The adapter gets the view model itself rather than a list, so rows can read from and
        // call into it.
        adapter = MsgDetailAdapter(viewModel)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        // 무한 스크롤 처리
        recyclerView.addOnScrollListener(paginationScrollListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Until targetMemberInfo has a value this check is false, so the block menu shows until
        // the info arrives and invalidateOptionsMenu rebuilds it.
        if (viewModel.targetMemberInfo.value?.blockedUser == true) {
            menuInflater.inflate(R.menu.menu_unblock_chat, menu)
        } else {
            menuInflater.inflate(R.menu.menu_block_chat, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.menu_report -> {
                // The id read from the target_mbruid extra is what the report screen receives as
                // the member uid.
                val memberUid = viewModel.msgId
                // A null nickname or either of two fixed nickname literals shows a warning and
                // cancels the report; any other nickname lets it proceed.
                val isValidSelection = if (viewModel.getTargetNic() == null) {
                    viewModel.showWarning(R.string.warn_invalid_user)
                    false
                } else if (viewModel.getTargetNic() == "(\uc6b4\uc601\uc9c4)") {
                    viewModel.showWarning(R.string.warn_admin_report_disabled)
                    false
                } else if (viewModel.getTargetNic() != "(\ube44\ud68c\uc6d0)") {
                    true
                } else {
                    viewModel.showWarning(R.string.warn_non_user_report_disabled)
                    false
                }
                if (isValidSelection) {
                    val intent = Intent(this, ReportActivity::class.java).apply {
                        putExtra("memberUid", memberUid)
                        // The cast to Serializable? selects one putExtra overload for the null
                        // value, since a bare null would match several overloads.
                        putExtra("articleUid", null as Serializable?)
                        putExtra("isArticleWriter", true)
                        putExtra("type", "chat")
                    }
                    startActivity(intent)
                }
            }

            // The confirm action repeats the same three nickname checks as reporting, each with
            // its own warning, and only then shows a non-cancelable progress dialog and sends the
            // block request.
            R.id.menu_block -> showTwoButtonSheet(
                viewModel.blockInfo?.blockMain ?: "",
                viewModel.blockInfo?.blockTitle ?: "",
                leftCallback = {},
                rightLambda = {
                    if (viewModel.getTargetNic() == null) {
                        viewModel.showWarning(R.string.warn_invalid_user)
                    } else if (viewModel.getTargetNic() == "(\uc6b4\uc601\uc9c4)") {
                        viewModel.showWarning(R.string.warn_admin_block_disabled)
                    } else if (viewModel.getTargetNic() == "(\ube44\ud68c\uc6d0)") {
                        viewModel.showWarning(R.string.warn_non_user_block_disabled)
                    } else {
                        viewModel.showProgress(
                            ProgressDialogModel(true, "\ucc98\ub9ac\uc911\uc785\ub2c8\ub2e4.", isCancelable = false)
                        )
                        viewModel.userRepository.fetchBlockRequest(viewModel.msgId)
                            .subscribe(DetailSuccessConsumer(viewModel), DetailErrorConsumer(viewModel))
                    }
                }
            )
            R.id.menu_unblock -> {
                // Unblocking runs no nickname checks; its request reports results to different
                // consumers than the block request does.
                DialogHelper.showBottomImageDialog(
                    binding.root.context,
                    title = viewModel.blockInfo?.blockFreeTitle ?: "",
                    mainText = viewModel.blockInfo?.blockFreeMain ?: "",
                    leftTextRes = R.string.dialog_btn_cancel,
                    rightText = viewModel.blockInfo?.blockFreeBtnOk ?: "",
                    rightCallback = {
                        viewModel.showProgress(ProgressDialogModel(isCancelable = false))
                        viewModel.userRepository.fetchBlockFreeRequest(viewModel.msgId)
                            .subscribe(MsgDetailResultConsumer(viewModel), MsgDetailLoadErrorConsumer(viewModel))
                    },
                    imageRes = R.drawable.ic_unblock,
                    leftCallback = {}
                )
            }
        }
        // Every item except home falls through to here, so those branches return the base
        // implementation's result.
        return super.onOptionsItemSelected(item)
    }

    // 무한 스크롤 처리
    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isUserScrolling = true // 사용자가 스크롤 중인 경우
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast throws if the RecyclerView is given a layout manager that is not a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            val scrollOffset = 5

            // Loads the next page when the last visible row is five or fewer from the end and
            // at least 15 rows exist. With 20 rows that means position 15 or later. Scrolling past
            // that position without landing on it also triggers a load.
            if (!viewModel.endReached && lastVisibleItemPosition >= totalItemCount - scrollOffset && lastVisibleItemPosition < totalItemCount && totalItemCount >= 15) {
                // endReached stops further requests once the view model marks the last page, and
                // the flag check keeps a single drag from requesting several pages.
                if (isUserScrolling) {
                    viewModel.loadMessages()
                    isUserScrolling = false // 사용자 스크롤 중이 아닌 경우 false로 변경
                }
            }
        }
    }

    // 메시지 전송 TextWatcher
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The image view is hidden whenever the box is empty and shown as soon as it holds one
            // or more characters.
            if (s.length == 0) {
                binding.imageView.visibility = View.GONE
            } else {
                binding.imageView.visibility = View.VISIBLE
            }
        }
        override fun afterTextChanged(s: Editable) {}
    }

    // LocalBroadcastReceiver
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("mMessageReceiver \uc9c4\uc785")
            // Skips the reload when the activity is already closing.
            if (isFinishing) return
            val done = intent.getBooleanExtra("done", false)
            if (done) {
                // Resetting endReached and lastMsgId before loadMessages lets loading start over,
                // even if the last page had already been reached.
                viewModel.endReached = false
                viewModel.lastMsgId = null
                viewModel.loadMessages()

                // When the activity later finishes, the caller receives RESULT_OK.
                setResult(RESULT_OK) // 결과 설정 (RESULT_OK)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // App.initialized is false while paused and true while resumed; with the receiver removed
        // here, "getMsg" broadcasts sent while the screen is in the background trigger no reload.
        App.initialized = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    override fun onResume() {
        super.onResume()
        App.initialized = true
        // Only broadcasts with the "getMsg" action reach messageReceiver; registering in onResume
        // pairs with unregistering in onPause.
        val filter = IntentFilter("getMsg")
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter)
    }
}
