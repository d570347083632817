// Stand-in for the RatingDialog builder the code uses (com.codemybrainsout.ratingdialog; the served
// ratingdialog has another API): a small dialog built in code with the icon, title, app name, a
// RatingBar, a "Rate" button and, when asked for, a later button with its own text. Rate calls its
// callback, then opens the store page (more than 3 stars) or a mail to the given address; the later
// button calls its callback and dismisses when isClickLaterDismiss. session(n) shows the dialog on
// every n-th show() and date(n) from the n-th day of use on (1, the value callers pass: always).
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
import java.util.concurrent.TimeUnit

class RatingDialog private constructor(context: Context, private val builder: Builder) :
    AppCompatDialog(context) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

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
        rate.setOnClickListener {
            dismiss()
            builder.onRate?.invoke()
            if (ratingBar.rating > 3) openStore() else mailFeedback()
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

    override fun show() {
        if (sessionMatches() && dayReached()) {
            super.show()
        }
    }

    // Counts show() calls and lets every session-th one through.
    private fun sessionMatches(): Boolean {
        if (builder.session <= 1) return true
        val count = prefs.getInt(KEY_SESSION_COUNT, 1)
        val matches = count >= builder.session
        prefs.edit().putInt(KEY_SESSION_COUNT, if (matches) 1 else count + 1).apply()
        return matches
    }

    // The day of the first show() request is day 1.
    private fun dayReached(): Boolean {
        if (builder.date <= 1) return true
        val now = System.currentTimeMillis()
        val firstDay = prefs.getLong(KEY_FIRST_DAY, 0L)
        if (firstDay == 0L) {
            prefs.edit().putLong(KEY_FIRST_DAY, now).apply()
            return false
        }
        return TimeUnit.MILLISECONDS.toDays(now - firstDay) + 1 >= builder.date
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

    private fun mailFeedback() {
        val email = builder.email ?: return
        try {
            context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                    .putExtra(Intent.EXTRA_SUBJECT, builder.nameApp)
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var titleTextColor = 0
        internal var nameApp: String? = null
        internal var icon = 0
        internal var email: String? = null
        internal var ratingButtonColor = 0
        internal var showButtonLater = false
        internal var textButtonLater = "Later"
        internal var clickLaterDismiss = false
        internal var onRate: (() -> Unit)? = null
        internal var onMaybeLater: (() -> Unit)? = null
        internal var session = 1
        internal var date = 1

        fun title(title: String): Builder = apply { this.title = title }

        fun titleTextColor(colorRes: Int): Builder = apply { titleTextColor = colorRes }

        fun setNameApp(nameApp: String): Builder = apply { this.nameApp = nameApp }

        fun setIcon(iconRes: Int): Builder = apply { icon = iconRes }

        fun setEmail(email: String): Builder = apply { this.email = email }

        fun ratingButtonColor(colorRes: Int): Builder = apply { ratingButtonColor = colorRes }

        fun isShowButtonLater(show: Boolean): Builder = apply { showButtonLater = show }

        fun setTextButtonLater(text: String): Builder = apply { textButtonLater = text }

        fun isClickLaterDismiss(dismiss: Boolean): Builder = apply { clickLaterDismiss = dismiss }

        fun setOnlickRate(onRate: () -> Unit): Builder = apply { this.onRate = onRate }

        fun setOnlickMaybeLate(onMaybeLater: () -> Unit): Builder =
            apply { this.onMaybeLater = onMaybeLater }

        fun session(session: Int): Builder = apply { this.session = session }

        fun date(date: Int): Builder = apply { this.date = date }

        fun build(): RatingDialog = RatingDialog(context, this)
    }

    private companion object {
        const val PREFS = "RatingDialog"
        const val KEY_SESSION_COUNT = "session_count"
        const val KEY_FIRST_DAY = "first_day"
    }
}
