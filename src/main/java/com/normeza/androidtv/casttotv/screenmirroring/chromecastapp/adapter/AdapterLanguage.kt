/*
 * Lists the supported languages with a check mark on the one whose code equals selectedCode. A tap
 * stores the tapped code in selectedCode, redraws all rows and passes the Language to onClick, so
 * the check mark state lives entirely in selectedCode.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ItemLanguageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.setVisible
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.supportLanguages

/**
 * Rows of supportLanguages(). selectedCode is the code of the checked row (empty: none); a tap
 * moves the check to the tapped row and hands its Language to onClick.
 */
class AdapterLanguage(
    var selectedCode: String,
    val onClick: (Language) -> Unit,
) : RecyclerView.Adapter<AdapterLanguage.ViewHolder>() {
    /**
     * Read once when the adapter is created; rows follow the order of this list.
     */
    private val languages = supportLanguages()

    inner class ViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Language) {
            binding.tvText.text = item.text
            // Only a row whose code equals selectedCode shows the check; no Language has an empty
            // code, so an empty selectedCode checks nothing.
            binding.ivCheck.setVisible(item.code == selectedCode)
            binding.btnShare.setOnClickListener {
                selectedCode = item.code
                // Both the previously checked row and the tapped one must redraw.
                notifyDataSetChanged()
                // Runs after selectedCode has been updated, so a caller reading selectedCode here
                // already sees the new choice.
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount(): Int = languages.size
}
