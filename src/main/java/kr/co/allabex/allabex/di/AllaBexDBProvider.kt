/*
 * Builds the Room database object from the Koin scope. It first resolves the Application and turns
 * any failure there into a MissingAndroidContextException, then opens the database with one
 * registered migration and a destructive fallback. Each call to invoke builds a new database
 * instance, because the provider keeps no reference to the one it returns.
 */
package kr.co.allabex.allabex.di

import android.app.Application
import androidx.room.Room
import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.local.db.AllaBexDB
import kr.co.allabex.allabex.data.local.db.migrations.DbMigrations
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AllaBexDBProvider: Function2<Scope, ParametersHolder, AllaBexDB?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AllaBexDB {
        val application: Application
        // Any exception thrown while resolving Application is replaced, not only a missing
        // definition. Only the fixed message is passed to the new exception, so the first
        // exception is not attached as its cause.
        try {
            application = scope.get<Application>()
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Application instance. Please use androidContext() function " +
                "in your KoinApplication configuration."
            )
        }
        // Opens application.db. Upgrading from 3 to 4 uses migration3To4. Any other version change
        // without a migration drops and recreates the tables, losing stored rows.
        return Room.databaseBuilder<AllaBexDB>(application, AllaBexDB::class.java, "application.db")
            .addMigrations(DbMigrations.migration3To4)
            .fallbackToDestructiveMigration()
            .build()
    }
}
