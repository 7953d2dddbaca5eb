/*
 * Checks ArticleUtils against Backend.enc: a round trip of JSON with non-ASCII text,
 * comma-separated hex parsing, and null results for empty, null or non-hex input.
 */
package kr.co.allabex.allabex.api

import android.util.Base64
import backend.Backend
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reply coding: the backend stand-in encodes `content`, the app's ArticleUtils decodes it. */
@RunWith(RobolectricTestRunner::class)
class ArticleUtilsTest : AppTest() {

    @Test
    fun serverContentDecodesToTheSameJson() {
        val json = """{"nick":"홍길동","point":1200}"""
        assertEquals(json, ArticleUtils.decodeArticle(Backend.enc(json)))
    }

    @Test
    fun hexPartsBecomeBytesKeepingTheLowEightBits() {
        // "ff" is 255, which does not fit a signed Byte, so keeping its low eight bits gives -1.
        assertArrayEquals(byteArrayOf(0x48, 0x69, -1), ArticleUtils.hexToBytes("48,69,ff"))
    }

    @Test
    fun emptyOrBrokenMessagesGiveNull() {
        assertNull(ArticleUtils.decodeBase64(""))
        assertNull(ArticleUtils.decodeBase64(null))
        assertEquals("안내", ArticleUtils.decodeBase64(Base64.encodeToString("안내".toByteArray(), Base64.DEFAULT)))
    }

    @Test
    fun contentThatIsNotHexGivesNull() {
        // The Base64 itself is valid, but its decoded text holds "zz", which is not hex, so
        // decodeArticle returns null rather than throwing.
        assertNull(ArticleUtils.decodeArticle(Base64.encodeToString("zz,10".toByteArray(), Base64.DEFAULT)))
    }
}
