// Stand-in for a part of the ad SDK (not served) that ComponentFactory, HelperHolder and VisibilityNotifier use.
package ads.view.visibility;

/** Hosts an ad; listener hears of its window's visibility. */
public class AdHostView {
    public VisibilityListener listener;
}
