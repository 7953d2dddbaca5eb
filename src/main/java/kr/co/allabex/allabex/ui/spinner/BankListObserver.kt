/*
 * Rebuilds the bank grid's adapter from the view model on every list emission and attaches it to
 * the activity's recycler view.
 */
package kr.co.allabex.allabex.ui.spinner

import kr.co.allabex.allabex.api.model.Institution

internal class BankListObserver(private val activity: BankSpinnerActivity)
    : (List<Pair<String, Institution?>>) -> Unit {
    override fun invoke(list: List<Pair<String, Institution?>>) {
        // 받은 리스트로 어댑터 갱신
        with(activity) {
            // A new adapter is required because BankSpinnerAdapter captures viewModel.items once,
            // when it is constructed.
            dialog3 = BankSpinnerAdapter(viewModel)

            binding!!.recyclerView.adapter = dialog3!!
        }

    }
}
