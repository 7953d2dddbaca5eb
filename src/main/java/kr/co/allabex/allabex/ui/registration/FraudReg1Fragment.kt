/*
 * Drives the first step of a fraud report: it reads the board id, modify flag and saved report
 * from its arguments, prefills fields in modify mode, and fetches the game or market list. When a
 * list arrives, the view model fires an event that opens the site picker activity. Picker results
 * go back to the view model, whose text LiveData the fragment observes to relabel the site and
 * goods buttons and recolor their help text. Error flags recolor the hints of the subject and id
 * fields. All view access goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.databinding.FraudReg1Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity
import kr.co.allabex.allabex.utils.Event

import timber.log.Timber

/**
 * 사기피해 알리는 페이지
 * @see FraudReg1Binding
 * @see FraudReg1ViewModel
 */
class FraudReg1Fragment : BaseFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only while the view exists; every binding!! below assumes that.
     */
    var binding: FraudReg1Binding? = null
    val viewModel by viewModel<FraudReg1ViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes this fragment to the binding.
        binding = FraudReg1Binding.inflate(inflater, container, false).apply {
            setFragment(this@FraudReg1Fragment)
        }

        observeViewModel(viewModel)

        with (viewModel) {
            // Null arguments leave bbsId null, isModify false, and a fresh empty FraudRegModel.
            bbsId = arguments?.getString("bbsid")
            isModify = arguments?.getBoolean("isModify") ?: false
            initFraudRegData(arguments?.getParcelable("fraudRegData"))
            if(isModify) {
                with (viewModel) {
                    // postValue is used before the observers below are attached; their first
                    // delivery then carries these saved texts.
                    cheatSiteText.postValue(fraudRegData?.cheatSite ?: "")
                    cheatItemText.postValue(fraudRegData?.cheatItem ?: "")
                    with (binding!!) {
                        subjectEditText.setText(fraudRegData?.subject ?: "")
                        cheatIdEditText.setText(fraudRegData?.cheatId ?: "")
                    }
                }
            }
            with(Timber) {
                d( "bbsid: ${arguments?.getString("bbsid")}",)
            }
            // Only "cheat_game" loads games; any other id, null included, loads markets.
            if (bbsId == "cheat_game") {
                fraudRegRepository.fetchGameList()
                    .subscribe(this::setGameList, this::onLoadError)
            } else {
                fraudRegRepository.fetchMarketList()
                    .subscribe(this::setMarketList, this::onLoadError)
            }
        }

        // The help texts start hidden, though the text observers still set their content and
        // color.
        with(binding!!) {
            siteTitleText.text = "피해가 발생한 사이트"
            goodsTitleText.text = "거래 물품 종류"
            siteHelpText.visibility = View.GONE
            goodsHelpText.visibility = View.GONE

            markRequiredHint(goodsNameInputLayout, binding!!.root.context)

            viewModel.run {
                // All observers use viewLifecycleOwner, so they stop before onDestroyView clears
                // the binding they write to.
                cheatSiteText.observe(viewLifecycleOwner, this@FraudReg1Fragment::onCheatSiteTextChanged)
                cheatItemText.observe(viewLifecycleOwner, this@FraudReg1Fragment::onCheatItemTextChanged)
                nameErrorState.observe(viewLifecycleOwner, this@FraudReg1Fragment::onNameErrorStateChanged)
                siteErrorState.observe(viewLifecycleOwner, this@FraudReg1Fragment::onSiteErrorStateChanged)
                itemErrorState.observe(viewLifecycleOwner, this@FraudReg1Fragment::onItemErrorStateChanged)
                cheatIdErrorState.observe(
                    viewLifecycleOwner,
                    this@FraudReg1Fragment::onCheatIdErrorStateChanged
                )
                gameListStatus.observe(viewLifecycleOwner, this@FraudReg1Fragment::onShowGameList)
                marketListStatus.observe(viewLifecycleOwner, this@FraudReg1Fragment::onShowMarketList)
                nextStepStatus.observe(viewLifecycleOwner, FraudReg1NavigationHandler(this@FraudReg1Fragment))
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; a binding!! after this point would throw.
        binding = null
    }

    /**
     * Registered as property initializers so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val marketLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.selectMarket(it)
    }

    private val cheatGoodsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.selectCheatGoods(it)
    }

    private fun onShowGameList(event: Event<Boolean>) {
        // When getContentIfNotHandled yields null, the picker is not opened.
        event.getContentIfNotHandled() ?: return
        openMarketSpinner()
    }

    /**
     * Both list events open the same picker; openMarketSpinner chooses which list to send by
     * bbsId.
     */
    private fun onShowMarketList(event: Event<Boolean>) {
        event.getContentIfNotHandled() ?: return
        openMarketSpinner()
    }

    /**
     * Converts the loaded games or markets into FraudRegSite rows, mapping nameSave to name_save
     * and imageUrl to iconUrl. It sends them as "marketList" with type "market"; the result
     * returns through marketLauncher to selectMarket.
     */
    fun openMarketSpinner() {
        val intent = Intent(context, FraudRegSpinnerActivity::class.java)
        intent.putExtra("type", "market")
        with(viewModel) {
            val marketItemList = arrayListOf<SpinnerModel.FraudRegSite>()
            if(bbsId == "cheat_game") {
                gameItems.forEach {
                    marketItemList.add(
                        SpinnerModel.FraudRegSite(
                            uid = it.uid,
                            name = it.name,
                            name_save = it.nameSave,
                            iconUrl = it.imageUrl
                        )
                    )
                }
            } else {
                marketItems.forEach {
                    marketItemList.add(
                        SpinnerModel.FraudRegSite(
                            uid = it.uid,
                            name = it.name,
                            name_save = it.nameSave,
                            iconUrl = it.imageUrl
                        )
                    )
                }
            }
            intent.putExtra("marketList", marketItemList)
        }
        marketLauncher.launch(intent)
    }

    fun openCheatGoodsSpinner() {
        val intent = Intent(context, FraudRegSpinnerActivity::class.java)
        // No list is sent here; only the type tells the picker which goods to show, and the result
        // returns to selectCheatGoods.
        val type: String = if(viewModel.bbsId == "cheat_game") "gameGoods" else "cheatGoods"
        intent.putExtra("type", type)
        cheatGoodsLauncher.launch(intent)
    }

    /**
     * Example: a null or "" site text gives the warning color and the default button label; "A"
     * gives the key color and the label "A".
     */
    private fun onCheatSiteTextChanged(text: String?) {
        val caption = getString(R.string.fraud_local_field_1_help1)
        binding!!.siteHelpText.text = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY)

        with(binding!!) {
            val color = if (text.isNullOrEmpty()) R.color.warning_text_color else R.color.main_key_color
            siteHelpText.setTextColor(ContextCompat.getColor(root.context, color))
            txtEditSite.text = if (text.isNullOrEmpty()) getString(R.string.btn_fraud_reg_site) else text
        }
    }

    /**
     * Mirrors the site handler for the goods button; selectMarket posting "" after a new site puts
     * this back to the warning color and default label.
     */
    private fun onCheatItemTextChanged(text: String?) {
        val caption = getString(R.string.fraud_local_field_1_help1)
        binding!!.goodsHelpText.text = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY)

        with(binding!!) {
            val color = if (text.isNullOrEmpty()) R.color.warning_text_color else R.color.main_key_color
            goodsHelpText.setTextColor(ContextCompat.getColor(root.context, color))
            txtEditGoodsType.text = if (text.isNullOrEmpty()) getString(R.string.btn_fraud_reg_goods_type) else text
        }
    }

    /**
     * true shows the subject hint in the warning color; false shows it in the light sub-text
     * color.
     */
    private fun onNameErrorStateChanged(state: Boolean) {
        binding!!.subjectEditText.setHintTextColor(
            ContextCompat.getColor(
                binding!!.root.context,
                if (state) R.color.warning_text_color else R.color.sub_text_color_light
            )
        )
    }

    private fun onSiteErrorStateChanged(state: Boolean) {
    }

    private fun onItemErrorStateChanged(state: Boolean) {
    }

    /**
     * Same coloring rule as the subject hint, applied to the id field.
     */
    private fun onCheatIdErrorStateChanged(state: Boolean) {
        binding!!.cheatIdEditText.setHintTextColor(
            ContextCompat.getColor(
                binding!!.root.context,
                if (state) R.color.warning_text_color else R.color.sub_text_color_light
            )
        )
    }
}
