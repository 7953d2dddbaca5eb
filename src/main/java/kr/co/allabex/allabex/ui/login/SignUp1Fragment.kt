/*
 * Inflates the first sign-up step, binds itself as the layout's fragment variable, and sets the
 * header image and prompt text. The binding is released when the view is destroyed.
 */
package kr.co.allabex.allabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.SignUp1Binding
import kr.co.allabex.allabex.ui.base.BaseFragment

class SignUp1Fragment : BaseFragment() {

    private var binding: SignUp1Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SignUp1Binding>(inflater, R.layout.fragment_sign_up1, container, false).apply {
            fragment = this@SignUp1Fragment
            // The header views live in the included contentBinding layout.
            contentBinding.headerImage.setImageResource(R.drawable.ic_3stage_header_1)
            contentBinding.headerText.setText("회원 가입을 위해 약관에 동의해 주세요.")
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is gone; binding is null until the
        // next onCreateView.
        binding = null
    }
}
