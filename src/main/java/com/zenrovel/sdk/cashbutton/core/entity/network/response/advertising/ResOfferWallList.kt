/*
 * Parses an offer wall response into sections, each holding a title row and its direct items plus
 * optional categories with their own title rows. Items already COMPLETED_REWARDED are pulled into
 * a separate completed list headed by its own title row. Every item row records sectionPos and
 * categoryPos, the indexes of its section and category in these lists, which changeSection later
 * uses to find and move it. makeBody must run before changeSection or makeOfferwallList, since
 * both read the parsed lists. makeOfferwallList then flattens the sections a tab names into one
 * row list, dropping hidden items and collapsing hidden sections to their title rows.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallListType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallSectionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toIntValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import org.json.JSONObject

/**
 * Both lists are filled by makeBody and changed in place by changeSection; makeOfferwallList puts
 * the same row objects into new lists, so flags it sets on them persist across calls.
 */
internal class ResOfferWallList : EnvelopeSuccess() {

    /**
     * Holds only kept sections, in response order; an entry's index equals the sectionPos stored
     * on its rows, and items[0] of each is its title row (viewType 3).
     */
    val sections = arrayListOf<OfferWallSectionEntity>()
    /**
     * Row 0 is the completed header added at the end of makeBody and changeSection appends after
     * it, so a size above 1 means at least one completed item.
     */
    val joinCompleteItems = arrayListOf<OfferWallItemEntity>()

    /**
     * Builds one item by reading each field from the JSON object by key; sectionPos, categoryPos,
     * viewType and sectionCode are not passed here and are set by the caller.
     */
    fun getItem(obj: JSONObject): OfferWallItemEntity {
        return OfferWallItemEntity(
            advertiseID = obj.toStringValue(key = "advertiseID"),
            productID = obj.toStringValue(key = "productID"),
            badgeIconUrl = obj.toStringValue(key = "badgeIconUrl"),
            title = obj.toStringValue(key = "title"),
            displayTitle = obj.toStringValue(key = "displayTitle"),
            iconUrl = obj.toStringValue(key = "iconUrl"),
            state = obj.toIntValue(key = "state"),
            userGuide = obj.toStringValue(key = "userGuide"),
            actionName = obj.toStringValue(key = "actionName"),
            reward = obj.toIntValue(key = "reward"),
            packageName = obj.toStringValue(key = "packageName"),
            journeyState = OfferWallJourneyType.from(obj.toIntValue(key = "journeyState")),
            actionBGColor = obj.toStringValue(key = "actionBGColor"),
            additionalDescription = obj.toStringValue(key = "additionalDescription")
        )
    }

    // completed items move to the completed list; other states only update the matching item
    fun changeSection(entity: OfferWallItemEntity, journeyType: OfferWallJourneyType) {
        // Both completed outcomes move the row here, while makeBody diverts only
        // COMPLETED_REWARDED rows at parse time.
        if (journeyType == OfferWallJourneyType.COMPLETED_REWARDED || journeyType == OfferWallJourneyType.COMPLETED_FAILED) {
            entity.journeyState = journeyType
            entity.sectionCode = OfferWallSectionType.COMPLETED
            this.joinCompleteItems.add(entity)

            // viewType 0 rows live in the section's items and viewType 2 rows in a category's
            // items; title rows (1 and 3) match neither branch and are not removed.
            if (entity.viewType == 0) {
                // sectionPos and categoryPos must still match the list indexes set in makeBody, or
                // the wrong list is touched or the index is out of range.
                this.sections[entity.sectionPos].items.remove(entity)
            } else if (entity.viewType == 2) {
                this.sections[entity.sectionPos].categories[entity.categoryPos].items.remove(entity)
            }
        } else {
            if (entity.viewType == 0) {
                // If no row equals the entity, the call returns without changing anything.
                val item = this.sections[entity.sectionPos].items.find {
                    (it == entity)
                } ?: return
                item.journeyState = journeyType
            } else if (entity.viewType == 2) {
                val items = this.sections[entity.sectionPos].categories[entity.categoryPos].items
                val item = items.find {
                    (it == entity)
                } ?: return
                item.journeyState = journeyType
            }
        }
    }

    override fun makeBody(responseValue: String) {
        // getJSONArray throws JSONException when sections, items or categories is missing or not
        // an array, which stops parsing.
        val value = JSONObject(responseValue)
        val sections = value.getJSONArray("sections")
        // Advanced only when a section is kept, so it always equals the size of this.sections and
        // the sectionPos values stored on kept rows match their section's index.
        var sectionIndex = 0
        sections.until {
            val section = it

            val sectionID = section.toStringValue(key = "sectionID")
            val sectionName = section.toStringValue(key = "sectionName")
            val sectionTitle = section.toStringValue(key = "sectionTitle")
            val sectionSortOrder = section.toIntValue(key = "sectionSortOrder")
            val sectionEntity = OfferWallSectionEntity(
                sectionID = sectionID,
                sectionName = sectionName,
                sectionTitle = sectionTitle,
                sectionSortOrder = sectionSortOrder
            )
            val items = section.getJSONArray("items")
            val categories = section.getJSONArray("categories")

            // The title row is built up front so it can be put at index 0 only if the section ends
            // up with content.
            val sectionTitleItem = OfferWallItemEntity(
                viewType = 3,
                title = sectionTitle,
                sectionName = sectionName,
                sectionID = sectionID,
                sectionPos = sectionIndex,
                categoryPos = -1
            )
            if (items.length() > 0) {
                items.until { one ->
                    val item = (one as JSONObject).let { getItem(it) }
                    item.sectionPos = sectionIndex
                    item.categoryPos = -1
                    item.viewType = 0

                    // Only COMPLETED_REWARDED rows are diverted; they still carry the current
                    // sectionIndex but are not in the section's lists.
                    if (item.journeyState == OfferWallJourneyType.COMPLETED_REWARDED) {
                        item.sectionCode = OfferWallSectionType.COMPLETED
                        this.joinCompleteItems.add(item)
                    } else {
                        sectionEntity.items.add(item)
                    }
                }
            }
            if (categories.length() > 0) {
                // Like sectionIndex, counts only kept categories, so categoryPos equals the
                // category's index in sectionEntity.categories.
                var categoryIndex = 0
                categories.until { category ->
                    val categoryValue = category as JSONObject

                    val categoryID = categoryValue.toStringValue(key = "categoryID")
                    val categoryName = categoryValue.toStringValue(key = "categoryName")
                    val categoryTitle = categoryValue.toStringValue(key = "categoryTitle")
                    val categoryPriority = categoryValue.toIntValue(key = "categoryPriority")

                    val categoryEntity = OfferWallCategoryEntity(
                        categoryID = categoryID,
                        categoryName = categoryName,
                        categoryTitle = categoryTitle,
                        categoryPriority = categoryPriority
                    )
                    val categoryItems = categoryValue.getJSONArray("items")

                    // The category title stores categoryID in sectionID, so clearHiddenSection
                    // falls back to categoryID for the hide key when this row's sectionName is
                    // empty.
                    val categoryTitleItem = OfferWallItemEntity(
                        viewType = 1,
                        sectionID = categoryID,
                        title = categoryName,
                        sectionPos = sectionIndex,
                        categoryPos = categoryIndex
                    )

                    categoryItems.until { categoryItem ->
                        val item = getItem(categoryItem)
                        item.sectionPos = sectionIndex
                        item.categoryPos = categoryIndex
                        item.viewType = 2
                        if (item.journeyState == OfferWallJourneyType.COMPLETED_REWARDED) {
                            item.sectionCode = OfferWallSectionType.COMPLETED
                            this.joinCompleteItems.add(item)
                        } else {
                            categoryEntity.items.add(item)
                        }
                    }
                    // A category whose items were all completed or absent is dropped, title
                    // included. Example: three items, two COMPLETED_REWARDED, gives [title, item]
                    // and categoryIndex moves from 0 to 1.
                    if (categoryEntity.items.size > 0) {
                        categoryEntity.items.add(0, categoryTitleItem)
                        sectionEntity.categories.add(categoryEntity)
                        categoryIndex++
                    }
                }
            }
            // A section is kept when it has a direct item or a kept category; its title row then
            // becomes items[0], ahead of the direct items.
            if (sectionEntity.items.size > 0 || sectionEntity.categories.size > 0) {
                sectionEntity.items.add(0, sectionTitleItem)
                this.sections.add(sectionEntity)
                sectionIndex++
            }
        }

        // The header is inserted at index 0 after all completed items were appended, so it stays
        // first and is present even when no item completed.
        this.joinCompleteItems.add(
            0,
            OfferWallItemEntity(
                viewType = 3,
                title = "적립완료 및 참여 불가",
                sectionName = "section_complete",
                sectionCode = OfferWallSectionType.COMPLETED,
                sectionPos = -1,
                categoryPos = -1
            )
        )
    }

    /**
     * Builds the rows for one tab from the sections whose sectionID is in tab.sectionList, kept in
     * this.sections order and shaped by the tab's listType; any other list type yields an empty
     * list.
     */
    fun makeOfferwallList(tabEntity: OfferWallTabEntity): List<OfferWallItemEntity> {
        // Both preference arrays are read once per call; hiddenItems is matched against
        // advertiseID and hiddenSections against keys of tabID followed by a section name.
        val hiddenSections = PrefRepository.OfferWall.hiddenSections
        val hideItems = PrefRepository.OfferWall.hiddenItems
        val sectionUseForTab = mutableListOf<OfferWallSectionEntity>()
        val offerwallList = mutableListOf<OfferWallItemEntity>()

        // Expects row 0 to be the block's title row and to survive the advertiseID filter; its
        // sectionOfferwallCount becomes the number of rows after it. Example: title plus three
        // items with one hidden gives three rows and a count of 2.
        fun filterList(filterList: Array<String>, sourceList: MutableList<OfferWallItemEntity>): MutableList<OfferWallItemEntity> {
            // An empty block gives a new empty list, which clearHiddenSection then drops.
            if (sourceList.isEmpty()) return mutableListOf()
            val targetList = mutableListOf<OfferWallItemEntity>()
            sourceList.forEach {
                if (filterList.contains(it.advertiseID).not()) {
                    targetList += it
                }
            }
            targetList[0].sectionOfferwallCount = targetList.size.minus(1)
            // The entities are shared with the parsed sections, so a flag set by an earlier call
            // stays on them. Every row is cleared first, and only the new last row gets
            // last = true.
            if (targetList.lastIndex != 0) {
                targetList.forEach { it.last = false }
            }
            targetList.last().last = true
            return targetList
        }

        // Drops a block with no rows beyond its title, and cuts it down to its title row when the
        // key of tabID followed by the title's sectionName, or its sectionID when that is empty,
        // is hidden. Example: tabID t1 and sectionName s match the stored key t1s.
        fun clearHiddenSection(tab: OfferWallTabEntity, filterList: Array<String>, itemList: List<OfferWallItemEntity>): List<OfferWallItemEntity> {
            if (itemList.isEmpty() || itemList.size == 1) return listOf()
            val sectionName = if (itemList[0].sectionName.isNotEmpty()) itemList[0].sectionName else itemList[0].sectionID
            if (filterList.contains("${tab.tabID}$sectionName")) {
                return listOf(itemList[0])
            }
            return itemList
        }

        when (tabEntity.listType) {
            // MIX keeps section and category titles together and appends the completed block at
            // the end.
            OfferWallListType.MIX -> {
                this@ResOfferWallList.sections.forEach {
                    if (tabEntity.sectionList.contains(it.sectionID)) {
                        sectionUseForTab += it
                    }
                }
                sectionUseForTab.forEach { section ->
                    if (section.categories.size > 0) {
                        val categoryItems = mutableListOf<OfferWallItemEntity>()
                        var totalCategoryOfferwallCount = 0
                        section.categories.forEach { category ->
                            val filterList = filterList(hideItems, category.items)
                            // Counts are summed before hidden categories are collapsed, so a
                            // collapsed category still adds to the section total. Example:
                            // categories with 2 and 3 visible rows give the section title a count
                            // of 5.
                            totalCategoryOfferwallCount += filterList[0].sectionOfferwallCount
                            categoryItems.addAll(clearHiddenSection(tabEntity, hiddenSections, filterList))
                        }
                        section.items[0].sectionOfferwallCount = totalCategoryOfferwallCount
                        categoryItems.add(0, section.items[0])
                        // The section title is prepended before the section-level hide check, so a
                        // hidden section collapses to that title and drops all its category rows.
                        offerwallList.addAll(clearHiddenSection(tabEntity, hiddenSections, categoryItems))
                    } else {
                        val sectionItems = filterList(hideItems, section.items)
                        offerwallList.addAll(clearHiddenSection(tabEntity, hiddenSections, sectionItems))
                    }
                }
                // Size 1 means only the header row, so no completed block is added.
                if (this@ResOfferWallList.joinCompleteItems.size > 1) {
                    val completeItems = filterList(hideItems, this@ResOfferWallList.joinCompleteItems)
                    offerwallList.addAll(clearHiddenSection(tabEntity, hiddenSections, completeItems))
                }
            }
            // Uses each section's items list, title included; categories are skipped.
            OfferWallListType.ONLY_SECTION -> {
                this@ResOfferWallList.sections.forEach {
                    if (tabEntity.sectionList.contains(it.sectionID)) {
                        sectionUseForTab += it
                    }
                }

                sectionUseForTab.forEach { section ->
                    val safetyItems = filterList(hideItems, section.items)
                    offerwallList.addAll(clearHiddenSection(tabEntity, hiddenSections, safetyItems))
                }
            }
            // Emits only category blocks, each led by its category title; section title rows are
            // not added.
            OfferWallListType.ONLY_CATEGORY -> {
                this@ResOfferWallList.sections.forEach {
                    if (tabEntity.sectionList.contains(it.sectionID)) {
                        sectionUseForTab += it
                    }
                }

                sectionUseForTab.forEach { section ->
                    section.categories.forEach { category ->
                        val safetyItems = filterList(hideItems, category.items)
                        offerwallList.addAll(clearHiddenSection(tabEntity, hiddenSections, safetyItems))
                    }
                }
            }
            else -> Unit
        }
        // The total subtracts one for the completed header row.
        LogTracer.i {
            "ResOfferwallList-> makeOfferwallList-> LIST_MIX inprogress ${offerwallList.size} join complete ${this@ResOfferWallList.joinCompleteItems.size} total " +
                "${offerwallList.size + this@ResOfferWallList.joinCompleteItems.size - 1}"
        }
        // Only the final row of the whole list is cleared; earlier blocks keep the last flags that
        // filterList set.
        if (offerwallList.isNotEmpty()) {
            offerwallList.last().last = false
        }
        return offerwallList
    }

    /**
     * Once makeBody keeps the section, items[0] is its title row, followed by its direct rows.
     */
    internal data class OfferWallSectionEntity constructor(
        var items: ArrayList<OfferWallItemEntity> = arrayListOf(),
        var categories: ArrayList<OfferWallCategoryEntity> = arrayListOf(),
        var sectionID: String = "",
        var sectionName: String = "",
        var sectionTitle: String = "",
        var sectionSortOrder: Int = 0
    )

    /**
     * items[0] is the category title row (viewType 1), followed by viewType 2 item rows.
     */
    internal data class OfferWallCategoryEntity constructor(
        var items: ArrayList<OfferWallItemEntity> = arrayListOf(),
        var categoryID: String = "",
        var categoryName: String = "",
        var categoryTitle: String = "",
        var categoryPriority: Int = 0
    )
}
