package kr.co.allabex.allabex.ui.search.crypto

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CryptoSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.lists.ClickDispatcher
import kr.co.allabex.allabex.ui.community.lists.SearchEditorActionListener
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches reported cases by crypto-wallet address and opens the matching result screen.
 */
class CryptoSearchActivity : BaseActivity() {

    val viewModel: CryptoSearchViewModel by viewModel()

    lateinit var binding: CryptoSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CryptoSearchBinding.inflate(layoutInflater)
        binding.setActivity(this)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        binding.clearImage.setOnClickListener(ClickDispatcher(this, 8))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 2))

        viewModel.fraudSearchLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { searchContent ->
                val intent = if (searchContent.needsFraudCheck()) {
                    Intent(this, SearchResultFraudActivity::class.java)
                } else {
                    Intent(this, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", searchContent)
                startActivity(intent)
            }
        }
    }

    /** Called by the search button (binding) and the keyboard's search action. */
    fun search() {
        hideKeyboard()
        viewModel.searchWallet(binding.searchInput.text.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
