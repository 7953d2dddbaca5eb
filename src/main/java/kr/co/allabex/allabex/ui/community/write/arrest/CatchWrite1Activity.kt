/*
 * Runs the first step of the write form. It inflates the layout and connects the three validity
 * flags of CatchWrite1ViewModel to handlers. It also attaches focus listeners that switch each
 * field's hint between a short string and a detailed one. Those listeners read the lateinit
 * binding, so the binding must be assigned before they are attached. Opening and closing the
 * screen both play custom transition animations.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CatchWrite1ActivityBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CatchWrite1Activity : BaseActivity() {

    /**
     * Assigned in onCreate. The focus listener classes read it, so any access before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CatchWrite1ActivityBinding
    val viewModel by viewModel<CatchWrite1ViewModel>()

    /**
     * Every close path runs through here, including the toolbar home item, so the close animation
     * plays however the screen ends.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Inflated with no parent and left unattached, then installed by setContentView below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_catch_write1,
            null,
            false
        )
        binding.activity = this
        // creates the view model before the binding is refreshed
        viewModel.apply {
        }
        binding.refresh()
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        setRequiredHint(binding.titleInputLayout)
        setRequiredHint(binding.nameInputLayout)

        viewModel.apply {
            phoneValid.observe(this@CatchWrite1Activity, SubmitWriteHandler(this@CatchWrite1Activity))
            titleValid.observe(this@CatchWrite1Activity, TitleErrorHandler(this@CatchWrite1Activity))
            // The helper color follows every emitted value, true or false. Focus moves to the name
            // field only when the value is true.
            nameValid.observe(this@CatchWrite1Activity) {
                setHelperColor(binding.root.context, binding.nameInputLayout, it)
                if (it) {
                    binding.editName.requestFocus()
                    focusInputDelayed(binding.editName)

                }
            }
        }

        // Mode 0 switches the title hints. Mode 1, or any other non-zero value, switches the
        // message hints.
        binding.editTitle.onFocusChangeListener = HintFocusListener(this, 0)
        binding.editName.onFocusChangeListener = NameFocusListener(this)
        binding.editPhone.onFocusChangeListener = PhoneFocusListener(this)
        binding.editMsg.onFocusChangeListener = HintFocusListener(this, 1)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
