/*
 * Supplies the report overflow menu by inflating R.menu.menu_article_report, and claims every
 * selected item by returning true without acting on it itself.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import kr.co.allabex.allabex.R

class ReportMenuProvider : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_article_report, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return true
    }
}
