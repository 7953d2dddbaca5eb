/*
 * Lists the fraud script items and reacts to the verification-closed state. On view creation it
 * binds this fragment and the shared view model, and starts text-to-speech on the header, passing
 * 2. It refills the view model's item list and attaches an adapter built on that view model to the
 * recycler. It then observes mVerifyClosedData to decide what happens next.
 */
package kr.co.allabex.allabex.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FraudVerifyBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FraudVerify2Fragment : VerifyTtsFragment() {

    var binding: FraudVerifyBinding? = null

    val viewModel by sharedViewModel<FraudVerifyViewModel>()

    var adapter: FraudScriptAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding = FraudVerifyBinding.inflate(layoutInflater).apply {
            setFragment(this@FraudVerify2Fragment)
            setViewModel(viewModel)
        }

        binding ?.let {
            initTts(it.root.context, it.txtHeader, it.imgSpeaker, 2)
        }

        viewModel.run {
            // Clearing before adding keeps items from doubling when the view is recreated; a null
            // result from getFraudItems leaves the list empty.
            mFraudItems.clear()
            getFraudItems()?.let {
                mFraudItems.addAll(it)
            }

            binding?.recyclerView?.run {
                layoutManager = LinearLayoutManager(binding?.root?.context)
                // The new adapter goes to the RecyclerView and is also kept in the fragment's
                // adapter field.
                adapter = FraudScriptAdapter(viewModel).apply {
                    this@FraudVerify2Fragment.adapter = this
                }
            }

            // The observer follows the view's lifecycle. Each value stops speech first: null
            // finishes the activity, true reloads the script for mFraudId, and false moves on to
            // verify4.
            mVerifyClosedData.observe(viewLifecycleOwner) {
                stopSpeaking()

                when (it) {
                    null -> activity?.finish()
                    true -> loadFraudScript(mFraudId)
                    else -> findNavController().navigate(R.id.action_verify2_to_verify4)
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val defaultIndex = 0
    }
}
