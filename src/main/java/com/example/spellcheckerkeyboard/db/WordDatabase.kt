/*
 * Process-wide Room database, pre-filled from the bundled words_db.sqlite asset when the database
 * file is first created; word queries go through wordsDao().
 */
package com.example.spellcheckerkeyboard.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.spellcheckerkeyboard.models.WordsEntity

@Database(entities = [WordsEntity::class], version = 1)
abstract class WordDatabase : RoomDatabase() {
    abstract fun wordsDao(): WordsDao

    companion object {
        private var INSTANCE: WordDatabase? = null

        fun getDatabase(context: Context): WordDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = Room.databaseBuilder(context, WordDatabase::class.java, "words_db")
                        .createFromAsset("words_db.sqlite")
                        .build()
                }
            }
            // Non-null here because the branch above assigns INSTANCE whenever it was null.
            return INSTANCE!!
        }
    }
}
