/*
 * Shows a full-screen picker for the fraud-registration form and decides from the "type" extra
 * which list it loads and watches. Goods names come from string resources, while market sites and
 * crypto currencies come in as intent extras. The view model holds those lists and the selected
 * index, and the activity registers an observer for the chosen list and one for the selection.
 * finish() runs on every close and can turn text the user typed into a custom site result before
 * the screen closes without animation.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.databinding.FraudRegSpinnerBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.lists.SearchEditorActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudRegSpinnerActivity : BaseActivity() {
    lateinit var binding: FraudRegSpinnerBinding

    lateinit var adapter: FraudRegSpinnerAdapter

    val viewModel: FraudRegSpinnerViewModel by viewModel()

    /**
     * When the selected site is the custom-entry row (uid -1) and the search box has text, the
     * text is checked as a URL. If it passes, it goes back as a FraudRegSite with a null uid and
     * RESULT_OK. Otherwise a toast is shown and the screen still closes, without setting a result
     * here.
     */
    override fun finish() {
        if (viewModel.getSelectedSite()?.uid == -1
            && binding.searchInput.text.toString().length > 0
        ) {
            // 사용자가 직접 입력한 값 처리
            // 비어있는 내용을 반환한 경우 아무 설정도 하지 않는다.
            // URL 형태에 맞는지 확인한다.
            val inputText = binding.searchInput.text.toString()
            val inputUrl = inputText.let {
                if (!(it.startsWith("http://") || it.startsWith("https://")) && !it.contains("://")) "http://$it" else it
            }
            var avail = false
            // If validation throws IndexOutOfBoundsException, avail stays false and the input is
            // treated as invalid.
            try {
                avail = org.apache.commons.validator.routines.UrlValidator.getInstance().isValid(inputUrl)
            } catch (e: IndexOutOfBoundsException) {

            }
            if (avail) {
                intent.putExtra(
                    "selectedData", SpinnerModel.FraudRegSite(
                        uid = null,
                        name = inputText,
                        name_save = inputText
                    )
                )
                setResult(Activity.RESULT_OK, intent)
            } else
                showToast("올바른 URL을 입력해 주세요.")
        }
        super.finish()
        // This comes after super.finish() so the closing transition is suppressed too.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }

    fun btnCloseOnClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)

        // spinnerType must be set before both when blocks below, which branch on it. A missing or
        // unknown type loads and observes nothing.
        viewModel.spinnerType = intent.getStringExtra("type")

        binding = FraudRegSpinnerBinding.inflate(layoutInflater, null, false).apply {
            setActivity(this@FraudRegSpinnerActivity)
            setViewModel(this@FraudRegSpinnerActivity.viewModel)
        }
        setContentView(binding.root)

        // 타입별 목록 로딩
        when (viewModel.spinnerType) {
            "cheatGoods" -> {
                viewModel.loadGoods(
                    "cheatGoods",
                    resources.getStringArray(R.array.spinner_array_cheat_item)
                )
            }
            "gameGoods" -> {
                viewModel.loadGoods(
                    "gameGoods",
                    resources.getStringArray(R.array.spinner_array_game)
                )
            }
            "market" -> {
                // The custom-entry row with uid -1 is added after the passed markets, and finish()
                // treats selecting it as a request to use the typed text. postValue takes effect
                // later on the main thread, but LiveData gives its latest value to new observers,
                // so the observer registered below still receives the list.
                intent.getParcelableArrayListExtra<SpinnerModel.FraudRegSite>("marketList")
                    ?.also {
                        it.add(
                            SpinnerModel.FraudRegSite(
                                -1,
                                "직접 입력하기",
                                null,
                                iconRes = R.drawable.ic_fraud_site_custom
                            )
                        )
                        viewModel.siteList.postValue(it)
                    }
            }
            "crypto" -> {
                intent.getParcelableArrayListExtra<CurrencyContent>("cryptoList")?.also {
                    viewModel.cryptoList.postValue(it)
                }
            }
        }

        // Scrolling belongs to the outer scroll view: nested scrolling is off, and the
        // three-column grid refuses vertical scrolling.
        binding.scrollView.isNestedScrollingEnabled = false

        binding.recyclerView.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically() = false
        }
        adapter = FraudRegSpinnerAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // 타입별 목록 관찰
        when (viewModel.spinnerType) {
            "cheatGoods", "gameGoods" -> {
                viewModel.itemList.observe(this, GoodTypeListObserver(this))
            }
            "market" -> {
                viewModel.siteList.observe(this, MarketListObserver(this))
            }
            "crypto" -> {
                viewModel.cryptoList.observe(this, CryptoListObserver(this))
            }
        }
        viewModel.selectedIndex.observe(this, FraudRegSelectionHandler(this))

        binding.searchInput.setOnEditorActionListener(
            SearchEditorActionListener(
                this,
                3
            )
        )
    }


    /**
     * The home button goes through finish(), so typed custom input is handled the same way as with
     * the close button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Passed as both the enter and the exit animation, where 0 means no animation.
         */
        const val NO_ANIMATION = 0
    }
}
