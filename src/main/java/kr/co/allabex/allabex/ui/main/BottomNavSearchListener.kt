/*
 * Handles bottom-navigation clicks on the search side, branching on the action code given at
 * construction. Action 0 turns the cash button on when leaving search, chat or help center,
 * otherwise syncs it, and then always navigates. Other actions ignore the click while already on
 * search. Otherwise they hide the cash button when leaving community or my, then navigate.
 */
package kr.co.allabex.allabex.ui.main

import android.view.MenuItem
import kr.co.allabex.allabex.R

class BottomNavSearchListener(private val activity: MainActivity,
                              private val action: Int
): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {
            when (action) {
                0 -> {

                    // 기본속성2에 따라 nav 아이템 로딩
                    navController2.currentDestination?.id.let {

                        // currentDestination is read before navigate(), so this reflects the tab
                        // being left. If it is null, every comparison fails and the else branch
                        // runs.
                        if(it ==R.id.navigation_search||it ==R.id.navigation_chat ||it==R.id.navigation_help_center){
                            // 현금거래 버튼 활성화
                            toggleCashButton(true)
                        }else{
                            syncCashButtonVisibility()
                        }
                    }

                    navController2.navigate(item.itemId)

                    return true
                }
                else -> {
                    // 기본속성2에 따라 메인 탭 이동
                    navController2.currentDestination?.id.let {
                        // 이미 검색탭에서 접근한 아이템 눌렀을 시
                        if(it==R.id.navigation_search){
                            return false
                        }else{
                            // 커뮤니티와 마이케이트로 이동시 캐시버튼 비활성화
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
