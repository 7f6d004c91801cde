// Stand-in for androidx data binding's runtime (not served).
package support.binding;

public interface BindingComponent {
}
