// Stands in for com.imgmodule's load failure (bundled in an ad SDK, not served): wraps Glide's.
package com.imgmodule.load.engine;

public class ImageModuleException extends Exception {
    public ImageModuleException(Throwable cause) { super(cause.getMessage(), cause); }
}
