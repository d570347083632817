// Stand-in for the RatingDialog builder the code uses (com.codemybrainsout.ratingdialog; the served
// ratingdialog has another API): a small dialog built in code with the icon, title, app name, a
// RatingBar, a "Rate" button and, when asked for, a later button with its own text. Rate calls its
// callback, then opens the app's store page; the later button calls its callback and dismisses when
// isClickLaterDismiss. The e-mail, session and date settings are taken and not used.
package com.codemybrainsout.ratingdialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

class RatingDialog private constructor(context: Context, private val builder: Builder) :
    AppCompatDialog(context) {

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)

        if (builder.icon != 0) {
            val icon = ImageView(context)
            icon.setImageResource(builder.icon)
            root.addView(icon)
        }
        builder.title?.let {
            val title = TextView(context)
            title.text = it
            title.textSize = 18f
            title.gravity = Gravity.CENTER
            if (builder.titleTextColor != 0) {
                title.setTextColor(ContextCompat.getColor(context, builder.titleTextColor))
            }
            root.addView(title)
        }
        builder.nameApp?.let {
            val nameApp = TextView(context)
            nameApp.text = it
            nameApp.gravity = Gravity.CENTER
            root.addView(nameApp)
        }
        val ratingBar = RatingBar(context)
        ratingBar.numStars = 5
        ratingBar.stepSize = 1f
        root.addView(
            ratingBar,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        val rate = Button(context)
        rate.text = "Rate"
        if (builder.ratingButtonColor != 0) {
            rate.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingButtonColor))
        }
        // The stars picked on the bar are never read, so Rate always goes to the store, whereas
        // the codemybrainsout dialog compares the rating with its threshold and, below it, shows a
        // feedback form instead.
        rate.setOnClickListener {
            dismiss()
            builder.onRate?.invoke()
            openStore()
        }
        root.addView(rate)

        if (builder.showButtonLater) {
            val later = Button(context)
            later.text = builder.textButtonLater
            later.setOnClickListener {
                if (builder.clickLaterDismiss) {
                    dismiss()
                }
                builder.onMaybeLater?.invoke()
            }
            root.addView(later)
        }
        setContentView(root)
    }

    private fun openStore() {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var titleTextColor = 0
        internal var nameApp: String? = null
        internal var icon = 0
        internal var ratingButtonColor = 0
        internal var showButtonLater = false
        internal var textButtonLater = "Later"
        internal var clickLaterDismiss = false
        internal var onRate: (() -> Unit)? = null
        internal var onMaybeLater: (() -> Unit)? = null

        fun title(title: String): Builder = apply { this.title = title }

        fun titleTextColor(colorRes: Int): Builder = apply { titleTextColor = colorRes }

        fun setNameApp(nameApp: String): Builder = apply { this.nameApp = nameApp }

        fun setIcon(iconRes: Int): Builder = apply { icon = iconRes }

        fun setEmail(email: String): Builder = this

        fun ratingButtonColor(colorRes: Int): Builder = apply { ratingButtonColor = colorRes }

        fun isShowButtonLater(show: Boolean): Builder = apply { showButtonLater = show }

        fun setTextButtonLater(text: String): Builder = apply { textButtonLater = text }

        fun isClickLaterDismiss(dismiss: Boolean): Builder = apply { clickLaterDismiss = dismiss }

        fun setOnlickRate(onRate: () -> Unit): Builder = apply { this.onRate = onRate }

        fun setOnlickMaybeLate(onMaybeLater: () -> Unit): Builder =
            apply { this.onMaybeLater = onMaybeLater }

        fun session(session: Int): Builder = this

        fun date(date: Int): Builder = this

        fun build(): RatingDialog = RatingDialog(context, this)
    }
}
