/*
 * Turns raw category values into things the UI can show: a localized board title from a string
 * resource, a drawable icon for a Korean goods-category label, and plain text from HTML. Both
 * lookups are exact, case-sensitive `when` matches with a catch-all fallback, so null or unknown
 * input still yields a usable value. The two HTML strippers run the same chain of regex passes in
 * the same order: script and style blocks first, then tags, then entities and whitespace. They
 * differ in what each removed piece is replaced with and in how <br> and whitespace runs are
 * treated.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import androidx.annotation.DrawableRes
import java.util.regex.Pattern
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R

object CheatCategoryUtils {
    /**
     * Resolves the title through the application context from App.instance, so the App instance
     * must be set up before the first call. Null and any key not listed fall to
     * cheat_detail_default. "cheat_thankyou" and "cheat_thankyou_complete" map to the same
     * resource.
     */
    fun getCategoryTitle(
        category: String?
    ): String {
        val context: Context = App.instance.context()
        return context.getString(
            when (category) {
                "cheat_notice" -> {
                    R.string.article_title_cheat_notice
                }
                "cheat_guide" -> {
                    R.string.article_title_cheat_guide
                }
                "cheat_link" -> {
                    R.string.article_title_cheat_link
                }
                "cheat_demand" -> {
                    R.string.article_title_cheat_demand
                }
                "cheat_caution" -> {
                    R.string.navigation_plus_1_3
                }
                "cheat_daepo" -> {
                    R.string.navigation_plus_1_2
                }
                "notice_for_police" -> {
                    R.string.article_title_notice_for_police
                }
                "expert_column" -> {
                    R.string.article_title_expert_column
                }
                "easy_news" -> {
                    R.string.article_title_newsletter
                }
                "cheat_thankyou" -> {
                    R.string.navigation_drawer_2_2
                }
                "cheat_record" -> {
                    R.string.navigation_drawer_4_3
                }
                "site_info" -> {
                    R.string.navigation_site_info
                }
                "cheat_thankyou_complete" -> {
                    R.string.navigation_drawer_2_2
                }
                "utube" -> {
                    R.string.article_title_utube
                }
                "cheat_fan" -> {
                    R.string.article_title_cheat_fan
                }
                "good_manner_mark" -> {
                    R.string.navigation_plus_2_3
                }
                "cheat_faq" -> {
                    R.string.faq_tab_1
                }
                "cheat_law" -> {
                    R.string.faq_tab_2
                }
                "cheat_idea" -> {
                    R.string.article_title_cheat_idea
                }
                "suggestion" -> {
                    R.string.article_title_contact_center
                }
                "cheat_catch" -> {
                    R.string.article_title_cheat_catch
                }
                "cheat_cartoon" -> {
                    R.string.navigation_plus_2_2
                }
                "cheat_guest" -> {
                    R.string.article_title_cheat_guest
                }
                else -> {
                    R.string.cheat_detail_default
                }
            }
        )
    }

    /**
     * Matches the full label text, including its slashes and the space in "게임 아이템". A label with
     * different spacing or separators gets the generic ic_36_goods_etc icon, and so does null. The
     * result is a drawable resource id, not a bitmap.
     */
    @JvmStatic
    @DrawableRes
    fun getCategoryIcon(
        category: String?
    ): Int {
        return when (category) {
            "휴대폰/주변기기" -> {
                R.drawable.ic_01_cellphone
            }

            "티켓/상품권" -> {
                R.drawable.ic_02_ticket
            }

            "피싱/대출/계약" -> {
                R.drawable.ic_22_phishing
            }

            "패션/의류" -> {
                R.drawable.ic_03_fashion
            }

            "아이디/계정" -> {
                R.drawable.ic_35_id
            }

            "카메라/주변기기" -> {
                R.drawable.ic_04_camera
            }

            "MP3/PMP/전자사전" -> {
                R.drawable.ic_05_mp3
            }

            "컴퓨터/주변기기" -> {
                R.drawable.ic_06_computer
            }

            "자동차/바이크" -> {
                R.drawable.ic_07_car
            }

            "태블릿/노트북" -> {
                R.drawable.ic_08_tablet
            }

            "신발" -> {
                R.drawable.ic_09_shoes
            }

            "스포츠/레저/운동" -> {
                R.drawable.ic_10_sports
            }

            "게임기/주변기기" -> {
                R.drawable.ic_11_game
            }

            "유아동/출산" -> {
                R.drawable.ic_12_baby
            }

            "가전/전자제품" -> {
                R.drawable.ic_13_electronics
            }

            "가방/지갑/잡화" -> {
                R.drawable.ic_14_bag
            }

            "음악/영화/주변기기" -> {
                R.drawable.ic_15_music
            }

            "도서/학습" -> {
                R.drawable.ic_16_book
            }

            "시계" -> {
                R.drawable.ic_17_watch
            }

            "뷰티/미용/화장품" -> {
                R.drawable.ic_18_beauty
            }

            "취미/인형/피규어" -> {
                R.drawable.ic_19_hobby
            }

            "식품/음료/의약품" -> {
                R.drawable.ic_20_food
            }

            "공구/중장비/농기구" -> {
                R.drawable.ic_21_tool
            }

            "소프트웨어" -> {
                R.drawable.ic_25_software
            }

            "성인/사행성" -> {
                R.drawable.ic_24_adult
            }

            "액세서리/귀금속" -> {
                R.drawable.ic_23_accessory
            }

            "동물/생물/식물/용품" -> {
                R.drawable.ic_26_animal
            }

            "가구/인테리어" -> {
                R.drawable.ic_27_furniture
            }

            "안경/선글라스" -> {
                R.drawable.ic_28_glasses
            }

            "문구/사무/소모품" -> {
                R.drawable.ic_30_office
            }

            "배송비" -> {
                R.drawable.ic_31_shipping
            }

            "화폐" -> {
                R.drawable.ic_32_money
            }

            "포인트/마일리지" -> {
                R.drawable.ic_33_point
            }

            "게임 아이템" -> {
                R.drawable.ic_34_game_item
            }

            "생활/주방/욕실용품" -> {
                R.drawable.ic_29_bath
            }

            else -> {
                R.drawable.ic_36_goods_etc
            }
        }
    }

    /**
     * Produces compact plain text: <br> becomes a newline and every other removed piece becomes
     * nothing. For example, "<p>a</p><p>b</p>" turns into "ab". Null input gives an empty string.
     */
    fun stripHtml(html: String?): String {
        var result = ""
        if (html != null) {
            // Only the exact lowercase "<br>" is converted here. "<br/>" or "<BR>" is left for the
            // tag pass and vanishes without a newline.
            result = html.replace("<br>", "\n")
            // Script and noscript blocks are removed together with their contents before the
            // generic tag pass, which would otherwise leave the code inside as text. The lazy .*?
            // ends each match at the nearest closing tag, and DOTALL lets a block span several
            // lines.
            val tribute = "<(no)?script[^>]*>.*?</(no)?script>"
            val ps = Pattern.compile(
                tribute,
                Pattern.DOTALL
            )
            val ms = ps.matcher(result)
            result = ms.replaceAll("")
            // This pattern is greedy, so with two style blocks everything from the first <style to
            // the last </style> is removed, including the text between them.
            val prem = "<style[^>]*>.*</style>"
            val apema = Pattern.compile(
                prem,
                Pattern.DOTALL
            )
            val masma = apema.matcher(result)
            result = masma.replaceAll("")
            // Removes any tag and lets quoted attribute values contain '>', so <a title="x>y"> is
            // removed whole.
            val value = "<(\"[^\"]*\"|\'[^\']*\'|[^\'\">])*>"
            val premata = Pattern.compile(value)
            val matmatmat = premata.matcher(result)
            result = matmatmat.replaceAll("")
            // Catches tags the previous pass cannot match, such as one with an unclosed quote like
            // <a title="x>, because [^<]* accepts quote characters.
            val pare = "<\\w+\\s+[^<]*\\s*>"
            val patet = Pattern.compile(pare)
            val matet = patet.matcher(result)
            result = matet.replaceAll("")
            // Entities are dropped entirely. For example, "a&amp;b" becomes "ab".
            val parae = "&[^;]+;"
            val apaet = Pattern.compile(parae)
            val mateat = apaet.matcher(result)
            result = mateat.replaceAll("")
            // Runs of two or more whitespace characters are deleted, not shortened, so "a  b"
            // becomes "ab". A single newline from one <br> survives, but "<br><br>" leaves
            // nothing.
            val pattern = "\\s\\s+"
            val papapa = Pattern.compile(pattern)
            val mamama = papapa.matcher(result)
            result = mamama.replaceAll("")
        }
        return result
    }

    /**
     * Runs the same passes as stripHtml, but <br> is not turned into a newline and every removed
     * piece becomes a space. Whitespace runs then collapse to one space, and leading and trailing
     * spaces stay. For example, "<p>a</p><p>b</p>" gives " a  b " and then " a b ".
     */
    fun stripHtmlSpaced(html: String?): String {
        var result = ""
        if (html != null) {
            result = html

            val trib1 = "<(no)?script[^>]*>.*?</(no)?script>"
            val ps1 = Pattern.compile(
                trib1,
                Pattern.DOTALL
            )
            val ms1 = ps1.matcher(result)
            // Replacing with a space keeps the words on either side of a removed block apart.
            result = ms1.replaceAll(" ")

            val trib2 = "<style[^>]*>.*</style>"
            val ps2 = Pattern.compile(
                trib2,
                Pattern.DOTALL
            )
            val ms2 = ps2.matcher(result)
            result = ms2.replaceAll(" ")

            val value1 = "<(\"[^\"]*\"|\'[^\']*\'|[^\'\">])*>"
            val pat1 = Pattern.compile(value1)
            val mat1 = pat1.matcher(result)
            result = mat1.replaceAll(" ")

            val pare1 = "<\\w+\\s+[^<]*\\s*>"
            val patet1 = Pattern.compile(pare1)
            val matet1 = patet1.matcher(result)
            result = matet1.replaceAll(" ")

            val parae1 = "&[^;]+;"
            val apaet1 = Pattern.compile(parae1)
            val mateat1 = apaet1.matcher(result)
            // Every entity becomes a space. For example, "&nbsp;" turns into " ".
            result = mateat1.replaceAll(" ")

            val pattern1 = "\\s\\s+"
            val papapa1 = Pattern.compile(pattern1)
            val mamama1 = papapa1.matcher(result)
            // Unlike stripHtml, a run shrinks to one space instead of vanishing, so a newline
            // inside a run also becomes a plain space.
            result = mamama1.replaceAll(" ")
        }
        return result
    }
}
