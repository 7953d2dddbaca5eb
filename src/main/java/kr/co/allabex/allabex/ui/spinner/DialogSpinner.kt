/*
 * Shows a dimmed, dialog-style list of the strings passed in the "array" extra, under the "title"
 * text, and returns the picked entry to the caller. The strings go into the SpinnerViewModel's
 * items, which SpinnerAdapter is built on. When selectedItem emits with non-empty data, that data
 * and its position are returned with RESULT_OK and the screen closes.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.databinding.SpinnerDialogBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DialogSpinner : BaseActivity() {
    lateinit var binding: SpinnerDialogBinding
    private val viewModel: SpinnerViewModel by viewModel()
    override fun finish() {
        super.finish()

        overridePendingTransition(0, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // FLAG_DIM_BEHIND darkens whatever is shown beneath this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        binding = SpinnerDialogBinding.inflate(layoutInflater).apply {
            setSpinner(this@DialogSpinner)
        }
        setContentView(binding.root)

        val title = intent.getStringExtra("title")
        binding.emptyText.text = title

        val spinAdapter = SpinnerAdapter(viewModel)
        binding.recyclerView.adapter = spinAdapter

        val stringArrayListExtra: List<String>? = intent.getStringArrayListExtra("array")
        Timber.d("array : $stringArrayListExtra")

        // With no array there is nothing to pick, so the screen closes without calling setResult
        // and the caller gets RESULT_CANCELED.
        if (stringArrayListExtra == null) {
            finish()
            return
        }
        // The list is cleared before filling so that entries kept in the view model are not added
        // twice.
        viewModel.items.clear()
        viewModel.items.addAll(stringArrayListExtra)
        val selectedItem = viewModel.selectedItem
        selectedItem.observe(this) { data ->
            with(data as SpinnerModel.NormalItem){
                // A null or empty selection is ignored, and the dialog stays open.
                if (data.data?.isNotEmpty() == true) {
                    // The launching intent is reused as the result, so its "title" and "array"
                    // extras go back to the caller as well.
                    intent.putExtra("selectedData", data.data)
                    intent.putExtra("pos", data.pos)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }


        binding.executePendingBindings()
    }
}
