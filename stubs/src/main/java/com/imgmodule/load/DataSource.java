// Stands in for com.imgmodule's DataSource (bundled in an ad SDK, not served): where an image came from.
package com.imgmodule.load;

public enum DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
