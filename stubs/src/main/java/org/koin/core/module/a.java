// Stands in for R8's name of Koin's Module (koin 4.1.1 is on the class path) as the app's
// androidx.activity.result.SharedHelpers.k sees it: a(factory) indexes a factory under its primary type.
// Java, because Module.indexPrimaryType is public to the JVM but internal to Kotlin callers.
package org.koin.core.module;

import org.koin.core.instance.InstanceFactory;

public final class a {
    public final Module module;

    public a(Module module) {
        this.module = module;
    }

    public void a(InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }
}
