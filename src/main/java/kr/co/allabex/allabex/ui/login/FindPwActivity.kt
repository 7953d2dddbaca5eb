/*
 * Runs a screen that observes FindPwViewModel.tempPassword and shows any non-empty value in a
 * one-button dialog, whose action is a FindPwRetryAction built with this activity. A
 * Google-account check comes before opening FindContactActivity. The result of permission request
 * code 2 leads either to that check or to PermissionHelper's retry and denial dialogs.
 */
package kr.co.allabex.allabex.ui.login

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FindPwBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FindPwActivity : BaseActivity() {

	lateinit var binding: FindPwBinding
	val viewModel by viewModel<FindPwViewModel>()

	val resultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		}

	/**
	 * With several accounts, gid ends as the last one's name, so with two it is the second. It is
	 * then only tested for emptiness. An exception from AccountManager is logged and leaves gid
	 * empty, which ends in the toast.
	 */
	fun startContactFindIfGoogleAccount() {
		var gid: String = ""
		try {
			val accountManager = AccountManager.get(this)
			val accounts = accountManager.getAccountsByType("com.google")
			if (accounts.isNotEmpty()) {
				// The last Google account on the device wins
				for (account in accounts) {
					gid = account.name
				}
			}
		} catch (e: java.lang.Exception) {
			Timber.e(e)
		}

		if (gid.isEmpty()) {
			showToastRes(R.string.msg_gcm_account_missing)
			return
		}

		val intent = Intent(this, FindContactActivity::class.java).apply {
			putExtra("fromFindPage", true)
		}
		startActivity(intent)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding gets this activity and the view model before the layout is set as the
		// content view.
		binding = FindPwBinding.inflate(layoutInflater).apply {
			activity = this@FindPwActivity
		}

		binding.viewModel = viewModel

		setContentView(binding.root)

		setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
		observeViewModel(viewModel)

		// A null or empty value opens no dialog. Any text becomes the dialog body.
		viewModel.tempPassword.observe(this) {
			if (!it.isNullOrEmpty()) {
				DialogHelper.showSingleButtonDialog(
					this, title = "임시 비밀번호 발송",
					mainText = it,
					confirmText = "로그인 하러가기",
					callback = FindPwRetryAction(this)
				)
			}
		}
	}

	/** Back to the login screen, to log in with the temporary password. */
	fun retry() = finish()

	/**
	 * android.R.id.home is the toolbar's up arrow and closes this screen. Other items go to the
	 * superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// The retry alert asks again with code 2, so its result returns here. Any other code is
		// left to the superclass.
		if (requestCode == 2) {
			PermissionHelper.handlePermissionResult(
				this, permissions, grantResults,
				callbackAllGranted = { startContactFindIfGoogleAccount() },
				callbackRetry = {
					PermissionHelper.showAlertDialog(
						this, R.string.permission_alert_body_email,
						2
					)
				},
				onDenied = { PermissionHelper.showPermissionDialog(this, R.string.permission_alert_body_email, R.drawable.i_img_runtime_permission_info_contact_r, true) { startContactFindIfGoogleAccount() } }
			)
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	companion object {
		const val defaultCode = 0
	}
}
