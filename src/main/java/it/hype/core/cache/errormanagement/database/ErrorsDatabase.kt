/*
 * Declares the Room database that holds only the error-code table and exposes its DAO. The nested
 * Builder opens it as the file named by DATABASE_NAME from an Application context.
 */
package it.hype.core.cache.errormanagement.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import it.hype.core.cache.errormanagement.dao.ErrorManagementDao
import it.hype.core.cache.errormanagement.entity.ErrorManagementEntity

private const val DATABASE_VERSION = 1
private const val DATABASE_NAME = "errors_database"

@Database(entities = [ErrorManagementEntity::class], version = DATABASE_VERSION, exportSchema = false)
internal abstract class ErrorsDatabase : RoomDatabase() {
    abstract fun errorsDao(): ErrorManagementDao

    class Builder(private val application: Application) {
        /**
         * With destructive migration, a change of DATABASE_VERSION drops and recreates the tables,
         * discarding cached errors, instead of failing to open.
         */
        private fun getBuilder(): RoomDatabase.Builder<ErrorsDatabase> {
            return Room.databaseBuilder(application, ErrorsDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
        }

        fun build(): ErrorsDatabase = getBuilder().build()
    }
}
