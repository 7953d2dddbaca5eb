/*
 * Models one domain record that Gson reads from JSON keys prefixed gambling_domain, and that can
 * travel in a Parcel. Every field is a nullable string except the uid, which is a nullable Int
 * kept private and reachable only through equals, hashCode, toString and the parcel. writeToParcel
 * puts the uid, with a 0 or 1 presence flag, straight after the domain. FraudUrlInfoCreator reads
 * in that same order and then reorders the values for the constructor, so any change to field
 * order must be made in both places.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property gamblingDomain			사기도메인
 * @property nameserver1			네임서버 1
 * @property nameserver2			네임서버 2
 * @property notice					안내 메시지
 * @property ip						ip
 * @property registrationAt			등록일
 * @property gamblingDomainUid		도메인 uid
 * @property expirationAt			만료 일자
 */
class FraudUrlInfo(
	@SerializedName("gambling_domain")
	@Expose
	val gamblingDomain: String?,

	@SerializedName("gambling_domain_nameserver1")
	@Expose
	val nameserver1: String?,

	@SerializedName("gambling_domain_nameserver2")
	@Expose
	val nameserver2: String?,

	@SerializedName("gambling_domain_ip")
	@Expose
	val ip: String?,

	@SerializedName("gambling_domain_registration_at")
	@Expose
	val registrationAt: String?,

	@SerializedName("gambling_domain_uid")
	@Expose
	private val gamblingDomainUid: Int?,

	@SerializedName("gambling_domain_expiration_at")
	@Expose
	val expirationAt: String?,

	@SerializedName("gambling_domain_notice")
	@Expose
	val notice: String?

): Parcelable {
	/**
	 * These three getters have no backing field, so they only alias other properties and take no
	 * part in the JSON, the parcel or equality.
	 */
	val domain: String? get() = gamblingDomain
	val creationDate: String? get() = registrationAt
	val expireDate: String? get() = expirationAt

	override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FraudUrlInfo) return false
		if (gamblingDomain != other.gamblingDomain) return false
		if (gamblingDomainUid != other.gamblingDomainUid) return false
		if (nameserver1 != other.nameserver1) return false
		if (nameserver2 != other.nameserver2) return false
		if (ip != other.ip) return false
		if (registrationAt != other.registrationAt) return false
		if (expirationAt != other.expirationAt) return false
		if (notice != other.notice) return false

		return true
	}

	override fun hashCode(): Int {
		var result = gamblingDomain?.hashCode() ?: 0
		result = 31 * result + (gamblingDomainUid?.hashCode() ?: 0)
		result = 31 * result + (nameserver1?.hashCode() ?: 0)
		result = 31 * result + (nameserver2?.hashCode() ?: 0)
		result = 31 * result + (ip?.hashCode() ?: 0)
		result = 31 * result + (registrationAt?.hashCode() ?: 0)
		result = 31 * result + (expirationAt?.hashCode() ?: 0)
		result = 31 * result + (notice?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "FraudUrlInfo(gambling_domain=$gamblingDomain, gambling_domain_uid=$gamblingDomainUid, gambling_domain_nameserver1=$nameserver1, gambling_domain_nameserver2=$nameserver2, gambling_domain_ip=$ip, gambling_domain_registration_at=$registrationAt, gambling_domain_expiration_at=$expirationAt, gambling_domain_notice=$notice)"
	}

	class FraudUrlInfoCreator : Parcelable.Creator<FraudUrlInfo> {
		override fun createFromParcel(parcel: Parcel): FraudUrlInfo {
			// The uid is written right after the domain, but is the sixth constructor argument
			val gamblingDomain = parcel.readString()
			val gamblingDomainUid = parcel.readInt().run { if (this == 0) null else parcel.readInt() }
			// Kotlin evaluates these arguments left to right, so each readString takes the next
			// string in the order writeToParcel wrote them: nameserver1, nameserver2, ip,
			// registrationAt, expirationAt and notice.
			return FraudUrlInfo(
				gamblingDomain,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				gamblingDomainUid,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FraudUrlInfo?> = arrayOfNulls(size)
	}

    override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(gamblingDomain)
			// A null uid is written as the single flag 0, and a present one as 1 followed by the
			// value. A uid of 0 therefore reads back as 0 rather than null.
			if (gamblingDomainUid == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(gamblingDomainUid)
			}
			writeString(nameserver1)
			writeString(nameserver2)
			writeString(ip)
			writeString(registrationAt)
			writeString(expirationAt)
			writeString(notice)
		}
    }

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FraudUrlInfo> = FraudUrlInfoCreator()
	}
}
