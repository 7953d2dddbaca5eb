// Stands in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase; not served here).
package com.google.firebase.ktx

object Firebase
