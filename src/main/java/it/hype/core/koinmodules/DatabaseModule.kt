/*
 * Koin module that builds one errors database from the Android application and serves its error
 * DAO from that same instance.
 */
package it.hype.core.koinmodules

import it.hype.core.cache.errormanagement.dao.ErrorManagementDao
import it.hype.core.cache.errormanagement.database.ErrorsDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val roomModule = module {

    single<ErrorsDatabase> {
        ErrorsDatabase.Builder(androidApplication()).build()
    }

    single<ErrorManagementDao> { get<ErrorsDatabase>().errorsDao() }

}
