package kr.co.allabex.allabex.generated.callback;

/**
 * The click callback of the bindings: forwards a click on a bound view to its binding with the
 * source id the binding gave it.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    /** The same listener under the other names the bindings use. */
    public interface Listener extends ClickCallbackListener {
    }

    public interface ClickListener extends ClickCallbackListener {
    }
}
