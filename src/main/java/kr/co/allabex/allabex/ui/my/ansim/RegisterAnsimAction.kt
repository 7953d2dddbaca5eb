/*
 * Registers the list row at index: it shows a non-cancelable progress dialog, requests
 * registration with the row's uid, and passes the reply to handleRegisterResult; errors go to
 * AnsimErrorConsumer, which resets progress.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.annotation.SuppressLint
import kr.co.allabex.allabex.data.model.ProgressDialogModel

class RegisterAnsimAction(private val fragment: AnsimListAdapter,
                          private val index: Int): () -> Unit {
    @SuppressLint("CheckResult")
    override fun invoke() {

        fragment.viewModel.apply {
            // Nothing happens when no list has been posted yet.
            ansimItemsView.value?.get(index)?.let {
                postCancelProgress(ProgressDialogModel(isCancelable = false))
                fraudSearchRepository.fetchAnsimRegister(null, null, it.uid)
                    .subscribe({
                        handleRegisterResult(it)
                    }, AnsimErrorConsumer(this))
            }
        }
    }
}
