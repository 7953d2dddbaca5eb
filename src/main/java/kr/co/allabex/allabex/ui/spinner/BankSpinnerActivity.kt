/*
 * Shows a list of banks and their institutions in a three-column grid, and opens and closes with
 * no transition animation. onCreate reads the "isAll" flag and a Bank list from the intent. It
 * flattens each bank that is shown into a header row followed by one row per institution, and
 * posts the rows to the view model. The grid's span sizes and the responses to the item list and
 * to the selected position are handed to helper objects built on this activity.
 */
package kr.co.allabex.allabex.ui.spinner

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.databinding.ActivityBankSpinnerBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BankSpinnerActivity : BaseActivity() {
    lateinit var binding: ActivityBankSpinnerBinding
    val viewModel: BankSpinnerViewModel by viewModel()
    var dialog3: BankSpinnerAdapter? = null

    fun btnCloseOnClick(v: View){
        finish()
    }
    /**
     * The close button and the toolbar home item both end through this override, so leaving the
     * screen never animates.
     */
    override fun finish() {
        super.finish()

        // 종료(finish)될 때 애니메이션 설정
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }



    companion object {
        const val NO_ANIMATION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)

        binding = ActivityBankSpinnerBinding.inflate(layoutInflater)
        binding.setActivity(this@BankSpinnerActivity)
        binding.setViewModel(viewModel)

        setContentView(binding.root)
        // This must be set before the loop below, because the loop's filter reads it.
        viewModel.showAll = intent.getBooleanExtra("isAll", false)
        val bankData: ArrayList<Bank>? = intent.getParcelableArrayListExtra("bankData")
        Timber.d("setBankData, content : ${viewModel.gson.toJson(bankData)}")
        if (bankData != null) {
            val arrayList = ArrayList<Pair<String, Institution?>>()
            bankData.forEach {
                // A bank passes if showAll is true or if its showOutsideFraudReg is exactly true;
                // a null flag counts as false.
                if (viewModel.showAll || it.showOutsideFraudReg == true) {
                    // A bank with a null institutions list adds no rows, but an empty list still
                    // adds its header. For example, bank "A" with two institutions gives ("A",
                    // null), ("A", i1), ("A", i2).
                    if (it.institutions != null) {
                        arrayList.add(Pair(it.label, null))
                    }
                    val institutions = it.institutions
                    if (institutions != null) {
                        for (institution in institutions) {
                            arrayList.add(Pair(it.label, institution))
                        }
                    }
                }
            }
            // When bankData is missing, items are never set and the grid stays empty.
            viewModel._items.postValue(arrayList)
        }

        binding.recyclerView.isNestedScrollingEnabled = false

        // Vertical scrolling is switched off, so the grid itself never scrolls.
        var layoutManager = object : GridLayoutManager(this@BankSpinnerActivity, 3) {
           override fun canScrollVertically(): Boolean {
                return false
            }
        }


        layoutManager.spanSizeLookup =
            BankSpanSizeLookup(this@BankSpinnerActivity)
        binding.recyclerView.layoutManager = layoutManager

        viewModel.items.observe(this@BankSpinnerActivity, BankListObserver(this))
        viewModel.selectedPosition.observe(
            this@BankSpinnerActivity,
            BankSelectionHandler(this)
        )


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }



}
