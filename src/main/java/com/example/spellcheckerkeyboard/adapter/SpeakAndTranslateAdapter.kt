/*
 * Lists translation entries, each with a source and target language image and name, the input and
 * translated text, and copy, share and delete actions. Native ad rows are mixed in for users who
 * have not purchased. setData builds the displayed list from the caller's list and inserts a
 * shared ad entry, getItemViewType tells ads from items by their input text, and
 * onCreateViewHolder and onBindViewHolder pick the matching holder. setListAd supplies the loaded
 * ad afterwards, so ad rows show a shimmer until it arrives.
 */
package com.example.spellcheckerkeyboard.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.adsTranslationlist
import com.example.spellcheckerkeyboard.databinding.NativeAdMedLayoutBinding
import com.example.spellcheckerkeyboard.databinding.SpeakAndTranslateAdapterBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.models.TranslationModel
import com.example.spellcheckerkeyboard.showToast
import com.google.android.gms.ads.nativead.NativeAd

class SpeakAndTranslateAdapter(val context: AppCompatActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var translationList: ArrayList<TranslationModel> = arrayListOf()
    /**
     * Holds the caller's list by reference. Delete removes entries from it as well as from
     * translationList.
     */
    private var arr: ArrayList<TranslationModel> = arrayListOf()
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var ITEM_TYPE = 1
    private var AD_TYPE = 2
    var nativeAd: NativeAd? = null

    /**
     * Example without a purchase and 6 entries: indices 0 and 4 each get an ad after them, giving
     * item0, ad, item1, item2, item3, item4, ad, item5, which is 8 rows in all. An empty list
     * yields no rows.
     */
    fun setData(arr: ArrayList<TranslationModel>) {
        this.arr = arr
        translationList.clear()
        if (isAlreadyPurchased(context)) {
            translationList.addAll(arr)
        } else {
                if (arr.size == 1) {
                    translationList.add(arr[0])
                    translationList.add(adsTranslationlist)

                } else {
            // An ad entry follows the first item and every fourth one after it
            arr.forEachIndexed { index, element ->
                this.translationList.add(element)
                if (index % 4 == 0) {
                    translationList.add(adsTranslationlist)
                }
            }
            }
        }
        this.notifyDataSetChanged()
    }

    fun setListAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
        // Rebinds every row so that ad rows switch from the shimmer to the ad view. Item rows are
        // rebound as well.
        notifyItemRangeChanged(0, translationList.size)
    }
    inner class AdViewHolder(private val adBinding: NativeAdMedLayoutBinding) : RecyclerView.ViewHolder(adBinding.root) {

        fun bind() {
            // with(NativeHandler) brings its context extensions into scope. A null ad shows a
            // shimmer placeholder instead.
            nativeAd?.let { with(NativeHandler) { context.setAdView(adBinding.mednativead, R.layout.native_medium_new,it) } }
                ?: run {
                    with(NativeHandler) { context.showShimmer(adBinding.mednativead,R.layout.shimmar_small) }
                }
        }
    }
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than ITEM_TYPE gets an ad holder.
    return if (viewType == ITEM_TYPE) {
        ViewHolder(
            SpeakAndTranslateAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )    } else {
        AdViewHolder(
            NativeAdMedLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

    inner class ViewHolder(binding: SpeakAndTranslateAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        var spinnerImg = binding.spinnerImg
        var spinnerTxt = binding.spinnerTxt
        var inputTranslation = binding.inputTranslation
        var translatedSpinnerImg = binding.translatedSpinnerImg
        var translatedSpinnerTxt = binding.translatedSpinnerTxt
        var txtTranslation = binding.txtTranslation
        var copy = binding.copy
        var share = binding.share
        var delete = binding.delete
    }


override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == ITEM_TYPE) {
        val viewHolder = holder as ViewHolder
        val model = translationList[position]
        viewHolder.spinnerImg.setImageResource(model.spinnerInName)
        viewHolder.spinnerTxt.text = model.inputFlagName
        viewHolder.inputTranslation.text = model.inputTxt
        viewHolder.translatedSpinnerImg.setImageResource(model.spinnerOutName)
        viewHolder.translatedSpinnerTxt.text = model.OutputFlagName
        viewHolder.txtTranslation.text = model.translatedTxt
        viewHolder.copy.setOnClickListener {
            val manager = ContextCompat.getSystemService(
                viewHolder.copy.context,
                ClipboardManager::class.java
            ) as ClipboardManager
            // Copies the text currently shown in the row rather than re-reading the model.
            val clipData: ClipData = ClipData.newPlainText("", viewHolder.txtTranslation.text)
            manager.setPrimaryClip(clipData)
            showToast(viewHolder.copy.context, "Text Copied!")
        }
        viewHolder.share.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, viewHolder.txtTranslation.text)
                type = "text/plain"
            }
            viewHolder.share.context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share via"
                )
            )
        }
        viewHolder.delete.setOnClickListener {
            // Uses the position captured at bind. removeAt returns the removed model, and
            // arr.remove drops the first equal element from the caller's list. Ad rows are not
            // recomputed here, so the ad layout stays as it is until setData runs again.
            arr.remove(translationList.removeAt(position))
            notifyDataSetChanged()
        }
    } else if (getItemViewType(position) == AD_TYPE) {
        val adViewHolder = holder as AdViewHolder
        adViewHolder.bind()

    }
}
    override fun getItemCount(): Int {
        return translationList.size
    }
    override fun getItemViewType(position: Int): Int {
        // Entries are told apart only by inputTxt, so any entry whose input text equals "AdName"
        // is rendered as an ad.
        return if (translationList[position].inputTxt != "AdName") {
            ITEM_TYPE
        } else {
            AD_TYPE
        }
    }

}
