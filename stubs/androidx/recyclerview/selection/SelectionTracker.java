// Stand-in for the unserved androidx.recyclerview:recyclerview-selection library: only the members
// MediaAdapter, AudioAdapter, MediaPickerFragment and the *KeyProvider / *ItemDetailsLookup classes call.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/** Keeps the selection of a RecyclerView's items. */
public abstract class SelectionTracker<K> {

    public abstract @NonNull Selection<K> getSelection();

    /** Empties the selection; true when something was selected. */
    public abstract boolean clearSelection();
}
