package com.zenrovel.detector.data

/** What the emulator check looks for: files, QEMU driver files, packages and system properties. */
data class DetectData(
    val detectFiles: List<String>,
    val detectQemuDrivers: List<String>,
    val detectPackageNames: List<String>,
    val detectSystemProperties: List<String>,
)
