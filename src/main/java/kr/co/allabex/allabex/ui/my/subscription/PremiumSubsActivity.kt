/*
 * Shows the premium subscription screen by binding a Koin-provided PremiumSubsViewModel to a
 * data-binding layout and reacting to its LiveData. onCreate sets up the toolbar and billing
 * lifecycle observer, then registers observers for loading, failure, subscription info and the
 * yearly and monthly results. Each subscription-info emission rebuilds the benefit rows and the
 * status grid from scratch. onResume passes the "payedStatus" intent extra to updateSubsInfo, so
 * the data is requested again each time the screen comes back to the foreground. The screen closes
 * on a subscribe result, on the yearly dialog's OK and after the web view opens for a monthly
 * result.
 */
package kr.co.allabex.allabex.ui.my.subscription

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityPremiumSubsBinding
import kr.co.allabex.allabex.databinding.ItemGridPremiumStatusBinding
import kr.co.allabex.allabex.databinding.ItemPremiumBenefitBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.MultiCheckedChangeListener
import kr.co.allabex.allabex.ui.help.deleteRequest.SwitchCheckedChangeListener
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PremiumSubsActivity : BaseActivity() {
    
    /**
     * Resolved lazily by Koin and scoped to this activity.
     */
    val viewModel: PremiumSubsViewModel by viewModel()
    
    /**
     * Assigned in onCreate before any observer is registered, and every observer below depends on
     * it.
     */
    lateinit var binding: ActivityPremiumSubsBinding
    
    /**
     * Every close path goes through here, including the home button and the result observers, so
     * each gets the close animation unless a later overridePendingTransition call replaces it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
    
    /**
     * Only the toolbar's home item is consumed here, and it returns true; any other item is passed
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ActivityPremiumSubsBinding.inflate(layoutInflater)
        // Activity and view model are set on the binding before setContentView, so binding
        // expressions can resolve them from the first layout pass.
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        
        observeViewModel(viewModel)
        
        // Ties the repository's billing observer to this activity's lifecycle, so it receives this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel.subsRepository.getBillingLifecycleObserver())
        
        viewModel.nickname.observe(this) {
            // The nickname text comes from a binding expression, so the view only needs redrawing.
            binding.txtNickname.invalidate()
        }
        
        // Any emission, whatever its value, is treated as success: the caller gets RESULT_OK and
        // the screen closes.
        viewModel.premiumResult.observe(this) {
            showToast("구독 완료")
            setResult(RESULT_OK)
            finish()
        }
        
        binding.radioPlan.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 2))
        binding.checkAgree.setOnCheckedChangeListener(SwitchCheckedChangeListener(this, 2))
        
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.layoutLoading.layoutProgress.visibility = View.VISIBLE
            } else {
                binding.layoutLoading.layoutProgress.visibility = View.GONE
            }
        }
        
        viewModel.failed.observe(this) { isFailed ->
            if (isFailed) {
                binding.layoutError.layoutFailed.visibility = View.VISIBLE
                // The listener is set again each time failure becomes true; setOnClickListener
                // replaces the previous one, so one retry runs per click.
                binding.layoutError.btnRetry.setOnClickListener {
                    viewModel.checkPayedStatus()
                }
            } else {
                binding.layoutError.layoutFailed.visibility = View.GONE
            }
        }
        
        // Reads subsInfoLive.value directly rather than the emitted parameter, and clears both
        // containers before refilling them so repeated emissions do not duplicate rows.
        viewModel.subsInfoLive.observe(this) {
            binding.invalidateAll()
            
            // status viewgroup
            binding.let { b ->
                b.layoutSubscribed.visibility = (viewModel.subsInfoLive.value?.subscriptionBit == 1).let {
                    if (it) View.VISIBLE else View.GONE
                }
                b.layoutNotSubscribed.visibility = (viewModel.subsInfoLive.value?.subscriptionBit == 1).let {
                    if (it) View.GONE else View.VISIBLE
                }
            }
            
            // benefit
            binding.layoutBenefit.removeAllViewsInLayout()
            // A null list counts as size 0 and adds nothing; missing fields in an entry show as
            // empty text.
            if (viewModel.subsInfoLive.value?.benefitTableList?.size ?: 0 > 0) {
                for (i in 0 until (viewModel.subsInfoLive.value?.benefitTableList?.size ?: 0)) {
                    // Inflated with no parent, so any XML layout params are dropped; the
                    // LinearLayout params below supply the width and height instead.
                    val view = layoutInflater.inflate(R.layout.item_premium_benefit, null, false)
                    val itemBinding = ItemPremiumBenefitBinding.bind(view)
                    val title = viewModel.subsInfoLive.value?.benefitTableList?.get(i)?.title ?: ""
                    itemBinding.title.text = title
                    val normal = viewModel.subsInfoLive.value?.benefitTableList?.get(i)?.normalBenefit ?: ""
                    itemBinding.txtNormal.text = normal
                    val premium = viewModel.subsInfoLive.value?.benefitTableList?.get(i)?.premiumBenefit ?: ""
                    itemBinding.txtPremium.text = premium
                    itemBinding.root.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.layoutBenefit.addView(itemBinding.root)
                }
            }
            // premium accumulated status
            binding.gridPremiumStatus.removeAllViewsInLayout()
            // The number of grid cells comes from getSubscriptionCount, while the cell contents
            // are read from benefitList by the same index.
            if (viewModel.getSubscriptionCount() > 0) {
                val linearViewMargin =
                    resources.getDimensionPixelSize(R.dimen.item_margin_premium_status)
                for (i in 0 until viewModel.getSubscriptionCount()) {
                    val view =
                        layoutInflater.inflate(R.layout.item_grid_premium_status, null, false)
                    val itemBinding = ItemGridPremiumStatusBinding.bind(view)
                    val title = viewModel.subsInfoLive.value?.benefitStatus?.benefitList?.get(i)?.titleText ?: ""
                    itemBinding.txtTitle.text = title
                    val status = viewModel.subsInfoLive.value?.benefitStatus?.benefitList?.get(i)?.countTxt ?: ""
                    itemBinding.txtStatus.text = status
                    val imgUrl = viewModel.subsInfoLive.value?.benefitStatus?.benefitList?.get(i)?.imgUrl
                    // The image is loaded only when a URL is present; otherwise the layout's own
                    // image stays.
                    if (imgUrl != null) {
                        Glide.with(this).load(imgUrl).into(itemBinding.imgMain)
                    }
                    // The tooltip button gets a click handler only when tooltipInfo is non-null.
                    viewModel.subsInfoLive.value?.benefitStatus?.benefitList?.get(i)?.tooltipInfo
                        ?.let { tooltip ->
                            itemBinding.btnTooltip.setOnClickListener {
                                ShowTooltip(this, tooltip)
                            }
                        }
                    val param = GridLayout.LayoutParams()
                    param.rightMargin = 11
                    // Zero width with weight 1F in the column spec makes the columns share the
                    // grid width equally.
                    param.width = 0
                    param.height = GridLayout.LayoutParams.WRAP_CONTENT
                    param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    
                    // Both branches call setMargins, which replaces the rightMargin set above.
                    // Indices with remainder 0 or 1 get a right margin and every third one gets
                    // none; for example, i = 5 gives 5 % 3 = 2, so no right margin. Every cell
                    // gets a bottom margin of linearViewMargin.
                    if (i % 3 == 0 || i % 3 == 1) {
                        param.setMargins(DEFAULT_POSITION, DEFAULT_POSITION, linearViewMargin, linearViewMargin)
                    } else {
                        param.setMargins(DEFAULT_POSITION, DEFAULT_POSITION, DEFAULT_POSITION, linearViewMargin)
                    }
                    itemBinding.root.layoutParams = param
                    binding.gridPremiumStatus.addView(itemBinding.root)
                }
            }
        }
        
        viewModel.yearlyInfo.observe(this) {
            // The dialog is shown only when getContentIfNotHandled returns non-null.
            it.getContentIfNotHandled()?.let { result ->
                this.showOkDialog(
                    R.string.dialog_title_notice,
                    result,
                    onOk = FinishActivityAction(this)
                )
            }
        }
        // The result becomes the "link" extra for WebViewActivity. Calling
        // overridePendingTransition(0, 0) after finish() replaces the close animation that
        // finish() applied, so the switch happens without animation.
        viewModel.monthlyInfo.observe(this) {
            it.getContentIfNotHandled()?.let { result ->
                
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("title", getString(R.string.title_donation))
                    putExtra("link", result)
                    putExtra("closeDisabled", false)
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
                
            }
        }
        
        binding.layoutMain.visibility = View.VISIBLE
        // Each cast requires the view's text to be Spannable. Any exception, such as a failed cast
        // or an out-of-range index, is logged and skips the spans that follow in this block.
        try {
            TextHelper.setColorSpan(
                binding.root.context,
                binding.txtPremiumTitle.text as Spannable,
                R.color.blue,
                0,
                8
            )
            TextHelper.setColorSpan(
                binding.root.context,
                binding.txtPremiumAdd.text as Spannable,
                R.color.yellow,
                0,
                binding.txtPremiumAdd.text.indexOf("은 다양한")
            )
            TextHelper.setColorSpan(
                binding.root.context,
                binding.txtPremiumInfo.text as Spannable,
                R.color.blue,
                0,
                8
            )
            TextHelper.setColorSpan(
                binding.root.context,
                binding.txtPremiumNotice.text as Spannable,
                R.color.blue,
                0,
                4
            )
            
        } catch (e: Exception) {
            Timber.e(e)
        }
        
        // clickable, coloured link over a fixed character range of the guide text
        try {
            val link = LinkClickSpan(this)
            // These are fixed character offsets into the guide text, so editing that string shifts
            // which characters they cover. If the text is shorter than the end offset, setSpan
            // throws and the outer catch logs it.
            val aliStart = 185
            val aliEnd = 194
            
            // A LinkMovementMethod is needed for clickable spans in the text to receive taps.
            binding.txtGuide.movementMethod = LinkMovementMethod()
            (binding.txtGuide.text as Spannable).setSpan(link, aliStart, aliEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val context = binding.root.context
            val spannable = binding.txtGuide.text as Spannable
            try {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
                    aliStart,
                    aliEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume with failBypass false; getParcelableExtra returns null when the
        // extra is absent.
        viewModel.updateSubsInfo(
            it = intent.getParcelableExtra("payedStatus"),
            failBypass = false
        )
    }
    
    companion object {
        /**
         * Zero margin, used for the sides of a grid cell that get no spacing.
         */
        const val DEFAULT_POSITION = 0
    }
}
