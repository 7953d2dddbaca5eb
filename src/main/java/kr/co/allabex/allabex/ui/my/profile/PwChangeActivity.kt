/*
 * Hosts the password-change screen. The layout is bound to this activity and to PwChangeViewModel,
 * and the view model's two error flags drive the helper text under the password fields. The
 * complete button passes both typed passwords to commitPwChange, which validates them and sends
 * the request. Once the response arrives, memberInfoLoaded fires and the screen closes. All
 * observers are registered before setContentView and are tied to this activity's lifecycle.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.PwChangeBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PwChangeActivity : BaseActivity() {

    /**
     * Set once in onCreate, and the !! reads below rely on that having happened.
     */
    var binding: PwChangeBinding? = null

    val viewModel: PwChangeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PwChangeBinding.inflate(layoutInflater).apply {
            activity = this@PwChangeActivity
            vm = viewModel
        }

        with(viewModel) {
            // Any value, true or false, closes the screen, and the value itself is never read.
            memberInfoLoaded.observe(this@PwChangeActivity, Observer { finish() })
            // True shows a red hint saying the account password is incorrect. False restores the
            // gray rule text, which asks for at least 10 characters without spaces.
            oldPasswordError.observe(this@PwChangeActivity, Observer {
                if (it) {
                    binding?.oldPasswordInputLayout.also { v ->
                        v?.helperText = "잘못된 계정 비밀번호입니다."
                        v?.setHelperTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@PwChangeActivity,
                                    R.color.red
                                )
                            )
                        )
                    }
                } else {
                    binding?.oldPasswordInputLayout.also { v ->
                        v?.helperText =
                            "비밀번호는 최소 10자에서 공백을 제외한 문자/숫자/특수기호들로 만들 수 있습니다."
                        v?.setHelperTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@PwChangeActivity,
                                    R.color.gray_edit_helper
                                )
                            )
                        )
                    }
                }
            })

            // Same pattern for the new password: a red hint saying the new password is invalid on
            // error, and otherwise a gray prompt to enter a new password.
            newPasswordError.observe(this@PwChangeActivity, Observer {
                if (it) {
                    binding?.newPasswordInputLayout.also { v ->
                        v?.helperText = "잘못된 새 비밀번호입니다."
                        v?.setHelperTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@PwChangeActivity,
                                    R.color.red
                                )
                            )
                        )
                    }
                } else {
                    binding?.newPasswordInputLayout.also { v ->
                        v?.helperText =
                            "새로운 비밀번호를 입력해 주세요."
                        v?.setHelperTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@PwChangeActivity,
                                    R.color.gray_edit_helper
                                )
                            )
                        )
                    }
                }
            })


        }

        setContentView(binding!!.root)

        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and only closes the screen.
            // Other items fall through to the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * 뷰클릭 메소드 :
     */
    fun onClickComplete(v: View) {
        // Called from the layout through the bound activity. Both fields are passed untrimmed, so
        // a new password such as "abcdefghij " fails the view model's no-space check even though
        // it is long enough.
        viewModel.commitPwChange(currentPassword = binding!!.currentPasswordEdit.text.toString(), newPassword = binding!!.newPasswordEdit.text.toString())
    }
}
