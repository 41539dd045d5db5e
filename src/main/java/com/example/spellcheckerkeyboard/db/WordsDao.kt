/*
 * Suspending Room queries over WORDS_TABLE: a LIKE match and a full table read.
 */
package com.example.spellcheckerkeyboard.db

import androidx.room.Dao
import androidx.room.Query
import com.example.spellcheckerkeyboard.models.WordsEntity

@Dao
interface WordsDao {

    /**
     * The pattern must include its own LIKE wildcards, and matches come back sorted by word.
     */
    @Query("SELECT * FROM WORDS_TABLE WHERE word LIKE :pattern ORDER BY word")
    suspend fun getSuggestion(pattern: String): List<WordsEntity>

    @Query("SELECT * FROM WORDS_TABLE")
    suspend fun dictionary(): List<WordsEntity>

}
