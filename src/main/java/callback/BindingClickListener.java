package callback;

/**
 * Hands a view's click to its binding with the id that tells the binding's views apart.
 */
public class BindingClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId, android.view.View view);
    }

    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener.onClick(mSourceId, view);
    }
}
