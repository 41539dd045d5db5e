package com.example.spellcheckerkeyboard.models

// A date and its AI usage count, kept for backup
data class AiUsageBackup(val date: String, val count: Int)
