// Stands in for the Kakao SDK's user models (sign-in service, not served), with the names the app reads:
// User c() = id, d() = account; Account c() = email, d() = name, e() = phone number, f() = profile;
// Profile c() = nickname, d() = profile image, e() = thumbnail; UserServiceTerms a() = terms, b() = id;
// ServiceTerms a() = tag.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?) {
    fun c(): Long? = id
    fun d(): Account? = kakaoAccount
    override fun toString() = "User(id=$id, kakaoAccount=$kakaoAccount)"
}

class Account(val email: String?, val name: String?, val phoneNumber: String?, val profile: Profile?) {
    fun c(): String? = email
    fun d(): String? = name
    fun e(): String? = phoneNumber
    fun f(): Profile? = profile
    override fun toString() = "Account(email=$email, name=$name, phoneNumber=$phoneNumber, profile=$profile)"
}

class Profile(val nickname: String?, val profileImageUrl: String?, val thumbnailImageUrl: String?) {
    fun c(): String? = nickname
    fun d(): String? = profileImageUrl
    fun e(): String? = thumbnailImageUrl
    override fun toString() = "Profile(nickname=$nickname)"
}

class UserServiceTerms(val id: Long?, val serviceTerms: List<ServiceTerms>?) {
    fun a(): List<ServiceTerms>? = serviceTerms
    fun b(): Long? = id
}

class ServiceTerms(val tag: String, val agreed: Boolean) {
    fun a(): String = tag
    override fun toString() = tag
}
