/*
 * Supplies package id, app label and version name for reports; the map is built once on first
 * request from the application context, and every later call returns that same map.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.XKitUtils

object ApplicationInfoProvider : EventPropertyProvider {

  private val applicationInfo by
      lazy {
        val app = XKitUtils.getApplicationContext()
        val packageName = app.packageName
        val pm = app.packageManager
        val packageInfo = pm.getPackageInfo(packageName, 0)

        buildMap<String, Any> {
          put("packageId", packageName)
          put("appName", app.applicationInfo.loadLabel(pm).toString())
          put("appVer", packageInfo.versionName)
        }
      }

  override fun provideProperties(): Map<String, Any> = applicationInfo
}
