/*
 * Checks a date picked on the second registration screen. A future date gets a toast, and any
 * other date is posted as yyyy.MM.dd text.
 */
package kr.co.allabex.allabex.ui.registration

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Date
import kr.co.allabex.allabex.utils.DateFormatUtils
import timber.log.Timber

class FraudReg2DateSetListener (private val fragment: FraudReg2Fragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, date: Int) {
        var isFuture = false

        try {
            // The picker's month is zero based, so month 0 is written as 01.
            val dateString = String.format("%04d.%02d.%02d", year, month + 1, date)

            // The shared formatter is set to the same pattern as the string above before parsing
            // it.
            DateFormatUtils.dateFormat.applyPattern("yyyy.MM.dd")
            DateFormatUtils.dateFormat.parse(dateString)?.let {
                isFuture = it.after(Date())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        if (isFuture) {
            fragment.showToastMessage("올바른 날짜가 아닙니다.")
        } else {
            fragment.viewModel.errorMessage.postValue(
                String.format("%04d.%02d.%02d", year, month + 1, date))
        }
    }

}
