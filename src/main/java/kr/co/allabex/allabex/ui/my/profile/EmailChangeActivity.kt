/*
 * Lets the user submit a new email address. The typed text is checked against Android's email
 * pattern, and only a match shows a progress dialog and sends the change through the view model's
 * user repository. The view model's invalidEmail drives the help text under the field. Its
 * resetEvent restarts the app only when true.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.EmailRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.EmailChangeBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EmailChangeActivity : BaseActivity()
{

    lateinit var binding: EmailChangeBinding
    private val viewModel by viewModel<EmailChangeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        // Inflated with no parent and not attached, so setContentView below attaches the root once
        // the activity and view model are bound into the layout.
        binding = DataBindingUtil.inflate<EmailChangeBinding>(
            layoutInflater,
            R.layout.activity_email_change,
            null,
            false
        ).apply {
            this.activity = this@EmailChangeActivity
            this.viewModel = this@EmailChangeActivity.viewModel
        }

        // On a posted true, restarts at MainActivity (the tab
        // screen) and clears every activity in this task.
        viewModel.resetEvent.observe(this) {
            if (it == true) {
                startActivity(Intent(this@EmailChangeActivity, MainActivity::class.java))
                finishAffinity()
            }
        }

        // onClickComplete sets false before each check, so an earlier error text is cleared on a
        // retry.
        viewModel.invalidEmail.observe(this) {
            binding.emailCheck.setText(if (it) R.string.helpText_email else R.string.empty_text)
        }

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return if (item.itemId == android.R.id.home)
        {
            finish()
            true
        } else
        {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finish()
    {
        super.finish()
        // Called after super.finish, so the close animation replaces the default exit transition
        // on every path that calls finish.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    fun onClickComplete(v: View)
    {
        viewModel.apply {

            with(binding.agreeEdit.text) {
                val email = this.toString()
                invalidEmail.value = false
                if (email.isNotEmpty()) {
                    val valid: Boolean =
                        Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    Timber.d("$email is valid : $valid")
                    if(valid) {

                        showProgress(ProgressDialogModel(true, null, null, false))
                        userRepository.fetchChangeEmail(EmailRequest(email))
                            .subscribe(
                                EmailChangeResponseHandler(this@apply),
                                EmailChangeErrorHandler(this@apply)
                            )
                        // Skips the error lines, so invalidEmail stays false while the request
                        // runs.
                        return
                    }
                }
                invalidEmail.value = true
                // The resetEvent observer ignores false, so this does not navigate.
                resetEvent.postValue(false)
            }

        }
    }

}
