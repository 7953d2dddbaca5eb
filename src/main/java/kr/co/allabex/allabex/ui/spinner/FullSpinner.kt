/*
 * Shows a full-screen list of strings passed in the "array" extra, with the "title" extra as
 * header text, and returns the entry the user taps. SpinnerViewModel holds the strings, and its
 * onItemClick posts the tapped row to selectedItem. ItemSelectHandler observes that value, writes
 * the text and its position into the launching intent, sets RESULT_OK and closes.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity
import android.os.Bundle
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.databinding.SpinnerFullBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FullSpinner : BaseActivity() {
    lateinit var binding: SpinnerFullBinding
    val viewModel: SpinnerViewModel by viewModel()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        binding = SpinnerFullBinding.inflate(layoutInflater, null, false).apply {
            setSpinner(this@FullSpinner)
        }

        setContentView(binding.root)

        binding.tvEmpty.text = intent.getStringExtra("title")

        val adapter = SpinnerAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        val array = intent.getStringArrayListExtra("array")
        Timber.d("array : $array")
        // Without the array extra there is nothing to pick, so the screen closes at once with no
        // result.
        if (array == null) {
            finish()
            return
        }
        // Clearing first keeps the entries from doubling when the view model outlives a recreated
        // activity.
        viewModel.items.also { items ->
            items.clear()
            items.addAll(array)
        }

        viewModel.selectedItem.observe(
            this@FullSpinner,
            ItemSelectHandler(this@FullSpinner)
        )

        binding.executePendingBindings()
    }

    class ItemSelectHandler(private val spinner: FullSpinner) :
        (SpinnerModel.NormalItem) -> Unit {

        /**
         * Null or empty text is ignored and the picker stays open. Otherwise the text and its
         * 0-based position go back to the caller.
         */
        override fun invoke(item: SpinnerModel.NormalItem) {
            item.data?.also { data -> if (data.length > 0) {
                spinner.intent.putExtra("selectedData", item.data)
                spinner.intent.putExtra("pos", item.pos)
                spinner.setResult(Activity.RESULT_OK, spinner.intent)
                spinner.finish()
            } }
        }
    }
}
