// Stands in for R8's names of RxJava 3 types (rxjava 3.1.10 is on the class path): x = Single,
// i = Maybe, o = Observable, and Single's subscribe under the names a (an observer) and c (two consumers).
package io.reactivex.rxjava3.core

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

typealias x<T> = Single<T>
typealias i<T> = Maybe<T>
typealias o<T> = Observable<T>

fun <T : Any> Single<T>.a(observer: SingleObserver<in T>) = subscribe(observer)

fun <T : Any> Single<T>.c(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribe(onSuccess, onError)
