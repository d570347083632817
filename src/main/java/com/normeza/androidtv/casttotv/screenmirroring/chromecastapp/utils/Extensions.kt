/*
 * Extensions and top-level helpers shared across the app: opening files and activities, permission
 * checks, toasts, keyboard control, time and size formatting, visibility toggles, URL checks,
 * language choice, preferences, analytics events and content observers. None of them keeps state
 * of its own. The one shared resource is the preferences file that sharedPrefs returns.
 * defaultLanguage accepts only the codes listed by supportLanguages, so adding a language there
 * also makes it eligible as the default.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.Language
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Any failure to start a viewer, including having no matching app, ends in a toast instead of a
 * crash.
 */
fun Context.playFile(uri: Uri) {
    try {
        // The type can be null, and the intent is then matched by its URI alone.
        val mimeType = contentResolver.getType(uri)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // setDataAndType sets both at once, because calling setData and setType separately would
        // make each clear the other.
        intent.setDataAndType(uri, mimeType)
        // Lets the receiving app read a content URI that it has no permission for on its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    } catch (e: Exception) {
        toast("You don't have any app to handle this file", Toast.LENGTH_LONG)
    }
}

/**
 * Returns true for an empty array, because all() holds when there is nothing to check.
 */
fun Context.hasPermissions(permissions: Array<String>) = permissions.all {
    ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * The single-permission form of hasPermissions, using the same grant check.
 */
fun Context.hasPermission(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED
}

fun log(msg: String) {
}

fun logCurrentTime() {
    // hh is the 12-hour clock and SS the milliseconds with at least two digits. For example,
    // 14:05:09 and 42 ms prints as "Time: 02:05:09:42".
    val sdf = SimpleDateFormat("hh:mm:ss:SS")
    val now = System.currentTimeMillis()
    val log = "Time: ${sdf.format(now)}"
    log(log)
}

fun getCurrentTime(): String {
    // The fields run year, day, month, then 12-hour hour, minute and second, joined by dashes in
    // the default time zone.
    val sdf = SimpleDateFormat("yyyy-dd-MM-hh-mm-ss")
    val now = System.currentTimeMillis()

    return sdf.format(now)
}

fun Int.convertTime(pattern: String): String {
    // The Int is read as milliseconds since the epoch, so it can only express times up to about
    // 24.8 days after the epoch. An invalid pattern throws IllegalArgumentException.
    return SimpleDateFormat(pattern).format(this)
}

fun Long.convertTime(pattern: String): String {
    // A new formatter is built on each call, in the default locale and time zone.
    return SimpleDateFormat(pattern).format(this)
}

fun Long.parseTime(sdf: SimpleDateFormat): String {
    // The caller's formatter is reused, and SimpleDateFormat is not thread-safe, so one instance
    // must not be shared across threads.
    return sdf.format(this)
}

fun Long.convertSize(): String {
    val size = this / 1024.0
    val df = DecimalFormat("0.00")

    // The value is divided by 1024 once. Above 1.0 the quotient is shown, otherwise the raw value
    // is, both with two decimals: 2048 gives "2.00 MB" and 512 gives "512.00 KB".
    return if (size > 1.0) {
        "${df.format(size)} MB"
    } else "${df.format(this)} KB"
}

fun replaceActivity(
    context: Context, activity: Class<*>,
) {
    // context need not be an activity, since FLAG_ACTIVITY_NEW_TASK is set below.
    val newActivity = Intent(context, activity)
    // Starts a fresh task and removes every existing activity, so back does not return to the
    // caller.
    newActivity.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    context.startActivity(newActivity)
}

fun addActivity(context: Context, activity: Class<*>) {
    // No flags are added, so context should be an activity, because starting an activity from
    // another context without FLAG_ACTIVITY_NEW_TASK throws.
    val newActivity = Intent(context, activity)
    context.startActivity(newActivity)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // This must run on a thread with a Looper, normally the main thread.
    Toast.makeText(this, msg, length).show()
}

fun Context.showSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, and toggleSoftInput hides
    // it instead if it is already showing.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context.hideSoftKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED, such as the one
    // opened by showSoftKeyboard.
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun String.getParent(): String {
    // Throws URISyntaxException for strings that are not valid URIs.
    val item = URI(this)
    val path = item.path

    return if (path != null && path.endsWith("/")) item.resolve("..")
        .toString() else item.resolve(".").toString()
}

fun View.setVisible(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun Context.openWorkerBee() {
    val action = Intent(Intent.ACTION_VIEW)
    action.data = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
    action.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or
            Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(action)
}

/**
 * function to detect url
 */
fun String.isUrl(): Boolean {
    // matches() needs the whole string to be a URL, so text that only contains a URL fails.
    return Patterns.WEB_URL.matcher(this).matches()
}

fun supportLanguages(): List<Language> {
    // defaultLanguage checks only membership in this list, so the order matters only to callers
    // that display it.
    return listOf(
        Language.ENGLISH, Language.HINDI, Language.SWEDISH, Language.DUTCH, Language.DANISH,
        Language.MAORI, Language.NORWEGIAN, Language.SPANISH, Language.FRENCH
    )
}

fun Context.sharedPrefs(): SharedPreferences {
    // Every caller shares this one private preferences file.
    return getSharedPreferences("com.dktech", Context.MODE_PRIVATE)
}

fun logEvent(context: Context, eventName: String) {
    FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle().apply {
        // Tags the event with the calling context's class name, such as the activity's name.
        putString("event", context::class.java.simpleName)
    })
}

// function to get default language
fun defaultLanguage(): String {
    val language = Locale.getDefault().language

    // Locale.getDefault().language is the device's language code. Any code not found among the
    // supported codes falls back to ENGLISH's code.
    return if (language in supportLanguages().map { it.code }) language
    else Language.ENGLISH.code
}

fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    // Handler() binds to the calling thread's Looper, so this must run on a looper thread, and
    // onChange is delivered there.
    val contentObserver = object : ContentObserver(Handler()) {
        // Only the one-argument onChange is overridden, so the changed URI never reaches the
        // callback.
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    // Changes under descendant URIs also trigger it, and the caller must unregister the returned
    // observer.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}
