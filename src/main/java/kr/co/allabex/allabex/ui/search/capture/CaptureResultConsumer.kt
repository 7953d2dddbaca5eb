/*
 * Handles a capture search reply. Progress is reset first and any decoded message is shown. Only a
 * reply with resultCode 1 and non-empty content goes further: the width of the searched image is
 * read into optimizedWidth, and the content is decoded through ArticleCodec and parsed with gson
 * into an UploadResult. Its vision result and a result event are then handed to the view model.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.graphics.BitmapFactory

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

import kr.co.allabex.allabex.api.model.ResultMessage
import kr.co.allabex.allabex.api.model.UploadResult
import kr.co.allabex.allabex.api.ArticleCodec
import kr.co.allabex.allabex.utils.Event

import timber.log.Timber

class CaptureResultConsumer(private val viewModel : CaptureSearchViewModel) : Consumer<ResultMessage> {

    override fun accept(result: ResultMessage?) {
        viewModel.resetProgress()

        Timber.d("onCaptureSearch result : $result")

        result?.let {

            it.decodedMsg?.let { msg ->
                viewModel.showMessage(msg)
            }

            if(it.resultCode == 1) {
                if (!it.content.isNullOrEmpty()) {
                    try {
                        val options = BitmapFactory.Options()
                        // Bounds-only decoding fills outWidth without loading any pixels, so only
                        // the image's size is read.
                        options.inJustDecodeBounds = true
                        val imagePath = viewModel.searchImagePath
                        imagePath?.let {
                            try {
                                BitmapFactory.decodeFile(File(it).absolutePath, options)
                                val bWidth = options.outWidth
                                viewModel.optimizedWidth = bWidth
                            } catch (e: Exception) {
                                Timber.e(e)
                                viewModel.optimizedWidth = 0
                            }
                        }

                        // Here it is the ResultMessage again, not the path from the inner let. Any
                        // exception from decoding or parsing is logged, and then nothing is
                        // posted.
                        val uploadResult = viewModel.gson.fromJson(ArticleCodec.decodeArticle(it.content, "onCaptureSearch"), UploadResult::class.java)


                        viewModel.setCaptureResults(uploadResult.getVisionResult())

                        viewModel.mutableSearchResult.postValue(Event(uploadResult))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                }
            }
        }
    }
}
