// Stand-in for com.tbruyelle.rxpermissions2.Permission of the unserved RxPermissions library: the
// answer to a permission request (for a combined request, the names joined and granted only when
// all are).
package com.tbruyelle.rxpermissions2

/**
 * RxPermissions' Permission also carries shouldShowRequestPermissionRationale.
 */
class Permission(val name: String, val granted: Boolean)
