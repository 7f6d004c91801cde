// Stand-in for a part of the ad SDK (not served) that ComponentFactory, HelperHolder and VisibilityNotifier use.
package ads.view.visibility;

public final class Helper {
}
