// Stands in for Koin 3's Fragment.sharedViewModel, which Koin 4.1.1 (on the class path) names
// activityViewModel: the view model of the fragment's host activity.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> = activityViewModel()
