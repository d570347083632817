// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of the unserved RxPermissions library:
// requestEachCombined asks the system (through the activity's result registry, i.e.
// ActivityCompat.requestPermissions) for the permissions not yet granted and emits one Permission,
// granted when all of them are.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.create { emitter ->
            val name = permissions.joinToString(", ")
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                emitter.onNext(Permission(name, true))
                emitter.onComplete()
                return@create
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "rxpermissions#" + nextKey.getAndIncrement(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                // A cancelled request answers with no results: not granted.
                emitter.onNext(Permission(name, missing.all { results[it] == true }))
                emitter.onComplete()
            }
            launcher.launch(missing.toTypedArray())
        }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
