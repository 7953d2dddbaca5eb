// Stands in for R8's name of Glide's CenterCrop transformation (glide 4.16.0 is on the class path).
package com.bumptech.glide.load.resource.bitmap

class i : CenterCrop()
