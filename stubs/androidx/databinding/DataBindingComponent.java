// Stand-in for androidx data binding's runtime (not served).
package androidx.databinding;

public interface DataBindingComponent {
}
