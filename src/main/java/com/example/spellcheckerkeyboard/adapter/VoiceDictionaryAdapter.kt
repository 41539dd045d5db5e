/*
 * Lists Meaning items, each row showing a part of speech plus its definitions, examples and
 * synonyms joined one per line, with speaker buttons that read the definitions or examples aloud.
 * The adapter is its own TextToSpeech init listener: the engine is created with the adapter, and
 * onInit sets US English. Only after that succeeds does toggleSpeech produce speech. stopSpeaking
 * halts the current speech, and shutdown also releases the engine.
 */
package com.example.spellcheckerkeyboard.adapter

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.spellcheckerkeyboard.MyApplication
import com.example.spellcheckerkeyboard.databinding.VoicedictionaryadapterBinding
import com.example.spellcheckerkeyboard.models.Meaning

import java.util.Locale

class VoiceDictionaryAdapter(private val listOfMeanings: List<Meaning>) :
    RecyclerView.Adapter<VoiceDictionaryAdapter.ViewHolder>(), TextToSpeech.OnInitListener {

    /**
     * Set only in onInit, once the engine has started and accepted Locale.US; until then, taps on
     * the speaker buttons do nothing.
     */
    private var isTtsInitialized = false

    /**
     * Built with the application context and this adapter as its listener, so engine start-up
     * begins when the adapter is constructed.
     */
    var tts: TextToSpeech? =
        TextToSpeech(MyApplication.context, this)


    inner class ViewHolder(binding: VoicedictionaryadapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var pos = binding.pos
        var definition = binding.definition
        var example = binding.example
        var synonyms = binding.synonyms
        var definitionTxt = binding.definitionTxt
        var exampleTxt = binding.exampleTxt
        var exampleSpeaker = binding.exampleSpeaker
        var synonymsTxt = binding.synonymsTxt
        var definitionSpeaker = binding.definitionSpeaker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VoicedictionaryadapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return listOfMeanings.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val meaning = listOfMeanings[position]
        holder.pos.text = meaning.partOfSpeech

        // Each non-empty definition, example or synonym gets a trailing newline, so definitions
        // "a" and "b" give "a\nb\n".
        var concatExampleDef = ""
        var concatDefinitionDef = ""
        var concatSynonymDef = ""
        Log.i("pos", meaning.definitions.toString())
        meaning.definitions.forEach loop@{
            // If an entry throws, it is skipped and the loop goes on with the next one.
            try {

                if (it.definition.isNotEmpty()) {
                    concatDefinitionDef += it.definition + "\n"
                }
                if (it.example.isNotEmpty()) {
                    concatExampleDef += it.example + "\n"
                }
            } catch (e: Exception) {
                return@loop
            }
        }

        meaning.synonyms.forEach loop@{
            try {
                if (it.isNotEmpty()) {
                    concatSynonymDef += it + "\n"
                }
            } catch (e: Exception) {
                return@loop
            }
        }
        // isBlank also covers text made only of whitespace: a single example " " gives " \n",
        // which hides all three example views.
        if (concatExampleDef.isEmpty() || concatExampleDef.isBlank()) {
            holder.example.visibility = View.GONE
            holder.exampleTxt.visibility = View.GONE
            holder.exampleSpeaker.visibility = View.GONE
        } else {
            // Recycled holders may have these hidden from an earlier item
            holder.example.visibility = View.VISIBLE
            holder.exampleTxt.visibility = View.VISIBLE
            holder.exampleSpeaker.visibility = View.VISIBLE
            holder.example.text = concatExampleDef
        }
        if (concatSynonymDef.isEmpty() || concatSynonymDef.isBlank()) {
            holder.synonymsTxt.visibility = View.GONE
            holder.synonyms.visibility = View.GONE
        } else {
            holder.synonymsTxt.visibility = View.VISIBLE
            holder.synonyms.visibility = View.VISIBLE
            holder.synonyms.text = concatSynonymDef
        }

        // The definition text is always set, even when it is empty, and its views are never
        // hidden.
        holder.definition.text = concatDefinitionDef
        Log.i("concatDef", concatDefinitionDef)
        // Each lambda captures this row's joined text, so a recycled holder speaks the current
        // item.
        holder.exampleSpeaker.setOnClickListener {
            toggleSpeech(concatExampleDef)
        }

        holder.definitionSpeaker.setOnClickListener {
            toggleSpeech(concatDefinitionDef)
        }


    }

    /**
     * A tap while the engine is speaking stops it instead of starting again; otherwise QUEUE_FLUSH
     * drops anything queued and speaks this text at once.
     */
    private fun toggleSpeech(text: String) {
        if (!isTtsInitialized) {
            return
        }

        if (tts?.isSpeaking == true) {
            tts?.stop()
        } else {
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)

            // Either code means US English can't be used, so isTtsInitialized stays false and
            // speech stays off.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language is not supported!")
            } else {
                isTtsInitialized = true
            }
        }
    }

    fun stopSpeaking() {
        if (tts?.isSpeaking == true) {
            tts?.stop()
        }
    }

    /**
     * Stops any speech, then releases the engine.
     */
    fun shutdown() {
        tts?.stop()
        tts?.shutdown()
    }


}
