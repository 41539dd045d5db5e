package com.example.spellcheckerkeyboard.localizationNew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.databinding.ItemLocalizationBinding

class CountryAdapter(
    private var countries: List<Country>,
    private val selectedLanguageCode: String?,
    private val onItemSelected: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * apply returns the same objects, so both lists share Country instances and updateSelection on
     * countries also changes what is shown.
     */
    private var filteredCountries = countries.map {
        it.apply { isSelected = it.languageCode == selectedLanguageCode }
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Bind data to views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the filtered list, not the full list.
        val country = filteredCountries[position]
        holder.bind(country)

        // Reflect the current selection state
        holder.binding.radioButton.isChecked = country.isSelected

        // Handle click event for item itself
        val clickListener = View.OnClickListener {
            onItemSelected(country) // Pass the selected country object
            // Every country with this code gets marked, and all visible rows are rebound so only
            // it shows as checked.
            updateSelection(country.languageCode) // Update selection
        }

        holder.itemView.setOnClickListener(clickListener)
        // The radio button uses the same listener, so tapping it acts like tapping the row.
        holder.binding.radioButton.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    // ViewHolder to hold and bind data
    inner class ViewHolder(val binding: ItemLocalizationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: Country) {
            binding.languageName.text = country.name
            binding.languageTranslation.text = country.translation
        }
    }

    // Update selected country based on the language code
    fun updateSelection(selectedLanguageCode: String) {
        countries.forEach { it.isSelected = it.languageCode == selectedLanguageCode }
        notifyDataSetChanged()  // Notify the adapter to refresh the list
    }

    fun filter(query: String) {
        // An empty query restores the full list; otherwise names match case-insensitively, e.g.
        // "eng" matches "English".
        filteredCountries = if (query.isEmpty()) {
            countries // No filter applied
        } else {
            countries.filter { it.name.contains(query, ignoreCase = true) }
        }
        notifyDataSetChanged() // Notify the adapter to refresh the list
    }
}
