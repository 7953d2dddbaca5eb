package com.zenrovel.sdk.cashbutton.ui.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointServerText

/**
 * The plain layout the SDK's smaller screens share: a title, a content area and a close button
 * that finishes the screen. A title names the points as the app's theme does (getInAppPointServerText).
 */
internal object SimpleScreen {
    fun setUp(activity: Activity, title: String): ViewGroup {
        activity.setContentView(R.layout.cb_activity_simple)
        activity.findViewById<TextView>(R.id.cb_simple_title).text = title.getInAppPointServerText()
        activity.findViewById<View>(R.id.cb_simple_close).setOnClickListener { activity.finish() }
        return activity.findViewById(R.id.cb_simple_content)
    }

    /** A fragment page with a title and a next button running onNext. */
    fun page(inflater: LayoutInflater, container: ViewGroup?, title: String, onNext: (View) -> Unit): View =
        inflater.inflate(R.layout.cb_fragment_simple, container, false).apply {
            findViewById<TextView>(R.id.cb_simple_page_title).text = title.getInAppPointServerText()
            findViewById<View>(R.id.cb_simple_page_next).setOnClickListener(onNext)
        }
}
