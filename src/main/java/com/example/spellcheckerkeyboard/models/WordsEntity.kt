/*
 * Room entity for WORDS_TABLE rows: a caller-supplied integer id and a nullable word column.
 */
package com.example.spellcheckerkeyboard.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WORDS_TABLE")
data class WordsEntity(
        @PrimaryKey val id: Int ,@ColumnInfo(name = "word") val name: String?
)
