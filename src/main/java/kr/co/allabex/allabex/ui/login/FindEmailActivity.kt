/*
 * Shows a screen bound to a FindPwViewModel and opens a one-button dialog whenever its
 * tempPassword holds text. startContactFindIfGoogleAccount opens FindContactActivity only when the
 * device has a Google account. The result of permission request code 2 either starts that check or
 * goes through PermissionHelper's retry and denial dialogs.
 */
package kr.co.allabex.allabex.ui.login

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FindEmailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FindEmailActivity : BaseActivity() {

	lateinit var binding: FindEmailBinding
	val viewModel by viewModel<FindPwViewModel>()

	val resultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		}

	/**
	 * Only whether gid is empty matters, because the account name is never passed on. If the
	 * account query throws, the error is logged, gid stays empty and the missing-account toast is
	 * shown.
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

		// The next screen gets fromFindPage set to true and no account name.
		val intent = Intent(this, FindContactActivity::class.java).apply {
			putExtra("fromFindPage", true)
		}
		startActivity(intent)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The activity is set on the binding before setContentView, so the layout has it when it
		// is first drawn.
		binding = FindEmailBinding.inflate(layoutInflater).apply {
			activity = this@FindEmailActivity
		}

		binding.viewModel = viewModel

		setContentView(binding.root)

		setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
		observeViewModel(viewModel)

		// The text becomes the dialog body. Null or empty values show nothing.
		viewModel.tempPassword.observe(this) {
			if (!it.isNullOrEmpty()) {
				DialogHelper.showSingleButtonDialog(
					this, title = "이메일 계정 안내",
					mainText = it,
					confirmTextRes = R.string.dialog_btn_ok,
					callback = {}
				)
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// On retry, the alert is shown again with code 2, so its result comes back to this branch.
		// A full grant starts the account check, and the denial dialog is given the same check as
		// its callback.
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
