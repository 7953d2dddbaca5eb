/*
 * Shows the help screen: a toolbar with an options menu, and a greeting header built from the
 * user's nickname. The nickname observer writes the greeting into the view model's header text.
 * Because headerData is that same LiveData, the header observer then puts the greeting in the
 * title view and bolds the nickname at its start. Menu items open the terms, version and license
 * screens.
 */
package kr.co.allabex.allabex.ui.help.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentHomeHelpBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.help.TermsActivity
import kr.co.allabex.allabex.ui.help.VersionsActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HelpFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the !! uses rely on that.
     */
    var binding: FragmentHomeHelpBinding? = null
    val viewModel: HelpViewModel by viewModel()

    private companion object{
        // Start of the bold span, and the span end used if the nickname is null.
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentHomeHelpBinding.inflate(layoutInflater, null, false).apply {
                fragment = this@HelpFragment
                setViewModel()
            }

        // Needed for the menu callbacks below to run; the toolbar becomes the action bar so
        // menu_help shows in it.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.overflowIcon = ContextCompat.getDrawable(
            binding!!.root.context,
            R.drawable.ic_menu_overflow_white
        )

        viewModel.headerData.observe(viewLifecycleOwner) {
            binding!!.titleView.text = it

            // Bold the nickname at the start of the header
            if(!viewModel.nickName.value.isNullOrEmpty()) {
                // Example: nickname "abc" gives "abc님\n도움이 필요하세요?", so end is 3 and only "abc" is
                // bold, not the 님 suffix.
                val text = binding!!.titleView.text as Spannable
                val end = viewModel.nickName.value?.length ?: DEFAULT_INDEX
                // setSpan throws if the range runs past the text, as when the nickname changed
                // after this header was built; the error is only logged and the header stays
                // plain.
                try {
                    text.setSpan(
                        StyleSpan(Typeface.BOLD),
                        DEFAULT_INDEX,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }catch (e: Exception){
                    Timber.e(e)
                }
            }
        }

        // postValue hands the greeting to the main thread later, which then fires the headerData
        // observer above; a null or empty nickname gives the greeting without a name.
        viewModel.nickName.observe(viewLifecycleOwner) {
            val nickName = viewModel.nickName.value
            Timber.d("getHeaderStr nic : $nickName")
            if(nickName.isNullOrEmpty()){
                viewModel.headerText.postValue("도움이 필요하세요?")
            }else {
                viewModel.headerText.postValue("${nickName}님\n도움이 필요하세요?")
            }
        }

        logScreenView(binding!!.root.context, "HelpFragment")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers use viewLifecycleOwner, so they stop before the binding is dropped here.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true; any other id goes to the default handling.
        return when (item.itemId){
            R.id.menu_terms -> {
                startActivity(Intent(context, TermsActivity::class.java))
                true
            }
            R.id.menu_version_info -> {
                startActivity(Intent(context, VersionsActivity::class.java))
                true
            }
            R.id.menu_oss_license -> {
                startActivity(
                    Intent(context, WebViewActivity::class.java).run {
                        putExtra("title", getString(R.string.title_oss_license_notice))
                        putExtra("link", "https://vendor.example/docs/app/OSSLicenseNoticeAOS.html")
                    }
                )
                true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }

}
