// Stands in for com.imgmodule's Target (bundled in an ad SDK, not served): where a load is shown.
package com.imgmodule.request.target;

public interface Target<R> {}
