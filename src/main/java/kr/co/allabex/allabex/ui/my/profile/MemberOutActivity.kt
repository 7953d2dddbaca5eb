/*
 * Runs the account-withdrawal screen. It fills a reason list from intent extras, binds the view
 * model and turns the view model's events into dialogs. Reason errors, validation messages and
 * confirmation requests each open a dialog. Only a button inside one of those dialogs reaches
 * goMemberOut, and a true success event calls goLoginScreen. Observers are registered in onCreate
 * before the lifecycle is started, so LiveData delivers the posted reasons only after the adapter
 * exists.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.MemberOutConfirmClickListener
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogBlueTwoButtonAgreeBinding
import kr.co.allabex.allabex.databinding.MemberOutBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper.createTwoButtonDialog
import kr.co.allabex.allabex.utils.DialogHelper.showBottomImageDialog
import kr.co.allabex.allabex.utils.DialogHelper.showSingleButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MemberOutActivity : BaseActivity()
{
    /**
     * Assigned in onCreate before any LiveData value can reach the surveyAnswers observer.
     */
    lateinit var outReasonAdapter: OutReasonAdapter
    lateinit var binding: MemberOutBinding
    val viewModel by viewModel<MemberOutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = DataBindingUtil.inflate<MemberOutBinding>(
            layoutInflater,
            R.layout.activity_member_out,
            null,
            false
        ).apply {
            this.activity = this@MemberOutActivity
            this.viewModel = this@MemberOutActivity.viewModel
        }

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        viewModel.apply {
            // getStringExtra gives null when the intent has no "outNotice" extra.
            memberOutMessage = intent.getStringExtra("outNotice")
            // The header names the member once the stored nickname arrives (the binding reads it only as it rebinds).
            nickName.observe(this@MemberOutActivity) { binding.invalidateAll() }
            surveyAnswers.observe(this@MemberOutActivity) {
                outReasonAdapter.notifyDataSetChanged()
            }
            // The adapter takes the view model, so the list reads its reasons from there;
            // notifyDataSetChanged above redraws the list after each new surveyAnswers value.
            outReasonAdapter = OutReasonAdapter(this)
            binding.recyclerView.run {
                adapter = outReasonAdapter
            }
            // Gives null when the extra is missing, and that null is then posted as the survey
            // answers.
            val outReasons = intent.getParcelableArrayListExtra<kr.co.allabex.allabex.api.model.OutReason>("outReason")
            Timber.d("setOutReason : $outReasons")
            // postValue defers the update to the main thread, by which point the adapter is set on
            // the recycler view.
            surveyAnswers.postValue(outReasons)

            memberOutSuccess.observe(this@MemberOutActivity) {
                // A null from getContentIfNotHandled skips the block, and only a true value leads
                // to the login screen.
                it.getContentIfNotHandled()?.run {
                    if (this) {
                        goLoginScreen()
                    }
                }
            }

            reasonError.observe(this@MemberOutActivity) {
                // Anything other than a non-empty String shows no dialog.
                it.getContentIfNotHandled()?.let { item ->
                    if (item is String && item.isNotEmpty()) {
                        // With resultCode 2, a custom dialog asks for a typed phrase. Otherwise the shared
                        // two-button dialog is shown, where the member-out button withdraws and
                        // the verify button does nothing.
                        if (resultCode == 2)
                        {
                            // Declared outside the try so the cancel listener can dismiss the same
                            // dialog instance.
                            var  dialog: Dialog? = null
                            try {

                                val builder = AlertDialog.Builder(this@MemberOutActivity)
                                val _binding: DialogBlueTwoButtonAgreeBinding = DialogBlueTwoButtonAgreeBinding.inflate(layoutInflater)
                                val actionContinue : TextView = _binding.rightButton
                                val actionClose : TextView = _binding.leftButton

                                _binding.titleText.setText(R.string.dialog_title_notice )
                                _binding.messageText.setText(item )

                                // The left button, held as actionClose, carries the member-out
                                // label and withdraws once the field holds the phrase its hint
                                // shows (MemberOutConfirmClickListener). The right one,
                                // actionContinue, is the cancel button.
                                actionClose.setText(R.string.btn_member_out)
                                actionContinue.setText(R.string.dialog_btn_cancel)

                                // Not cancelable, so back presses and outside touches leave it
                                // open and only its two buttons close it.
                                dialog = builder.setView(_binding.root)
                                    .setCancelable(false)
                                    .create()
                                dialog.run{
                                    // A transparent window background lets the inflated layout's
                                    // own shape show instead of the default dialog frame.
                                    this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    this.window?.requestFeature(Window.FEATURE_NO_TITLE)
                                    actionContinue.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    actionClose.setOnClickListener(MemberOutConfirmClickListener(_binding, this@MemberOutActivity, 2, this))
                                    dialog.show()
                                    // Gravity is set on the shown window, centering the dialog on
                                    // screen.
                                    this.window?.setGravity(Gravity.CENTER)
                                }

                            }catch (e:Exception)
                            {
                                Timber.d(e)
                            }


                        }
                        else{

                            // Used for every resultCode other than 2. The dialog is titled with
                            // the notice string and shows the error text.
                            createTwoButtonDialog(
                                this@MemberOutActivity,
                                null,
                                R.string.dialog_title_notice,
                                item,
                                null,
                                null,
                                R.string.btn_verify,
                                R.string.btn_member_out,
                                false,
                                {
                                }) {
                                goMemberOut()
                            }
                        }



                    }
                }
            }
            // A non-empty message opens a single-button notice, and its OK button only closes it.
            validationMessage.observe(this@MemberOutActivity) {
                it.getContentIfNotHandled()?.run {
                    if (this.isNotEmpty()) {
                        showSingleButtonDialog(
                            this@MemberOutActivity,
                            null,
                            R.string.dialog_title_notice,
                            this,
                            confirmTextRes = R.string.dialog_btn_ok
                        ) {
                        }
                    }
                }
            }

            // Only a true event opens the confirmation dialog.
            confirmRequest.observe(this@MemberOutActivity) {
                it.getContentIfNotHandled()?.run {
                    if (this) {
                        showBottomImageDialog(this@MemberOutActivity,
                            null,
                            R.string.dialog_title_notice,
                            null,
                            R.string.member_out_re_ask_main,
                            null,
                            R.string.member_out_btn_ok,
                            null,
                            R.string.member_out_btn_cancel,
                            null,
                            {
                                // Only this first callback acts, calling goMemberOut; the other
                                // two callbacks are empty.
                                goMemberOut()
                            },
                            {

                            },
                            {

                            })
                        // Show re ask dialog
                    }
                }
            }
        }
    }

    // confirmed in a dialog: withdraw with the API agreement given
    fun goMemberOut() = MemberOutConfirmAction(this)()

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Returning true marks the toolbar's up arrow as handled after closing the screen.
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
        // Runs after super.finish so every exit path uses the close animation.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
}
