/*
 * Keeps one shared Room database that holds SkuDetailsModel rows and hands out its PremiumDao.
 * Callers go through getInstance, which builds the database once. With no migrations added to the
 * builder, a version change drops and recreates the tables, so their stored rows are lost.
 */
package com.example.spellcheckerkeyboard.subscription.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [(SkuDetailsModel::class)],
    version = 3,
    exportSchema = false
)
abstract class BillingDbInstance : RoomDatabase() {

    abstract fun skuDetailsDao(): PremiumDao

    companion object {
        private const val DATABASE_NAME = "translator.db"


        @Volatile private var instance: BillingDbInstance? = null

        fun getInstance(context: Context): BillingDbInstance =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(appContext: Context): BillingDbInstance =
            Room.databaseBuilder(
                appContext,
                BillingDbInstance::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
