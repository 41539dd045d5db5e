/*
 * Shows keyboard theme previews in a list, marks the stored theme and saves a new choice when a
 * row is tapped. The chosen index is the row position, written under "selectKeyboard" in the
 * "Vibration" preferences, the same key KeyboardServiceAdapter reads to style its rows. Both the
 * mark and the save depend on the input method being enabled.
 */
package com.example.spellcheckerkeyboard.adapter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.databinding.KeyboardThemeAdapterBinding
import com.example.spellcheckerkeyboard.isInputMethodEnabled
import com.example.spellcheckerkeyboard.models.KeyboardThemeModel
import com.example.spellcheckerkeyboard.showToast

class KeyboardThemeAdapter(val context: AppCompatActivity) :
    RecyclerView.Adapter<KeyboardThemeAdapter.ViewHolder>() {

    var sharedPreferences: SharedPreferences? = null
    private var themeList = arrayListOf<KeyboardThemeModel>()
    /**
     * Holds the last value read from preferences during a bind. The row position doubles as the
     * theme index, so the order of themeList must match the stored indices.
     */
    var pickTheme = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setList(themeList: ArrayList<KeyboardThemeModel>) {
        this.themeList = themeList
        notifyDataSetChanged()

    }

    inner class ViewHolder(binding: KeyboardThemeAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        var backgroundTheme = binding.theme
        var selectedTheme = binding.selectedImg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            KeyboardThemeAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Invoked with true only after a theme is saved. A tap while the keyboard is disabled does not
     * call it.
     */
    var callBack: ((Boolean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        sharedPreferences =
            holder.itemView.context.getSharedPreferences("Vibration", AppCompatActivity.MODE_PRIVATE)
        pickTheme = sharedPreferences?.getInt("selectKeyboard", 0) ?: 0
        Log.i("itemView", pickTheme.toString())
        // Example: with stored index 2 and the keyboard enabled, only the row at position 2 shows
        // the mark. When the keyboard is disabled, no row does.
        if (isInputMethodEnabled(holder.itemView.context) && pickTheme == position) {
            holder.selectedTheme.visibility = View.VISIBLE
        } else {
            holder.selectedTheme.visibility = View.GONE
        }
        val model = themeList[position]
        holder.backgroundTheme.setImageResource(model.keyboard)
        holder.itemView.setOnClickListener {
            if (isInputMethodEnabled(holder.itemView.context)) {
                // Only this row's mark is set here. Other rows change on their next bind, which
                // reads the newly saved index.
                holder.selectedTheme.visibility = View.VISIBLE
                sharedPreferences?.edit()?.putInt("selectKeyboard", position)?.apply()
                Log.i("itemView", position.toString())
                showToast(holder.itemView.context, "Theme apply Successfully")
                callBack?.invoke(true)
            } else {
                showToast(holder.itemView.context, "First Enable Keyboard")
                holder.selectedTheme.visibility = View.GONE
            }
        }

    }

    override fun getItemCount(): Int {
        return themeList.size
    }
}
