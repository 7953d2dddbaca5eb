/*
 * Copies six delete-request header and contact-button values from a Content response into the view
 * model's userRepo, one setter per field, passing each value on unchanged.
 */
package kr.co.allabex.allabex.ui.search.main

import kr.co.allabex.allabex.api.model.Content

suspend fun setupContactTypeBtnInfo(viewModel: SearchViewModel, response: Content) {
    viewModel.userRepo.setDeleteReqHeaderTop(response.deleteRequestHeaderTop)
    viewModel.userRepo.setDeleteReqHeaderBottom(response.deleteRequestHeaderBottom)
    viewModel.userRepo.setContactTypeBtnTop(response.contactTypeBtnTop)
    viewModel.userRepo.setContactTypeBtnBottom(response.contactTypeBtnBottom)
    viewModel.userRepo.setContactTypeBtnTopBid(response.contactBtnTopBid)
    viewModel.userRepo.setContactTypeBtnTopUid(response.contactBtnTopUid)
}
