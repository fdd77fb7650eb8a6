package callback;

/**
 * Hands a view's click to its binding with the id that tells the binding's views apart.
 */
public class BindingClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }
}
