/*
 * Shows the installed app version in a toolbar screen that slides in and out; the binding is given
 * this activity so its layout can call back into it, and the toolbar's home arrow finishes the
 * screen.
 */
package kr.co.allabex.allabex.ui.help

import android.os.Bundle
import android.view.MenuItem
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.VersionsBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

/**
 * Version info: shows the installed version; a click on it opens the store page
 * (VersionsActivityBinding's click callback).
 */
class VersionsActivity : BaseActivity() {

    lateinit var binding: VersionsBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = VersionsBinding.inflate(layoutInflater)
        binding.setActivity(this)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        // Reads versionName of this app's own package from PackageManager with no flags; a null
        // versionName leaves the text view empty.
        binding.versionText.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
