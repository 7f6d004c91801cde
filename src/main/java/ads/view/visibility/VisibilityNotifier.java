package ads.view.visibility;

/**
 * Delivers the captured visibility when run; a listener that is not a VisibilityListenerView makes
 * the cast throw.
 */
public final class VisibilityNotifier implements Runnable {
	public final AdHostView owner;
	
	public final int visibility;
	
	@Override
	public final void run() {
		// Forward the change only when a listener is attached to the host.
		VisibilityListener listener = owner.listener;
		if (listener != null) {
			((VisibilityListenerView) listener).onWindowVisibilityChanged(visibility);
		}
	}
	
	public VisibilityNotifier(AdHostView ownerView, int vis) {
		this.owner = ownerView;
		this.visibility = vis;
	}
}
