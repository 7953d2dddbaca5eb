/*
 * Runs the member profile screen: it shows the member's data and lets the user edit the nickname
 * and greeting message, change the photo, open the email, phone and password screens, and log out.
 * The MemberProfile passed in the intent goes to the view model, whose memberInfoLiveData fills
 * the email, phone, message and count fields. The nickname and photo are observed from the
 * repository instead. Nickname and message edits both go through userRepository.fetchMemberInfo
 * and report back through the view model's handleMemberInfo and handleFetchError. Photo picking is
 * gated by the permission request with code 1, and a return from the settings screen re-runs that
 * check.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.databinding.ProfileInfoBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.dialog.EditTextDialog
import kr.co.allabex.allabex.ui.dialog.TextCallbackHolder
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileInfoActivity : BaseActivity() {

    val viewModel by viewModel<ProfileInfoViewModel>()

    /**
     * Set in onCreate; the observers and the settings-return callback read it, and both run only
     * after that assignment.
     */
    lateinit var binding: ProfileInfoBinding

    fun onClickEmailChange(view: View) {
        startActivity(Intent(this, EmailChangeActivity::class.java))
    }

    fun onClickPhoneChange(view: View) {
        startActivity(Intent(this, PhoneChangeActivity::class.java))
    }

    fun onClickPwChange(view: View) {
        startActivity(Intent(this, PwChangeActivity::class.java))
    }

    fun onClickNickChange(view: View) {
        val dialog = EditTextDialog(this,"nickname")

        dialog.textCallback = TextCallbackHolder { text ->
            var isValid = true

            // The first matching case wins and the checks run in this order. For example, "" gives
            // the empty warning, "a b" gives the space warning, and an 11-character name gives the
            // length warning, while exactly 10 characters passes.
            when {
                text.isEmpty() -> {
                    viewModel.showMessageRes(R.string.warn_nickname_empty)
                    isValid = false
                }
                text.contains(" ") -> {
                    viewModel.showMessageRes(R.string.warn_nickname_space_rule)
                    isValid = false
                }
                text.length > 10 -> {
                    viewModel.showMessageRes(R.string.warn_nickname_length_rule)
                    isValid = false
                }
            }

            // Only a name that passed every check is sent to the server; the response uses the
            // same handlers as message edits.
            if (isValid){
                viewModel.userRepository
                    .fetchMemberInfo(ProfileSettingsRequest(nic = text))
                    .subscribe(viewModel::handleMemberInfo, viewModel::handleFetchError)
            }
        }

        // LiveData의 현재 값을 가져와서 다이얼로그에 전달
        val currentNickName = viewModel.nickName.value
        // With no nickname loaded yet, the dialog opens with an empty field.
        dialog.showEditDialog(R.string.title_edit_nic,R.string.hint_edit_nic , currentNickName ?: "")
    }

    fun onClickMsgChange(view: View) {
        val dialog = EditTextDialog(this,"msg")
        dialog.textCallback = TextCallbackHolder { text ->
            if (text.isEmpty()) {
                viewModel.updateMemberInfo(getString(R.string.member_msg_empty))
            } else {
                viewModel.updateMemberInfo(text)
            }
        }

        val memberMsg = viewModel.userRepository.getMemberMsg()

        // This reverses the substitution above: if the stored message equals the placeholder, the
        // dialog opens empty, so the user never edits the placeholder wording itself.
        dialog.showEditDialog(R.string.title_edit_member_msg,R.string.hint_edit_member_msg,if(memberMsg == getString(R.string.member_msg_empty)) "" else memberMsg.orEmpty())
    }

    /**
     * Request code 1 must match the case in onRequestPermissionsResult. The picker opens here only
     * when the helper returns true.
     */
    fun btnProfileOnClick(view: View) {
        // 1: 사진 선택 권한 요청 코드
        if (PermissionHelper.checkAndRequestPermission(1, this, true)) {
            pickImage(true, ProfileIntentLauncher(this))
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, before the activity reaches STARTED, as the Activity Result API requires.
     */
    val profileImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            updateProfileImage(result)
        }

    /**
     * On return from the settings screen, the permission check runs again. binding.root is passed
     * only because the handler takes a View.
     */
    val permissionSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            btnProfileOnClick(binding.root)
        }

    /**
     * Code 1 is the photo permission. The helper chooses among the granted, retry and denied
     * callbacks, and the denied dialog can open the system settings. All other codes go to the
     * default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                PermissionHelper.handlePermissionResult(
                    this@ProfileInfoActivity,
                    permissions,
                    grantResults,
                    callbackAllGranted = { pickImage(true, ProfileInfoLaunchFunction(this))},
                    callbackRetry = {PermissionHelper.showAlertDialog(this, R.string.permission_alert_body_photo, 1)},
                    onDenied = {PermissionHelper.showPermissionDialog(this, R.string.permission_alert_body_photo, R.drawable.i_img_runtime_permission_info_storage_r, true) { ProfileInfoAltLaunchFunction(this)(PermissionHelper.createSettingIntent(this)) } }
                )
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // The picked photo is uploaded by the shared result callback (action 24).
    fun updateProfileImage(result: ActivityResult) = androidx.activity.result.CallbackDispatcher(this, 24).onActivityResult(result)

    /**
     * Repository data is cleared first; the posted flag then reaches the observer in onCreate,
     * which moves to the login screen.
     */
    fun logoutOnClick(view: View){
        viewModel.userRepository.clearData()
        viewModel.logoutEvent.postValue(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileInfoBinding.inflate(layoutInflater).apply {
            viewModel = this@ProfileInfoActivity.viewModel
            activity = this@ProfileInfoActivity
        }

        setContentView(binding.root)

        observeViewModel(viewModel)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        // Intent에서 전달된 데이터 가져오기
        @Suppress("DEPRECATION")
        val receivedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, the type-safe overload is used; older versions fall back to the
            // deprecated untyped call. Both give null when the extra is missing.
            intent.getParcelableExtra("memberInfoContent", MemberProfile::class.java)
        } else {
            intent.getParcelableExtra<MemberProfile>("memberInfoContent")
        }

        // 데이터 유무에 따른 분기 및 ViewModel로 전달
        viewModel.setMemberInfo(receivedData)

        // One set of options is built and reused for every photo emission: it crops to a circle
        // and shows the default image while loading and on failure.
        val requestOptions: RequestOptions = RequestOptions().circleCrop()
            .placeholder(R.drawable.ic_default_profile)
            .error(R.drawable.ic_default_profile)



        viewModel.profilePhoto.observe(this) {
            Glide.with(this)
                .load(it)
                .apply(requestOptions)
                .into(binding.ivProfile)
        }

        viewModel.nickName.observe(this) {
            // Names longer than 3 characters are masked. For example, "abcdefg" passes "abc" and
            // "****" to the format string, while "abc" is shown as is. The !! cannot fail, because
            // a null name counts as length 0.
            binding.tvName.text = if((it?.length ?: 0) > 3) getString(R.string.mypage_profile_nickname_list, it!!.substring(0,3),"****") else it
        }

        viewModel.memberInfoLiveData.observe(this) {
            with(binding){
                tvEmail.text = it.email
                tvPhone.text = it.phone?.getReplacedPhoneNo()
                // A null or empty message shows the same placeholder text that the message dialog
                // stores.
                tvMsg.text = it.memberMsg.takeIf { it?.isNotEmpty() == true } ?: getString(R.string.member_msg_empty)
            }
            // recommCnt is formatted into the member text resource.
            binding.tvMemberTxt.setText(getString(R.string.mypage_member_text,it.recommCnt))
        }

        viewModel.resultEvent.observe(this) {
            ProfileVisibilityConsumer(this)(it)
        }

        // Any posted value triggers navigation; the Boolean itself is not checked.
        viewModel.logoutEvent.observe(this) {
            goLoginScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back arrow arrives as android.R.id.home and closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}

// Shows a phone number as 010-****-5678: the middle digits are masked like the nickname above.
fun String.getReplacedPhoneNo(): String =
    replace("-", "").let { if (it.length < 10) it else "${it.take(3)}-****-${it.takeLast(4)}" }
