/*
 * Hosts the sign-up navigation graph and owns the activity-scoped SignUpViewModel that the sign-up
 * fragments share. onCreate inflates the layout, sets up the toolbar and finds the NavController.
 * When the intent's isSocialSignUp flag is true, it copies the social extras into the view model,
 * and for type "kakao" it moves straight from step one to step three. The toolbar's home button
 * finishes the activity.
 */
package kr.co.allabex.allabex.ui.login

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivitySignUpBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SignUpActivity : BaseActivity() {

    private val signUpViewModel: SignUpViewModel by viewModel()

    private lateinit var navController: NavController

    private var binding: ActivitySignUpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater).apply {
            // binding is also assigned inside apply because the outer assignment happens only
            // after the block returns, and setContentView reads binding within the block.
            binding = this
            setContentView(binding!!.root)
            setupToolbar(toolbar, R.drawable.ic_arrow_back_black)
        }
        observeViewModel(signUpViewModel)
        // Looked up after setContentView, because nav_host_fragment exists only once the layout is
        // set.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // A missing extra reads as false, so an ordinary sign-up skips all of the prefilling
        // below.
        signUpViewModel.termsAgreed = intent.getBooleanExtra("isSocialSignUp", false)
        if (signUpViewModel.termsAgreed) {
            intent.extras?.apply {
                keySet().forEach {
                    Timber.d("$it : ${get(it)?: "NULL"}")
                }
                // Each extra is copied only if it is present. "name" goes into password and
                // "oAuthToken" goes into phone, and step three reads those fields as they are.
                if (intent.hasExtra("email")) {
                    signUpViewModel.email = intent.getStringExtra("email")
                }
                if (intent.hasExtra("name")) {
                    signUpViewModel.password = intent.getStringExtra("name")
                }
                if (intent.hasExtra("oAuthToken")) {
                    signUpViewModel.phone = intent.getStringExtra("oAuthToken")
                }
                if (intent.hasExtra("type")) {
                    // Only "kakao" navigates; any other type stays on step one.
                    when (intent.getStringExtra("type")) {
                        "kakao" -> {
                            navController.navigate(R.id.action_sign_up_1_to_sign_up_3)
                        }
                        else -> { }
                    }
                }
                if (intent.hasExtra("marketingAgreement")) {
                    // 0 is the fallback getIntExtra returns when the stored value is not an int.
                    signUpViewModel.marketingAgreed = intent.getIntExtra("marketingAgreement", 0)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
