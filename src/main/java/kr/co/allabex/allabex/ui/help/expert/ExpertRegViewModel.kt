/*
 * Holds the registration state shared by every step fragment: the selected expert type, the member
 * profile, the expert types loaded by MemberExpertConsumer, and flags for field errors and
 * navigation. Its helpers map a view id and the current expertType to a selection state, a
 * background drawable, a text colour or an email prompt, so layouts can bind to them.
 */
package kr.co.allabex.allabex.ui.help.expert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.TypeContent
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class ExpertRegViewModel(val userRepository: UserRepository) : BaseViewModel() {
    val expertInfo = MutableLiveData<MemberProfile>()
    val expertInfoData : LiveData<MemberProfile> get() = expertInfo
    /**
     * Compared against "lawyer", "police" and "journalist"; the reporter views match "journalist",
     * and this default makes the police option start selected.
     */
    var expertType = "police"
    var expertTitle: String? = null
    var email: String? = null
    /**
     * Written by MemberExpertConsumer with postValue, which can be called off the main thread.
     */
    val expertList = MutableLiveData<ArrayList<TypeContent>>()
    val expertListData: LiveData<ArrayList<TypeContent>> get() = expertList

    val firstFieldError = MutableLiveData<Boolean>()
    val secondFieldError = MutableLiveData<Boolean>()
    val thirdFieldError = MutableLiveData<Boolean>()
    val fourthFieldError = MutableLiveData<Boolean>()
    val fifthFieldError = MutableLiveData<Boolean>()
    val navigateToNext = MutableLiveData<Boolean>()

    val gson = Gson()

    /**
     * True only when the id's type equals expertType; with expertType "lawyer", txt_lawyer gives
     * true and txt_police gives false, and unknown ids give false.
     */
    fun isExpertSelected(getId: Int) = when(getId) {
        R.id.txt_lawyer -> if (expertType == "lawyer") {
            true
        } else {
            false
        }
        R.id.txt_police -> if (expertType == "police") {
            true
        } else {
            false
        }
        R.id.txt_reporter -> if (expertType == "journalist") {
            true
        } else {
            false
        }
        else -> false
    }
    /**
     * The image for the current type gets ic_expert_bg_p; every other image and any unknown id get
     * ic_expert_bg.
     */
    fun getExpertBackground(getId: Int) : Int {
        Timber.d("ExpertType : ${expertType}")
        // true means the image does not belong to the selected expert type
        val isExpert = when(getId) {
            R.id.img_lawyer -> if (expertType == "lawyer") {
                false
            } else {
                true
            }

            R.id.img_police -> if (expertType == "police") {
                false
            } else {
                true
            }

            R.id.img_reporter -> if (expertType == "journalist") {
                false
            } else {
                true
            }

            else -> true
        }
        return if (isExpert) {
            R.drawable.ic_expert_bg
        } else {
            R.drawable.ic_expert_bg_p
        }
    }
    /**
     * Mirrors isExpertSelected: blue for the text of the current type, black_article for every
     * other or unknown id.
     */
    fun getExpertTextColor(getId: Int) : Int {
        return when (getId) {
            R.id.txt_police -> if (expertType == "police") {
                R.color.blue
            } else {
                R.color.black_article
            }
            R.id.txt_lawyer -> if (expertType == "lawyer") {
                R.color.blue
            } else {
                R.color.black_article
            }
            R.id.txt_reporter -> if (expertType == "journalist") {
                R.color.blue
            } else {
                R.color.black_article
            }
            else -> R.color.black_article
        }
    }
    /**
     * Returns an empty string until a profile has been set.
     */
    fun getExpertName() = expertInfoData.value?.name ?: ""

    fun buildEmailPrompt(): String {
        // "lawyer" and any unlisted type fall to the last suffix; with no profile loaded, the
        // prompt has no name before the suffix.
        val suffix = when (expertType) {
            "police" -> "수사기관 이메일 주소를 입력해 주세요."
            "journalist" -> "언론사 이메일 주소를 입력해 주세요."
            else -> "회사(소속) 이메일 주소를 입력해 주세요."
        }
        return "${getExpertName()}님의 $suffix"
    }
}
