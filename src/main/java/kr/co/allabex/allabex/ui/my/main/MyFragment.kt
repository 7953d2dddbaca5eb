/*
 * Shows the member's own page. It inflates a data-bound layout wired to this fragment and its view
 * model, and rebinds the layout whenever one of the observed LiveData values changes. It also sets
 * up the toolbar menu and an optional banner image. Each resume sends three requests, and their Rx
 * consumers push the results back into the view model. The binding exists only between
 * onCreateView and onDestroyView, so the binding!! calls hold only in that window.
 */
package kr.co.allabex.allabex.ui.my.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.databinding.MyFragmentBinding
import kr.co.allabex.allabex.databinding.PremiumTooltipBinding
import kr.co.allabex.allabex.databinding.PremiumTooltipCommentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.my.block.BlockListActivity
import kr.co.allabex.allabex.ui.my.point.PointListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFragment : BaseFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment stops holding
     * the old view hierarchy.
     */
    var binding: MyFragmentBinding? = null

    val viewModel: MyViewModel by viewModel()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets this fragment and the view model as binding variables, so its
        // expressions can call into both.
        binding = MyFragmentBinding.inflate(inflater, container, false).apply {
            fragment = this@MyFragment
            viewModel = this@MyFragment.viewModel
        }
        observeViewModel(viewModel)
        // Observing these also keeps the flow-backed LiveData collecting while the view lives. The
        // binding reads each value only when it rebinds, so every change rebinds everything.
        this.viewModel.memberInfo.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.cheatInfo.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.profilePhoto.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.nickName.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.fraudPreventTitle.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.fraudPreventCount.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.mannerCommentTitle.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        this.viewModel.mannerCommentCount.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        // The menu needs setHasOptionsMenu and the toolbar set as the action bar; the cast throws
        // if the host is not an AppCompatActivity.
        this.setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        // Replaces the toolbar's overflow icon with the white drawable.
        val upArrow = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_menu_overflow_white)
        binding!!.toolbar.overflowIcon = upArrow
        // Banner data is read once when the view is created. With no data or no image URL the
        // image view is hidden; otherwise Glide loads the image into it.
        val bannerData = viewModel.bannerRepository.getMyBannerData()
        if (bannerData?.img == null) {
            binding!!.imageOne.visibility = View.GONE
        } else {
            Glide.with(binding!!.root.context)
                .load(bannerData.img)
                .into(binding!!.imageOne)
            binding!!.imageOne.visibility = View.VISIBLE
        }
        logScreenView(binding!!.root.context, "MyFragment")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The two handled items start their screens and return true; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_point_list -> startActivity(Intent(binding!!.root.context, PointListActivity::class.java))

            R.id.menu_block_list -> startActivity(Intent(binding!!.root.context, BlockListActivity::class.java))

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Requests go out on every resume, so coming back from another screen refreshes the member
     * info, paid status and benefit notice.
     */
    override fun onResume() {
        super.onResume()
        with(this.viewModel) {
            userRepository.fetchMemberInfo(
                ProfileSettingsRequest()
            ).subscribe(
                MemberInfoConsumer(this), LogErrorConsumer(this)
            )
            subsRepository.fetchPayedStatus()
                .subscribe(
                    PayedStatusConsumer(this), LogErrorConsumer2(this)
                )
            userRepository.fetchMemberBenefit()
                .subscribe(
                    MemberBenefitConsumer(this), ErrorConsumer(this)
                )
        }
    }

    /**
     * Opens a tooltip sheet for the tag "fraudPrevent" or "mannerComment"; any other tag returns
     * before a dialog is built. The text comes from cheatInfo and falls back to an empty string
     * while no notice has loaded.
     */
    fun showBottomSheet(tag: String) {

        val dialog = BottomSheetDialog(binding!!.root.context, R.style.CheatBottomSheetDialogTheme)
        val dialogView: ViewBinding
        if (tag == "fraudPrevent") {
            dialogView = PremiumTooltipBinding.inflate(layoutInflater).apply {
                txtTitle.setText(R.string.tooltip_title_fraud_prevent)
                txtContent.text = viewModel.cheatInfo.value?.fraudPreventionMsg ?: ""
            }
        } else if (tag == "mannerComment") {
            dialogView = PremiumTooltipCommentBinding.inflate(layoutInflater).apply {
                btnMyStar.setOnClickListener {
                    // The button opens the store link string resource in a view intent, then
                    // closes the sheet.
                    this@MyFragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(getString(R.string.google_play_store))
                    })
                    dialog.dismiss()
                }
                txtHeader.text = viewModel.cheatInfo.value?.mannersCommentMsg ?: ""
            }
        } else {
            return
        }
        dialog.setContentView(dialogView.root)
        // Tapping outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
