package com.zenrovel.sdk.cashbutton.ui.common.banking

/** The merged click listener the app builds as d(owner, holder, payload, position, caseId): BankingItemClickListener under its short name. */
typealias d = BankingItemClickListener
