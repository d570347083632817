/*
 * Storage-permission helpers: an SDK comparison, a check of read access, and a request for read
 * and write access whose result returns to the given fragment.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.hasPermission

/**
 * True when the running SDK is above the given one: hasSdkHigherThan(Build.VERSION_CODES.Q)
 * holds from R on.
 */
fun hasSdkHigherThan(sdk: Int): Boolean = Build.VERSION.SDK_INT > sdk

/**
 * Reading the device's media needs READ_EXTERNAL_STORAGE, the permission the app asks for.
 */
fun hasStoragePermission(context: Context): Boolean =
    context.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Asks for the same permissions as the home screen; the answer reaches the fragment's
 * onRequestPermissionsResult with requestCode.
 */
fun requestStoragePermission(fragment: Fragment, requestCode: Int) {
    // Asks for write access too, while hasStoragePermission checks read only, so a grant of read
    // alone already makes that check pass.
    fragment.requestPermissions(
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        requestCode
    )
}
