/*
 * Keeps the list of images attached to a post, capped at ten, and feeds it to AttachImageAdapter
 * through LiveData. Images come from picker results, lists of Uris, or server FileInfo entries.
 * Each source goes through addAttachedItem or addAttachedItems, which append to the current list
 * in place and post it.
 */
package kr.co.allabex.allabex.ui.attachImage

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.FileInfo
import kr.co.allabex.allabex.data.model.AttachedImgItem
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

open class AttachImageViewModel :
    BaseViewModel() {

    /**
     * This is the writable backing data; items exposes the same LiveData read-only.
     */
    val attachedItems: MutableLiveData<ArrayList<AttachedImgItem>> =
        MutableLiveData<ArrayList<AttachedImgItem>>()
    val items: LiveData<ArrayList<AttachedImgItem>> = attachedItems

    /**
     * The adapter fills this with the imgUid of each removed server image.
     */
    val selectedPositions = arrayListOf<Int>()


    fun addAttachedItems(itemList: ArrayList<AttachedImgItem>) {
        val oldList = attachedItems.value ?: arrayListOf()
        // A batch that would exceed ten is rejected whole. For example, with 8 attached, adding 3
        // gives 11, so none of the three is added and a warning is shown.
        if (oldList.size + itemList.size > 10) {
            showMessageRes(R.string.warn_max_attach_image)
        } else {
            oldList.addAll(itemList)
            attachedItems.postValue(oldList)
        }
    }

    fun addAttachedItem(item: AttachedImgItem) {
        val oldList = attachedItems.value ?: arrayListOf()
        // A single add is refused once ten images are already attached.
        if (oldList.size + 1 > 10) {
            showMessageRes(R.string.warn_max_attach_image)
        } else {
            oldList.add(item)
            attachedItems.postValue(oldList)
        }
    }

    fun addImageUris(uriList: List<Uri>?) {
        if (uriList.isNullOrEmpty()) {
            Timber.d("선택된 이미지 없음")
        } else
            addAttachedItems(arrayListOf<AttachedImgItem>().apply {
                uriList.forEach {
                    add(AttachedImgItem(uri = it))
                }
            })
    }

    fun onImagePicked(activityResult: ActivityResult) {
        // Only RESULT_OK and code 64 are handled, and 64 is treated as an error below. Any other
        // result code is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK || activityResult.resultCode == 64) {
            val data = activityResult.data
            val fileUri = data?.data
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = fileUri!!
                    Timber.d("startForProfileImageResult uri : $uri")

                    addAttachedItem(AttachedImgItem(uri = uri))

                }
                // 이미지 선택 오류
                64 -> {
                    var errMsg = data?.getStringExtra(
                        "extra.error"
                    )
                    // A fixed text is used when the error extra is missing.
                    if (errMsg == null) errMsg = "Unknown Error!"
                    showMessage(errMsg)
                }
            }

        }
    }

    fun setFileUrls(fileUrlsList: List<FileInfo>?) {
        // A null list is ignored. An empty list adds nothing but still posts the current list.
        if (fileUrlsList == null) return
        val itemList = arrayListOf<AttachedImgItem>()
        fileUrlsList.forEach { item ->
            itemList.add(AttachedImgItem(imgUrl = item.fileUrl, imgUid = item.fileUid))
        }

        Timber.d("setFileUrl itemList : $itemList")
        addAttachedItems(itemList)
    }
}
