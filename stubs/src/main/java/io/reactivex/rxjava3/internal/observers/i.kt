// Stands in for R8's name of RxJava 3's ConsumerSingleObserver (rxjava 3.1.10 is on the class path).
package io.reactivex.rxjava3.internal.observers

typealias i<T> = ConsumerSingleObserver<T>
