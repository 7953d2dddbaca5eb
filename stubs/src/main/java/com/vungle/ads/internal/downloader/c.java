// Stands in for the Vungle ads SDK's asset downloader under its R8 name c (ad service, not served).
package com.vungle.ads.internal.downloader;

public class c {}
