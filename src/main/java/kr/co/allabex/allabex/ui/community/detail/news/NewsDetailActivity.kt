/*
 * Shows a news article with a swipeable image pager and a share action. onCreate binds the layout,
 * stores the "uid" extra as the view model's parentCommentId, registers observers and then asks
 * the view model to load the article as "easy_news". Each article emission rebuilds the pager from
 * the attachment URLs, skipping the first, and sets pageCount, which PageChangeListener later
 * reads together with binding and currentPage. An error event closes the screen, and the cover
 * image keeps a looping horizontal nudge animation.
 */
package kr.co.allabex.allabex.ui.community.detail.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.NewsDetailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerAdapter
import kr.co.allabex.allabex.ui.community.detail.image.MeasuredViewPager
import kr.co.allabex.allabex.utils.Event

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class NewsDetailActivity : BaseActivity() {
    /**
     * Public so PageChangeListener can update titleText and rootLayout.
     */
    var binding: NewsDetailBinding? = null

    private lateinit var nextButtonAnimation: TranslateAnimation
    /**
     * Number of pager pages, used by PageChangeListener for the "n/total" title and for detecting
     * the last page.
     */
    var pageCount = 0

    var currentPage = DEFAULT_VALUE

    private val viewModel: ArticleDetailViewModel by viewModel()

    lateinit var viewPager: MeasuredViewPager

    /**
     * super runs first, so the activity is already finishing when the task-root check decides to
     * restart the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (isTaskRoot()) { // 백버튼을 눌렀을 때 태스크의 루트 액티비티인지 확인
            restartApp() // 홈으로 이동
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        // inital data setup
        binding = NewsDetailBinding.inflate(layoutInflater)
        binding!!.let {
            it.setActivity(this)
            it.setViewModel(viewModel)
            setContentView(it.root)
            // -1 when the extra is absent; the value is passed unchanged to loadArticle.
            viewModel.parentCommentId = intent.getIntExtra("uid", -1)

            setupToolbar(it.toolbar, R.drawable.ic_arrow_back_black)
            observeViewModel(viewModel)

            viewPager = it.imagePager

            // data observe
            viewModel.articleDetailLive.observe(this) { _ ->
                try {
                    // A null fileUrl becomes an empty string, so every attachment takes a slot
                    // before the first is removed; for example, 4 attachments give 3 pages and the
                    // title "1/3".
                    val imageList: ArrayList<String> = ArrayList()

                    val attachments = viewModel.attachments
                    if (attachments != null) {
                        for (info in attachments) {
                            imageList.add(info.fileUrl.orEmpty())
                        }
                    }
                    if (imageList.size > 0) {
                        imageList.removeAt(0)
                    }
                    val adapter: ImagePagerAdapter =
                        ImagePagerAdapter(
                            supportFragmentManager, imageList,
                            false
                        )
                    viewPager.adapter = adapter
                    viewPager.currentItem = DEFAULT_VALUE

                    pageCount = imageList.size
                    binding!!.titleText.text = "1/$pageCount"
                    // Keeps currentPage, the title and the cover visibility in step with swipes.
                    viewPager.addOnPageChangeListener(PageChangeListener(this))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            viewModel.errorEvent.observe(this) { error: Event<String?> ->
                val errorMessageEvent: String? = error.getContentIfNotHandled()
                // Only a non-null message closes the screen.
                if (errorMessageEvent != null) {
                    finish()
                }
            }
            // Observers are registered before the load starts, so its results reach them.
            viewModel.loadArticle(viewModel.parentCommentId, "easy_news")

            // 다음 버튼 애니메이션
            val nextButton = it.coverImage

            // Shifts the cover 0 to 30 pixels along x only; with repeatMode 2 (REVERSE) and
            // infinite repeats it swings back and forth every 500 ms.
            nextButtonAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 30.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f
            )
            nextButtonAnimation.duration = 500 // animation duration
            nextButtonAnimation.fillAfter = true
            nextButtonAnimation.startOffset = 0 // animation start time

            nextButtonAnimation.repeatCount = TranslateAnimation.INFINITE // animation repeat count
            nextButtonAnimation.repeatMode = 2 // repeat animation (left to right, right to left)

            nextButton.startAnimation(nextButtonAnimation)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group 18, item id 756; onOptionsItemSelected matches on 756.
        val menuItem = menu.add(18, 756, 0, "Share")
        menuItem.setIcon(R.drawable.ic_share_black)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            756 -> {
                val vm: BaseCommentViewModel = viewModel
                // The link is built from the view model's targetType and parentCommentId.
                shareLink(
                    "https://community.example/rb/?m=bbs&bid=" + vm.targetType + "&uid=" + vm.parentCommentId,
                    "news_letter"
                )
            }

            android.R.id.home -> {
                if (isTaskRoot()) { // 백버튼을 눌렀을 때 태스크의 루트 액티비티인지 확인
                    restartApp() // 홈으로 이동
                }

                // Home always finishes and consumes the event, restarting the app first when this
                // is the task root.
                finish()
                return true
            }
        }
        // Share and any other item fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Index of the first pager item, also the starting currentPage.
         */
        const val DEFAULT_VALUE = 0
    }
}
