/*
 * Handles a bottom-navigation click whose behavior depends on the action code passed in. Action 0
 * only gates the chat item behind a login prompt. Any other action sets the cash button from the
 * current destination and then navigates navController2.
 */
package kr.co.allabex.allabex.ui.main

import android.view.MenuItem
import kr.co.allabex.allabex.R

class BottomNavChatListener (private val activity: MainActivity,
                             private val action: Int
): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {

            when (action) {
                0 -> {
                    // Only the chat item opens the login dialog and returns false. Every other
                    // item returns true, and this branch does no navigation.
                    return if (item.itemId == R.id.navigation_chat) {
                        showLoginRequiredDialog()
                        false
                    } else {
                        true
                    }
                }
                else -> {
                    // 기본속성2에 따라 nav 아이템 로딩
                    navController2.currentDestination?.id.let {

                        // The destination is read before navigate() runs, so this tests the tab
                        // being left, not the one clicked.
                        if(it ==R.id.navigation_search||it ==R.id.navigation_chat ||it==R.id.navigation_help_center){
                            // 현금거래 버튼 활성화
                            toggleCashButton(true)
                        }else{
                            syncCashButtonVisibility()
                        }
                    }
                    activity.navController2.navigate(item.itemId)

                    return true
                }
            }
        }

    }
}
