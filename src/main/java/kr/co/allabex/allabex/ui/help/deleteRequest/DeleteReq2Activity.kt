/*
 * Builds a form screen for a name and an email, binds it to DeleteReq2ViewModel, and hands that
 * view model's nameError, emailError and submitSuccess values to handler objects. Each of the four
 * checkboxes gets a listener built with this activity and an index, and isAllAgreed reads three of
 * them to pick the agree icon. Fixed character ranges of the title, description, notice, label and
 * footer texts are styled once in onCreate, so those ranges depend on the exact resource strings.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DeleteReq2Binding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteReq2Activity : BaseActivity() {
    val viewModel by viewModel<DeleteReq2ViewModel>()
    lateinit var binding: DeleteReq2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Inflates without a parent and attaches through setContentView below; activity and view
        // model are set on the binding first so the layout's expressions can use them.
        binding = DataBindingUtil.inflate<DeleteReq2Binding>(
            layoutInflater,
            R.layout.activity_del_req_2,
            null,
            false
        ).also {
            it.setActivity(this)
            it.setViewModel(viewModel)
        }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        setRequiredHint(binding.nameInputLayout)
        setRequiredHint(binding.emailInputLayout)

        viewModel.nameError.observe(this, NameErrorHandler(this))
        viewModel.emailError.observe(this, EmailErrorHandler(this))
        viewModel.submitSuccess.observe(this, NavigateToReq3Handler(this))
        binding.checkBoxFirst.setOnCheckedChangeListener(DeleteReq2CheckListener(this, 0))
        binding.checkBoxSecond.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 0))
        binding.checkBoxThird.setOnCheckedChangeListener(SwitchCheckedChangeListener(this, 0))
        binding.checkBoxFourth.setOnCheckedChangeListener(DeleteReq2CheckListener(this, 1))

        // Each cast to Spannable throws if the TextView holds plain text, and each range is
        // [start, end): 10 to 27 styles the 17 characters at indices 10 through 26, and a string
        // shorter than the end index makes setSpan throw.
        TextHelper.setColorSpan(
            this,
            binding.titleText.text as Spannable,
            R.color.yellow,
            10,
            27
        )
        TextHelper.setBoldSpan(
            binding.titleText.text as Spannable,
            10,
            27,
        )
        TextHelper.setColorSpan(
            this,
            binding.descText.text as Spannable,
            R.color.yellow,
            20,
            52
        )
        TextHelper.setBoldSpan(
            binding.descText.text as Spannable,
            20,
            52,
        )
        TextHelper.setColorSpan(
            this,
            binding.noticeText.text as Spannable,
            R.color.yellow,
            0,
            11
        )
        TextHelper.setBoldSpan(
            binding.noticeText.text as Spannable,
            0,
            11,
        )

        val serviceTerm = ServiceTermsSpan(this)
        val privacyTerm = PrivacyTermsSpan(this)
        // LinkMovementMethod routes touches on these texts to any clickable span in them; without
        // it the term spans set below would not react to taps.
        binding.labelText.movementMethod = LinkMovementMethod()
        binding.footerText.movementMethod = LinkMovementMethod()
        val labelSpan = binding.labelText.text as Spannable
        val footerSpan = binding.footerText.text as Spannable
        labelSpan.setSpan(
            serviceTerm,
            0,
            4,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        footerSpan.setSpan(
            privacyTerm,
            0,
            12,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A second span over the same range sets the color of the first four label characters; the
        // footer gets the same treatment over 0 to 12 below.
        labelSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_article)),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        footerSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_article)),
            0,
            12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish so the closing animation replaces the default one, including on
        // the toolbar back path.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    /**
     * Nothing in this class calls this, so the icon reflects checkbox state only as of the last
     * call.
     */
    fun updateAgreeIcon() {
        if (isAllAgreed()) {
            binding.clearButton.setImageResource(R.drawable.ic_agree_checked)
        } else {
            binding.clearButton.setImageResource(R.drawable.ic_agree_unchecked)
        }
    }

    /**
     * checkBoxFirst takes no part here; the second, third and fourth boxes must all be checked.
     */
    fun isAllAgreed() =
        binding.checkBoxSecond.isChecked && binding.checkBoxThird.isChecked && binding.checkBoxFourth.isChecked

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
