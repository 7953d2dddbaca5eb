// Stands in for R8's name of Glide (glide 4.16.0 is on the class path) as the app calls it:
// b.b(context) gives the request-manager retriever, whose c(context) and d(activity) give the
// request manager of that context or activity.
package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.manager.RequestManagerRetriever

class b private constructor(private val retriever: RequestManagerRetriever) {
    fun c(context: Context) = n(retriever.get(context))

    fun d(activity: FragmentActivity) = n(retriever.get(activity))

    companion object {
        @JvmStatic fun b(context: Context) = b(Glide.get(context).requestManagerRetriever)
    }
}
