// Stands in for R8's name of Koin's ParametersHolder (koin 4.1.1 is on the class path).
package org.koin.core.parameter

typealias a = ParametersHolder
