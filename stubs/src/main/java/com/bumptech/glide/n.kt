// Stands in for R8's name of Glide's RequestManager (glide 4.16.0 is on the class path): load keeps
// its name; g is load too, through a builder that names apply A and into E.
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.BaseRequestOptions

class n(private val manager: RequestManager) {
    fun load(model: String?): RequestBuilder<Drawable> = manager.load(model)

    fun g(model: Any?) = Builder(manager.load(model))

    class Builder(private var request: RequestBuilder<Drawable>) {
        fun A(options: BaseRequestOptions<*>) = apply { request = request.apply(options) }

        fun E(view: ImageView) = request.into(view)
    }
}
