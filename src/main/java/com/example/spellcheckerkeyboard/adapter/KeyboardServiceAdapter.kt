/*
 * Shows a list of words as tappable rows and passes the tapped word to a listener. setList
 * replaces the whole list and redraws it, and setSuggestionInterface registers who receives taps.
 * Each bind reads the current theme index from the "Vibration" preferences, so rows follow the
 * stored keyboard style without a separate refresh call.
 */
package com.example.spellcheckerkeyboard.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.databinding.KeyboardServiceAdapterBinding

class KeyboardServiceAdapter(var context: Context) :
    RecyclerView.Adapter<KeyboardServiceAdapter.ViewHolder>() {
    /**
     * Must be set through setSuggestionInterface before any row is tapped, because the click
     * handler reads it without a check and reading a lateinit before assignment throws.
     */
    private lateinit var itemClickListener: ItemClickListener

    private var suggestData: ArrayList<String> = arrayListOf()
    /**
     * Refreshed from preferences on every bind, so it only reflects the value read for the last
     * row bound.
     */
    private var selectKeyboard = 0
    private var sharedPreferences: SharedPreferences? =
        context.getSharedPreferences("Vibration", Context.MODE_PRIVATE)

    inner class ViewHolder(binding: KeyboardServiceAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        var suggestion: TextView = binding.suggestion
    }

    fun setList(suggestData: ArrayList<String>) {
        // Keeps the caller's list by reference, not a copy, so later changes the caller makes to
        // it appear on the next bind.
        this.suggestData = suggestData
        notifyDataSetChanged()
        Log.i("translationList", suggestData.toString())
    }
    fun setSuggestionInterface(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            KeyboardServiceAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because the index is read on each bind, a theme saved elsewhere takes effect as soon as
        // rows are rebound, for example after setList.
        selectKeyboard = sharedPreferences?.getInt("selectKeyboard", 0) ?: 0
        // Indices 0 to 5 pick a background drawable and a text color. Any other value leaves the
        // recycled view with whatever style it last had.
        when (selectKeyboard) {
            0 -> {
                holder.suggestion.setBackgroundResource(R.drawable.white_draw_round)
                holder.suggestion.setTextColor(Color.BLACK)
            }
            1 -> {
                holder.suggestion.setBackgroundResource(R.drawable.black_draw_rounded)
                holder.suggestion.setTextColor(Color.parseColor("#BDC6CC"))
            }
            2 -> {
                holder.suggestion.setBackgroundResource(R.drawable.graybrown_draw_rounded)
                holder.suggestion.setTextColor(Color.BLACK)
            }
            3 -> {
                holder.suggestion.setBackgroundResource(R.drawable.black_draw_rounded)
                holder.suggestion.setTextColor(Color.WHITE)
            }
            4 -> {
                holder.suggestion.setBackgroundResource(R.drawable.red_draw_rounded)
                holder.suggestion.setTextColor(Color.parseColor("#022448"))
            }
            5 -> {
                holder.suggestion.setBackgroundResource(R.drawable.white_draw_round)
                holder.suggestion.setTextColor(Color.BLACK)
            }
        }
        val word: String = suggestData[position]
        holder.suggestion.text = word
        // word is captured per bind, so the callback receives the word shown in this row.
        holder.itemView.setOnClickListener {
            itemClickListener.onClick(word)
        }
    }

    override fun getItemCount(): Int {
        return suggestData.size
    }

    interface ItemClickListener {
        fun onClick(text: String)
    }
}
