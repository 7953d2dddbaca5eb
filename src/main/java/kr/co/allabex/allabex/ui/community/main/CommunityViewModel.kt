/*
 * Extends ArticleListViewModel with two LiveData lists. articleItemsLive holds CategoryItem
 * entries: CategoryAdapter reads it for the row count and CategoryFragment observes it.
 * categoryItemsLive holds ArticleWriteList entries.
 */
package kr.co.allabex.allabex.ui.community.main

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.CategoryItem
import kr.co.allabex.allabex.api.model.ArticleWriteList
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel

/**
 * 레이아웃에 있는 데이터를 보관하고 관찰하는 역할을 합니다.
 */
class CommunityViewModel(articleRepository: ArticleRepository,
                         tokenRepository: TokenRepository,
                         userRepository: UserRepository
) : ArticleListViewModel(articleRepository, tokenRepository, userRepository) {

    /** LiveData
 + DataBinding 을 통한 RecyclerView 갱신... */
    private val _articleItems = MutableLiveData<ArrayList<CategoryItem>>()
    /**
     * Exposes the same object as the private field, still typed as mutable, so outside code can
     * set it. Its value stays null until set, and the adapter counts null as empty.
     */
    val articleItemsLive: MutableLiveData<ArrayList<CategoryItem>> = _articleItems

    private val _categoryItems = MutableLiveData<ArrayList<ArticleWriteList>>()
    val categoryItemsLive: MutableLiveData<ArrayList<ArticleWriteList>> = _categoryItems

}
