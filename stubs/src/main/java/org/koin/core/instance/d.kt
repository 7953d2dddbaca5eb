// Stands in for R8's name of Koin's FactoryInstanceFactory (koin 4.1.1 is on the class path).
package org.koin.core.instance

typealias d<T> = FactoryInstanceFactory<T>
