/*
 * Shows a list of suggestion strings in a RecyclerView, one row per string, and passes the text of
 * a tapped row to the ItemClickListener given at construction. Callers replace the whole list
 * through setList, which redraws every row. onBindViewHolder fills each row's text from the list
 * at its position and sets that row's click handler.
 */
package com.example.spellcheckerkeyboard.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.spellcheckerkeyboard.databinding.SpellCheckerSuggestionAdapterBinding

class SpellCheckerSuggestionAdapter(private var itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<SpellCheckerSuggestionAdapter.ViewHolder>() {

    private var addSuggesions = ArrayList<String>()
    /**
     * Keeps the caller's list reference as given, not a copy, and then redraws every row, since no
     * per-item change is worked out.
     */
    fun setList(addSuggesions: ArrayList<String>) {
        this.addSuggesions = addSuggesions
        notifyDataSetChanged()
        Log.i("translationList", addSuggesions.toString())
    }

    inner class ViewHolder(binding: SpellCheckerSuggestionAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var suggestion = binding.suggestion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SpellCheckerSuggestionAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = addSuggesions[position]
        holder.suggestion.text = suggestion
        // The listener is set again on each bind, so a recycled row reports the text it is showing
        // now.
        holder.itemView.setOnClickListener {
            itemClickListener.onClick(suggestion)

        }
    }


    interface ItemClickListener {
        fun onClick(text: String)
    }

    override fun getItemCount(): Int {
        return addSuggesions.size
    }

}
