/*
 * On a non-null selection, builds a result intent whose "selectedData" extra depends on the view
 * model's spinnerType, then sets RESULT_OK and finishes. For "market", a site with uid -1 instead
 * shows the content layout and focuses the site input, and the activity stays open. An unknown
 * spinner type returns without setting any result.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View

internal class FraudRegSelectionHandler(private val activity: FraudRegSpinnerActivity) :
    (Int?) -> Unit {
    override fun invoke(number: Int?) {
        // 값이 바뀔때마다 호출
        if (number != null) {
            with(activity) {
                val returnIntent = Intent()

                when(viewModel.spinnerType) {
                    // 사이트 는 단일 선택이지만 id가 임의의 -1 일 때 기타면 search layout 보이게
                    "market" -> {
                        returnIntent.putExtra(
                            "selectedData",
                            viewModel.getSelectedSite()
                        )



                        // With uid -1 the screen stays open so the user can type a site; the
                        // intent that was built is dropped without being delivered.
                        if(viewModel.getSelectedSite()?.uid == -1) {
                            binding!!.contentLayout.visibility = View.VISIBLE
                            binding!!.editSite.requestFocus()

                            // A delayed focus request follows the immediate requestFocus on the
                            // same field.
                            focusInputDelayed(binding!!.editSite)

                            return
                        }

                    }
                    "cheatGoods", "gameGoods" -> {
                        // intent에 넣는거를 크립토화폐면 화폐 리스트 아니면 아이템 리스트로 한다.
                        returnIntent.putExtra(
                            "selectedData",
                            viewModel.selectedIndex.value?.let { viewModel.itemList.value?.get(it) }
                        )
                    }
                    "crypto" -> {
                        // If either the selected index or the crypto list is null, the extra is
                        // null.
                        returnIntent.putExtra(
                            "selectedData",
                            viewModel.selectedIndex.value?.let { viewModel.cryptoList.value?.get(it) }
                        )
                    }
                    else -> return
                }

                // This line is reached only by "market" with a real site, or by the goods and
                // crypto types.
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }
}
