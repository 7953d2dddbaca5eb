/*
 * Opens TermsActivity and VersionsActivity under Robolectric and checks the intent each tap
 * starts, read from the application's queue of started activities. The terms rows are reached
 * through the data binding's generated mboundView fields. Each row is expected to open
 * WebViewActivity with a "link" extra built from its page name.
 */
package kr.co.allabex.allabex.ui.help

import android.content.Intent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityTermsBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms menu opens each terms page; version info shows the version and leads to the store. */
@RunWith(RobolectricTestRunner::class)
class TermsVersionsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one intent, and
     * the loop expects each row click to start exactly one.
     */
    private fun opened(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun termsRowsOpenEachTermsPage() {
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // The binding is taken from the content view's first child, because the rows are reached
        // only as its generated mboundView fields.
        val terms = DataBindingUtil.getBinding<ActivityTermsBindingImpl>(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        for ((row, page) in listOf(terms.mboundView1 to "terms_service", terms.mboundView2 to "terms_privacy", terms.mboundView3 to "terms_premium")) {
            row.performClick()
            val web = opened()
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            // The page name sits between the docs path and the ".php" suffix; for example,
            // "terms_privacy" must give a link ending in "terms_privacy.php".
            assertEquals("https://service.example/docs/$page.php", web.getStringExtra("link"))
        }
    }

    @Test
    fun versionInfoShowsTheVersionAndOpensTheStorePage() {
        val activity = Robolectric.buildActivity(VersionsActivity::class.java).setup().get()
        val version = activity.binding.versionText
        // The expected text is the versionName the package manager reports for the app's own
        // package.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, version.text.toString())
        version.performClick()
        val store = opened()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
    }
}
