/*
 * Shows a certificate image and lets the user download it. onCreate reads imageUrl from the
 * "img_url" extra and loads it with Glide, using a default camera thumbnail on error. The bottom
 * button and any result from resultLauncher both call checkPermissionForDownload, which starts a
 * FileDownloader only when PermissionHelper.checkPermission returns true for request code 1.
 * Otherwise onRequestPermissionsResult for code 1 takes over: it downloads when all permissions
 * are granted, offers a retry dialog, or on denial shows a dialog that opens the app settings.
 * Both download paths use the same imageUrl and file name, so imageUrl must be set in onCreate
 * first.
 */
package kr.co.allabex.allabex.ui.certificate

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityCertImageBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.FileDownloader
import kr.co.allabex.allabex.utils.PermissionHelper

class CertImageActivity : BaseActivity() {

    private lateinit var binding: ActivityCertImageBinding

    /**
     * Stays null when the launching Intent has no "img_url" extra.
     */
    var imageUrl: String? = null

    /**
     * Whatever the result code, returning from an activity started through this launcher runs the
     * permission check again.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkPermissionForDownload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar's back icon triggers android.R.id.home, which onOptionsItemSelected handles
        // by finishing.
        setupToolbar(toolbar = binding.toolbar, iconRes = R.drawable.ic_arrow_back_black)

        imageUrl = intent.getStringExtra("img_url")

        binding.btnBottom.setOnClickListener {
            checkPermissionForDownload()
        }

        Glide.with(binding.root.context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.i_thumb_camera_default)
            )
            .into(binding.imgCertGenerated)
    }

    // Requests the storage permission (request code 1) and downloads the certificate image once granted.
    private fun checkPermissionForDownload() {
        if (PermissionHelper.checkPermission(1, this, true)) {
            FileDownloader(
                this,
                imageUrl,
                "샘플앱_피해등록_확인증.png"
            ).start()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the home item by closing the screen; other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // PermissionHelper picks one of three outcomes: all granted starts the same
                // download as checkPermissionForDownload, the retry path asks again with code 1,
                // and denial offers a way to the app settings.
                PermissionHelper.handlePermissionResult(
                    activity = this,
                    permissions = permissions,
                    grantResults = grantResults,
                    callbackAllGranted = {
                        FileDownloader(
                            this,
                            imageUrl,
                            "샘플앱_피해등록_확인증.png"
                        ).start()
                    },
                    callbackRetry = {
                        PermissionHelper.showAlertDialog(
                            context = this,
                            alertText = R.string.permission_alert_body_download,
                            retryCode = 1,
                        )
                    },
                    onDenied = {
                        PermissionHelper.showPermissionDialog(
                            context = this,
                            messageRes = R.string.permission_alert_body_download,
                            iconRes = R.drawable.i_img_runtime_permission_info_storage_r,
                            cancelable = true,
                            onClick = {
                                PermissionHelper.launchAppSetting(this)
                            },
                        )
                    },
                )
            }
            else -> {
                // Request codes other than 1 are not handled here and pass to the default
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
