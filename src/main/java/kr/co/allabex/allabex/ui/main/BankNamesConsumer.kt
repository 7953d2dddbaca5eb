/*
 * Joins every bank's institutions into one string through MainViewModel.appendItems and stores it
 * through fraudRegRepository.
 */
package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Bank
import java.io.IOException
import org.json.JSONException
import timber.log.Timber

internal class BankNamesConsumer(
    private val viewModel: MainViewModel
) : Consumer<Any?> {

    override fun accept(it: Any?) {
        val result = it as List<Bank>?
        try {
            if (result != null) {
                // Stays null until appendItems returns a builder, so a null or empty list saves
                // nothing.
                var builder: StringBuilder? = null
                for (bank in result) {
                    val names = bank.institutions
                    builder = MainViewModel.appendItems(names, builder)
                }
                builder?.let {
                    val value = it.toString()
                    viewModel.fraudRegRepository.saveBankNames(value)
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        } catch (e: NullPointerException) {
            Timber.e(e)
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}
