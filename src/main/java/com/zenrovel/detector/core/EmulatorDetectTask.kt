/*
 * Checks the device for files, driver entries, apps and system properties that mark an emulated
 * environment, and reports them as JSON. doInBackground reads four name lists from its JSON
 * parameter, or falls back to a built-in set if they can't be read. It checks each entry, keeps
 * the results in four maps, and writes them under the same four keys. onPostExecute passes the
 * string to onResult, and the context is used only for package queries.
 */
package com.zenrovel.detector.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.adknowva.adlib.mediatedviews.a
import com.zenrovel.detector.data.DetectData
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.util.Locale

class EmulatorDetectTask(private val context: Context,
                         private val onResult: (json: String) -> Unit)
    : DetectorTask<JSONObject, String?>() {

    override fun doInBackground(vararg params: JSONObject?): String {
        // The caller must pass a non-null JSONObject first; a missing or null one throws here,
        // outside the fallback try, and any further arguments are ignored.
        val param: JSONObject = params[0] as JSONObject
        // 파라미터 파싱 실패 시 기본 목록 사용
        val detectData: DetectData = try {
            // If reading any one of the four keys throws, all four are dropped and the whole
            // default set is used, not just the list that failed.
            DetectData(
                a.c(param, "detectFiles"),
                a.c(param, "detectQemuDrivers"),
                a.c(param, "detectPackageNames"),
                a.c(param, "detectSystemProperties")
            )
        } catch (e: Exception) {
            DetectData(
                a.w(
                    arrayOf(
                        "/dev/socket/genyd",
                        "/dev/socket/baseband_genyd",
                        "fstab.andy",
                        "ueventd.andy.rc",
                        "fstab.nox",
                        "init.nox.rc",
                        "ueventd.nox.rc",
                        "/dev/socket/qemud",
                        "/dev/qemu_pipe",
                        "ueventd.android_x86.rc",
                        "x86.prop",
                        "ueventd.ttVM_x86.rc",
                        "init.ttVM_x86.rc",
                        "fstab.ttVM_x86",
                        "fstab.vbox86",
                        "init.vbox86.rc",
                        "ueventd.vbox86.rc"
                    )
                ),
                a.w(arrayOf("/proc/tty/drivers", "/proc/cpuinfo")),
                a.w(
                    arrayOf(
                        "com.google.android.launcher.layouts.genymotion",
                        "com.bluestacks",
                        "com.bignox.app",
                        "com.vphone.launcher",
                        "com.microvirt.tools",
                        "com.microvirt.download",
                        "com.cyanogenmod.filemanager",
                        "com.mumu.store"
                    )
                ),
                a.w(
                    arrayOf(
                        "init.svc.qemud",
                        "init.svc.qemu-props",
                        "qemu.hw.mainkeys",
                        "qemu.sf.fake_camera",
                        "qemu.sf.lcd_density",
                        "ro.bootloader",
                        "ro.bootmode",
                        "ro.hardware",
                        "ro.kernel.android.qemud",
                        "ro.kernel.qemu.gles",
                        "ro.kernel.qemu",
                        "ro.product.device",
                        "ro.product.model",
                        "ro.product.name",
                        "ro.serialno"
                    )
                )
            )
        }

        // 기기 정보 (현재 사용되지 않음)
        val model = Build.MODEL.lowercase(Locale.ROOT)
        val device = Build.DEVICE.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.lowercase(Locale.ROOT)
        val product = Build.PRODUCT.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val board = Build.BOARD.lowercase(Locale.ROOT)
        val bootloader = Build.BOOTLOADER.lowercase(Locale.ROOT)

        // Maps each name to whether it exists; names without a leading slash resolve against the
        // process working directory, as java.io.File does.
        val detectFiles: MutableMap<String, Boolean> = mutableMapOf()
        for (element in detectData.detectFiles) {
            val isExist: Boolean = File(element).exists()
            detectFiles[element] = isExist
        }

        val detectQemuDrivers: MutableMap<String, String> = mutableMapOf()
        for (element in detectData.detectQemuDrivers) {
            var result = ""
            val file: File = File(element)
            if (file.exists() && file.canRead()) {
                try {
                    // One read call fills at most 1024 bytes, and the whole buffer is decoded. A
                    // 300-byte file gives 300 decoded characters followed by 724 NUL characters.
                    val bArr = ByteArray(1024)
                    val fileInputStream: FileInputStream = FileInputStream(file)
                    fileInputStream.read(bArr)
                    fileInputStream.close()
                    val charset: Charset = Charsets.UTF_8
                    result = String(bArr, charset)
                } catch (e: java.lang.Exception) {
                }
            }
            // Missing, unreadable or failed files all report "none". A file that was read never
            // does, because its decoded 1024-byte buffer is never empty.
            if (result.isEmpty()) {
                result = "none"
            }
            detectQemuDrivers[element] = result
        }

        val detectPackageNames: MutableMap<String, Boolean> = mutableMapOf()
        for (element in detectData.detectPackageNames) {
            // A package counts as present only if it has a launch intent and that intent resolves
            // to at least one default-category activity. An installed package with no launcher
            // entry reports false.
            val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(element)
            var isExist = false
            if (launchIntentForPackage != null) {
                val queryIntentActivities = context.packageManager.queryIntentActivities(launchIntentForPackage,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                isExist = queryIntentActivities.size > 0
            }
            detectPackageNames[element] = isExist
        }

        val detectSystemProperties: MutableMap<String, String> = mutableMapOf()
        for (element in detectData.detectSystemProperties) {
            var result: String? = null
            try {
                // SystemProperties is not in the public SDK, so it is reached by reflection. get
                // is static, so the receiver passed to invoke is ignored.
                val systemProperties = Class.forName("android.os.SystemProperties")
                val get = systemProperties.getMethod("get", String::class.java)
                val value = get.invoke(systemProperties, element)
                if (value != null) {
                    result = value.toString()
                    if (result.isEmpty()) result = null
                }
            } catch (e: Exception) {
                result = null
            }
            // Null values, empty values and reflection failures all become "", so the JSON cannot
            // tell an unset property from a failed lookup.
            detectSystemProperties[element] = result ?: ""
        }

        // Each map is copied into its own JSONObject. The maps are keyed by the input names, so a
        // name listed twice leaves one key holding its last result.
        val files: JSONObject = JSONObject()
        for (element in detectFiles.keys) {
            files.put(element, detectFiles[element])
        }
        val qemuDrivers: JSONObject = JSONObject()
        for (element in detectQemuDrivers.keys) {
            qemuDrivers.put(element, detectQemuDrivers[element])
        }
        val packageNames: JSONObject = JSONObject()
        for (element in detectPackageNames.keys) {
            packageNames.put(element, detectPackageNames[element])
        }
        val systemProperties: JSONObject = JSONObject()
        for (element in detectSystemProperties.keys) {
            systemProperties.put(element, detectSystemProperties[element])
        }
        val returnValue: JSONObject = JSONObject()
        returnValue.put("detectFiles", files)
        returnValue.put("detectQemuDrivers", qemuDrivers)
        returnValue.put("detectPackageNames", packageNames)
        returnValue.put("detectSystemProperties", systemProperties)
        // JSONObject escapes '/' as "\/", which would clutter every path. The replace restores
        // plain slashes, so "\/proc\/cpuinfo" becomes "/proc/cpuinfo".
        return returnValue.toString().replace("\\/", "/")
    }

    override fun onPostExecute(result: String?) {
        // A null result becomes an empty JSON object, so onResult never gets null.
        onResult(result ?: "{}")    // 출력형식은 json
    }
}
