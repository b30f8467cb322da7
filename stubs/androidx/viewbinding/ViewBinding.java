// Replacement for androidx.viewbinding (not served here): the type that the generated bindings in
// com.renlebex.miniphone.databinding implement.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; getRoot gives the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
