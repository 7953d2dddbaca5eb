/*
 * Supplies the edit overflow menu by inflating R.menu.menu_edit, and claims every selected item by
 * returning true without acting on it itself.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import kr.co.allabex.allabex.R

class EditMenuProvider : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return true
    }
}
