/*
 * Runs the second write screen. It binds an ArticleWriteViewModel, shows attached images through
 * AttachImageAdapter and finishes with a result when writeSuccess emits. Images arrive through two
 * launchers: one passes a raw ActivityResult to the view model, and the other picks up to 10
 * visual media items. The intent extras are copied into view model fields, and boardType is fixed
 * to "cheat_catch". Both the attach button and the return from the settings launcher go through
 * checkLoginThen before any media is picked.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CatchWriteBinding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CatchWrite2Activity : BaseActivity() {

    lateinit var binding: CatchWriteBinding
    lateinit var attachedAdapter: AttachImageAdapter
    /**
     * The JvmName stops the generated property getter from clashing with the explicit
     * getViewModel() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel by viewModel<ArticleWriteViewModel>()

    fun getViewModel(): ArticleWriteViewModel {
        return viewModel
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    /**
     * Registered in a property initializer, before the activity starts, as
     * registerForActivityResult requires. A null result is dropped, but a cancelled result still
     * reaches onImagePicked.
     */
    val imagePickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            result?.let { viewModel.onImagePicked(it) }
        }

    /**
     * Allows at most 10 selections. Cancelling delivers an empty list, and that empty list is
     * still passed to addImageUris.
     */
    val multiMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
        viewModel.addImageUris(uris)
    }

    // re-checks the permission after returning from the launched screen
    private val permissionSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Uses the two-argument checkLoginThen overload, unlike btnImgAttachOnClick, which
            // also passes the activity.
            checkLoginThen(PickMediaAction(this), LaunchIntentHandler(this))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_catch_write2,
            null,
            false
        )
        binding.activity = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        // Colors characters 7 to 35 yellow, which is 29 characters because end index 36 is
        // exclusive. If the text is shorter than 36 characters, setSpan throws, the error is only
        // logged and the text stays unstyled.
        val colorSpannable = binding.submitView.text as Spannable
        try {
            colorSpannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.yellow
                    )
                ), 7, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Makes the same range bold. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside both spans.
        val boldSpannable = binding.submitView.text as Spannable
        try {
            boldSpannable.setSpan(
                StyleSpan(Typeface.BOLD), 7, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: Exception) {
            Timber.e(e)
        }


        observeViewModel(viewModel)

        // Created after observeViewModel and before the attachedItems observer, so the first
        // emission finds an adapter already set.
        attachedAdapter = AttachImageAdapter(getViewModel())
        binding.recyclerView.adapter = attachedAdapter
        // Any change redraws the whole list, because no changed positions are reported.
        viewModel.attachedItems.observe(this) {
            attachedAdapter.notifyDataSetChanged()
        }

        val writeSuccess = viewModel.writeSuccess
        writeSuccess.observe(this, FinishWithResultHandler(this))

        viewModel.boardType = "cheat_catch"
        // A missing title becomes an empty string, while the other three extras may stay null. The
        // extra name goes to linkAddress, phone to tag and msg to writerSignature.
        getViewModel().title = intent.getStringExtra("title").orEmpty()
        getViewModel().linkAddress = intent.getStringExtra("name")
        getViewModel().tag = intent.getStringExtra("phone")
        getViewModel().writerSignature = intent.getStringExtra("msg")

    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun btnImgAttachOnClick(v: View) = checkLoginThen(this, PickMediaAction(this), LaunchIntentHandler(this))


    /**
     * Only forwards to the base implementation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
