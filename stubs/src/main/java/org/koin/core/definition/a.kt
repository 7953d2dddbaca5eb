// Stands in for R8's name of Koin's BeanDefinition (koin 4.1.1 is on the class path).
package org.koin.core.definition

typealias a<T> = BeanDefinition<T>
