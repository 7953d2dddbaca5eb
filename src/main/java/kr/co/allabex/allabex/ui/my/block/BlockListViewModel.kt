/*
 * Loads the blocked-member list and sends unblock requests through UserRepository; a response's
 * decoded message is always shown, only resultCode 1 changes state, and a successful unblock
 * reloads the whole list.
 */
package kr.co.allabex.allabex.ui.my.block

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.BlockFreeInfo
import kr.co.allabex.allabex.api.model.BlockListItem
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

// Members the user has blocked (MemberBlockList.php) and the unblock request (MemberBlockFree.php).
class BlockListViewModel(val repository: UserRepository) : BaseViewModel() {
    /**
     * A single Gson instance, reused to parse each decoded list response into BlockFreeInfo.
     */
    val gson = Gson()

    val blockListData = MutableLiveData<List<BlockListItem>>()
    val emptyState = MutableLiveData<Boolean>()

    // Unblock dialog texts sent with the list: block_free_title, block_free_main, block_free_btn_ok.
    var nextCursor: String? = null
    var pageCursor: String? = null
    var syncToken: String? = null

    fun loadBlockList() {
        repository.fetchBlockListRequest().subscribe({ result ->
            resetProgress()
            result.decodedMsg?.let(::showMessage)
            if (result.resultCode == 1) {
                val info = ArticleUtils.decodeArticleDefault(result.content)?.let { gson.fromJson(it, BlockFreeInfo::class.java) }
                nextCursor = info?.blockFreeTitle
                pageCursor = info?.blockFreeMain
                syncToken = info?.blockFreeBtnOk
                // A missing info or list becomes an empty list, so blockListData still gets a
                // value and emptyState turns true.
                val list = info?.blockList.orEmpty()
                blockListData.postValue(list)
                emptyState.postValue(list.isEmpty())
            }
        }, {
            resetProgress()
            Timber.e(it)
        })
    }

    fun freeBlock(position: Int) {
        showProgress(ProgressDialogModel(isCancelable = false))
        // With a list of 3 rows, position 5 makes getOrNull return null, and the request is sent
        // with a null uid.
        repository.fetchBlockFreeRequest(blockListData.value?.getOrNull(position)?.blockMemberUid).subscribe({ result ->
            resetProgress()
            result.decodedMsg?.let(::showMessage)
            if (result.resultCode == 1) loadBlockList()
        }, {
            resetProgress()
            Timber.e(it)
        })
    }
}
