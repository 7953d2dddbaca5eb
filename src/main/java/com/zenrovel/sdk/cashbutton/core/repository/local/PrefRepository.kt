package com.zenrovel.sdk.cashbutton.core.repository.local

import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue

import org.json.JSONObject

/**
 * Each nested log type is a () -> String, so its message text is built only when it is invoked,
 * not when the object is created.
 */
internal class PrefRepository {

    /* App Prefs *******************************************************************************************************************************************/
    internal class App {

        /**
         * Builds a multi-line message from the three PID fields of pid. trimIndent strips the
         * common leading indentation of the raw string.
         */
        internal class UpdateAppDataPidLog(private val pid: BuzzAdsPID): () -> String {
            override fun invoke(): String {
                return """
                    PrefRepository -> App:updateAppData {
                    |   mainPID: ${pid.mainPID},
                    |   feedContentPID: ${pid.feedContentPID},
                    |   feedShoppingPID: ${pid.feedShoppingPID},                   
                    """.trimIndent()
            }
        }

        internal object UpdateAppDataNullPidLog: () -> String {
            override fun invoke(): String {
                return "PrefRepository -> App:updateAppData { buzzAdsMID is null }"
            }
        }
    }

    /* Account Prefs ***************************************************************************************************************************************/
    internal class Account {
        internal object ClearAccountsMessage: () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts"
            }
        }

        internal class ClearAccountsKeyLog(private val keyName: String): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts { keyName: $keyName }"
            }
        }

        /**
         * A null exception message is rendered as the text "null" by the string template.
         */
        internal class ClearAccountsErrorLog(private val keyName: String, private val exception: Throwable): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts { keyName: $keyName, exception: ${exception.message} }"
            }
        }
    }

    /* Banking *********************************************************************************************************************************************/
    internal class BankTransfer {

        /**
         * Called once per (index, item) pair. It appends to the caller's list, so the caller sees
         * the result in that same list. Any index of 1 or less is added, including a negative one.
         * With indices 0, 1, 2 and 3, only the items at 0 and 1 end up stored. Every field is read
         * through toStringValue by its JSON key.
         */
        internal class RecentlyAccountParser(private val list: ArrayList<BankingRecentlyEntity>): (Int, JSONObject) -> Unit {
            override fun invoke(index: Int, item: JSONObject) {
                if (index <= 1) { // 처음 2개 항목만 저장
                    list.add(
                        BankingRecentlyEntity(
                            bankCode = item.toStringValue("bankCode"),
                            bankName = item.toStringValue("bankName"),
                            bankIcon = item.toStringValue("bankIcon"),
                            imageUrl = item.toStringValue("imageUrl"),
                            bankAccountName = item.toStringValue("bankAccountName"),
                            bankAccountNumber = item.toStringValue("bankAccountNumber")
                        )
                    )
                }
            }
        }

        /**
         * As with ClearAccountsErrorLog, a null exception message shows as "null", here and in
         * AddRecentlyAccountErrorLog.
         */
        internal class RecentlyAccountsErrorLog(private val exception: Exception): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> BankTransfer -> recentlyAccounts -> Exception -> { error:${exception.message} }"
            }
        }

        internal class AddRecentlyAccountErrorLog(private val exception: Exception): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> BankTransfer -> addRecentlyAccount -> Exception -> { error:${exception.message} }"
            }
        }
    }

    /* Cash Button *****************************************************************************************************************************************/
    internal class CashButton {
        internal class SetPositionXLog(private val position: Float): () -> String {
            override fun invoke(): String {
                return "OverlayButton: setPositionX $position"
            }
        }

        internal class SetPositionYLog(private val position: Float): () -> String {
            override fun invoke(): String {
                return "OverlayButton: setPositionY $position"
            }
        }
    }

    /* DashBoard *******************************************************************************************************************************************/
    internal class DashBoard {

        internal class RemoveOfferWallsLog(private val name: String): () -> String {
            override fun invoke(): String {
                return "DashboardView -> removeOfferWalls $name"
            }
        }

        /**
         * Logs only the number of items in wall.dashboardOfferWallItems, not their contents.
         */
        internal class ShowOfferWallItemLog(private val wall: ResDashboardOfferWall): () -> String {
            override fun invoke(): String {
                return "DashboardView -> showOfferWallItem -> ${wall.dashboardOfferWallItems.size}"
            }
        }

        /**
         * Reports only list.size. The element type is Any, so any list can be passed.
         */
        internal class ShowOfferWallItemListLog(private val list: List<Any>): () -> String {
            override fun invoke(): String {
                return "DashboardView -> showOfferWallItem2 -> ${list.size}"
            }
        }

        internal class RemoveOfferWallItemLog(private val name: String): () -> String {
            override fun invoke(): String {
                return "DashboardView -> showOfferWallItem -> remove $name"
            }
        }
    }
}
