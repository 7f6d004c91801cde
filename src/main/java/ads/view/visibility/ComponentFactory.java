/*
 * Supplier implementation whose create method builds a fresh Component on every call.
 */
package ads.view.visibility;

public final class ComponentFactory implements Supplier {
	@Override
	public final Object create() {
		return new Component();
	}
}
