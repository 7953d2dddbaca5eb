/*
 * Shows a dialog-style list of strings from the "array" extra over a blurred window with no title
 * bar, with an optional title from the "title" extra. CustomArrayAdapter draws the rows, taps go
 * to InstantItemClickListener, and a tap on the container closes the picker. onCreate, finish and
 * onBackPressed each suppress the transition animation.
 */
package kr.co.allabex.allabex.ui.spinner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.PopupListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

class InstantSpinnerActivity : BaseActivity() {
    var activity: InstantSpinnerActivity? = null
    var binding: PopupListBinding? = null

    override fun finish() {
        super.finish()
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)

        // This has to come before the setContentView calls below, because window features can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )

        activity = this
        binding = PopupListBinding.inflate(layoutInflater, null, false)
        binding!!.refreshData()

        // The "array" extra is required, since array!! below throws when it is missing.
        val array = intent.getStringArrayListExtra("array")
        setContentView(R.layout.item_adapter_normal_spiner)
        val adapter = CustomArrayAdapter(activity!!, array!!)
        binding!!.listView.adapter = adapter
        binding!!.listView.onItemClickListener = InstantItemClickListener(this)

        // When there is no title, the title text and its divider line are both hidden.
        if (intent.hasExtra("title")) {
            val title = intent.getStringExtra("title")
            binding!!.emptyText.text = title
        } else {
            binding!!.emptyText.visibility = View.GONE
            binding!!.root.findViewById<View>(R.id.title_line).visibility = View.GONE
        }
        // Tapping the container closes the picker without setting a result.
        binding!!.container.setOnClickListener { finish() }

        // This comes after the earlier setContentView, so the binding's root is what ends up
        // shown.
        setContentView(binding!!.root)
    }

    /**
     * Follows the view-holder pattern: a row is inflated only when no recycled view is passed in,
     * its TextView is cached in the view's tag, and each call rebinds only the text for the
     * position.
     */
    inner class CustomArrayAdapter(context: Context, list: ArrayList<String>) :
        ArrayAdapter<String>(context, R.layout.item_adapter_normal_spiner, list) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        var selectedPosition = 0

        inner class ViewHolder {
            var title: TextView? = null
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_adapter_normal_spiner, null)
                holder = ViewHolder()
                val itemSelect =
                    convertView.findViewById<RelativeLayout>(R.id.itemSelect)
                holder.title = convertView.findViewById<TextView>(R.id.txtTitle)
                convertView.tag = holder
                if (position == selectedPosition) {
                    selectedPosition = 99
                }
            } else {
                // A recycled row already carries its holder from the inflate branch, so the
                // TextView is found again without a lookup.
                holder = convertView.tag as ViewHolder
            }
            holder.title?.text = getItem(position)
            return convertView!!
        }
    }

    companion object {
        const val NO_ANIMATION = 0
    }
}
