package kr.co.allabex.allabex.ui.help.contactSelect

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ContactSelectBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Chooses how to contact the service before writing: the top button opens the stored link, the
 * bottom one writes a "suggestion" article (both wired in ActivitySelectContactBindingImpl).
 */
class ContactSelectActivity : BaseActivity() {
    @JvmField
    val viewModelLazy = viewModel<ContactSelectViewModel>()

    private lateinit var binding: ContactSelectBinding

    /** A written article is reported to the board list, which then reloads. */
    @JvmField
    val writeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_contact)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModelLazy.value)
        loadContacts()
    }

    /** Binds the view model, so both contact-type buttons show the labels stored for them. */
    fun loadContacts() {
        if (::binding.isInitialized) binding.setViewModel(viewModelLazy.value)
    }

    fun startLogin() {
        showLoginRequiredDialog()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
}
