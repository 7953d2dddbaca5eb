/*
 * Handles bottom-navigation clicks on the community side, branching on the action code given at
 * construction. Action 0 always navigates, and first hides the cash button when the current tab is
 * community or my. Action 1 only puts the my item behind a login prompt. Other actions ignore the
 * click while on the help center and otherwise behave like action 0.
 */
package kr.co.allabex.allabex.ui.main

import android.view.MenuItem
import kr.co.allabex.allabex.R

class BottomNavCommunityListener (private val activity: MainActivity,
                                  private val action: Int
): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {

            when (action) {
                0 -> {
                    // 기본속성2에 따라 nav 아이템 로딩
                    navController2.currentDestination?.id.let {
                        // The destination is read before navigate() runs, so this tests the tab
                        // being left.
                        if(it ==R.id.navigation_community||it ==R.id.navigation_my){
                            syncCashButtonVisibility()

                            // 현금거래 버튼 비활성화
                            toggleCashButton(false)
                        }
                        navController2.navigate(item.itemId)
                    }

                    return true
                }
                1 -> {
                    // 마이 접근시 로그인 요청
                    return if (item.itemId == R.id.navigation_my) {
                        showLoginRequiredDialog()
                        false
                    } else {
                        true
                    }
                }

                else -> {
                    // 기본속성2에 따라 메인 탭 이동
                    navController2.currentDestination?.id.let {
                        // 고객센터에서 다른 아이템을 눌렀을 시
                        if(it==R.id.navigation_help_center){
                            // Returning here skips navigate(), so clicks from the help center
                            // destination do nothing.
                            return false
                        }else{
                            if(it ==R.id.navigation_community||it ==R.id.navigation_my){
                                syncCashButtonVisibility()

                                // 현금거래 버튼 비활성화
                                toggleCashButton(false)
                                navController2.navigate(item.itemId)
                            }else{
                                navController2.navigate(item.itemId)
                            }
                            return true
                        }
                    }
                }
            }


        }

    }
}
