/*
 * Robolectric tests of the profile screen and the phone change screen, signed in as the demo
 * member. The photo tap starts ImagePicker's activity, which is not run. Its result is handed back
 * with receiveResult, and the test then compares the server's member_photo with the view model's
 * profilePhoto. The nickname change goes through a dialog's edit text and OK button. The phone
 * change requests an SMS code, reads it from Backend.smsCodes, optionally alters it and submits
 * it. me() is called inside conditions so that each check reads the member again.
 */
package kr.co.allabex.allabex.ui.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.PhoneChangeBinding
import kr.co.allabex.allabex.databinding.ActivityProfileInfoBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.profile.PhoneChangeActivity
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile as my page opens it, photo upload through the image picker, nickname change and phone change with an SMS code. */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoTest : AppTest() {

    /**
     * This is a getter, so each use asks Robolectric for the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The !! fails at once if the demo member is missing from the server.
     */
    private fun me() = Backend.member("test@example.com")!!

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /** Opens the profile screen and taps its photo, which starts the picker. */
    private fun tapPhoto(): ProfileInfoActivity {
        // The permission is granted before the screen is built, so the screen finds it already
        // held when the photo is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(ProfileInfoActivity::class.java).setup().get()
        (activity.binding as ActivityProfileInfoBindingImpl).mboundView1.performClick()
        return activity
    }

    @Test
    fun pickedPhotoIsUploadedAndShownAsTheProfilePhoto() {
        val activity = tapPhoto()
        // Robolectric only records the started picker; its intent is what the result must be
        // matched against.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        // The picker hands back a local file, as the stand-in picker does.
        val photo = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The result is delivered against the same intent that was started, so the activity's
        // callback treats it as the picker's reply.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The server must first record a non-empty member_photo, and then the view model must show
        // that same stored value.
        waitUntil { me().get("member_photo").asString.isNotEmpty() }
        waitUntil { activity.viewModel.profilePhoto.value == me().get("member_photo").asString }
    }

    @Test
    fun aPhotoThePickerCannotReadShowsThePickersError() {
        val activity = tapPhoto()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker answers with its error, as the stand-in picker does for an unreadable image.
        shadowOf(activity).receiveResult(picker.intent, ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, "Failed to read the picked image"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to read the picked image" }
    }

    @Test
    fun profileCountsAndChangedNicknameAreShown() {
        val activity = profileFromMyPage()
        val b = activity.binding as ActivityProfileInfoBindingImpl
        // The profile as the server holds it: no member recommended yet.
        waitUntil { b.tvMemberTxt.text.toString() == "추천 0명" }
        // The click on mboundView2 opens the nickname dialog, which then becomes the latest
        // dialog.
        b.mboundView2.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_edit).setText("새이름")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_ok).performClick()
        // The new nickname must reach the server first and then appear in tvName.
        waitUntil { me().get("nic").asString == "새이름" }
        waitUntil { b.tvName.text.toString() == "새이름" }
    }

    private fun phoneChange(phone: String, code: (String) -> String): PhoneChangeActivity {
        val activity = Robolectric.buildActivity(PhoneChangeActivity::class.java).setup().get()
        // The binding is cast to PhoneChangeBinding to reach codeInput and mboundView2.
        val b = activity.binding as PhoneChangeBinding
        b.phoneInput.setText(phone)
        b.messageText.performClick()
        // The countdown starts once the server has answered with the code's id.
        waitUntil { !b.authPhoneEditContainer.helperText.isNullOrEmpty() }
        // The code the server recorded for this number goes through code(), so a caller can send
        // it unchanged or altered.
        b.codeInput.setText(code(Backend.smsCodes[phone]!!))
        // mboundView2 submits the typed code.
        b.mboundView2.performClick()
        return activity
    }

    @Test
    fun phoneChangeWithTheTextedCodeIsStored() {
        phoneChange("01098765432") { it }
        waitUntil { me().get("phone").asString == "01098765432" }
    }

    @Test
    fun numberTypedInThePhoneBoxGetsTheCodeAndIsStored() {
        val root = Robolectric.buildActivity(PhoneChangeActivity::class.java).setup().get().binding!!.root
        // This collects every view of the given type in the tree, depth-first with the parent
        // before its children. It lets the test find boxes and buttons by their visible hint or
        // text.
        fun <T : View> all(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), type) } else emptyList()
        // single throws unless exactly one box carries that hint, so each hint must be unique on
        // the screen.
        fun box(hint: String) = all(root, TextInputLayout::class.java).single { it.hint.toString() == hint }
        // Likewise, exactly one TextView may show the given text.
        fun tap(text: String) = all(root, TextView::class.java).single { it.text.toString() == text }.performClick()
        box("휴대폰 번호").editText!!.setText("01098765432")
        tap("인증번호 요청")
        // The countdown shows under the code box once the code is sent.
        waitUntil { box("인증번호").helperText?.matches(Regex("0\\d:\\d\\d")) == true }
        box("인증번호").editText!!.setText(Backend.smsCodes["01098765432"]!!)
        tap("변경 완료")
        waitUntil { me().get("phone").asString == "01098765432" }
    }

    @Test
    fun wrongCodeIsRejectedAndThePhoneStays() {
        val before = me().get("phone").asString
        // One is added to the real code and the result wraps within six digits, for example 123456
        // to 123457 and 999999 to 000000, so the typed code never matches.
        phoneChange("01098765432") { String.format("%06d", (it.toInt() + 1) % 1_000_000) }
        waitUntil { ShadowToast.getTextOfLatestToast() == "인증번호가 일치하지 않습니다." }
        // The stored phone must be the value it had before the attempt.
        assertEquals(before, me().get("phone").asString)
    }
}
