// Stand-in for the unserved androidx.recyclerview:recyclerview-selection library: only the members
// MediaAdapter, AudioAdapter, MediaPickerFragment and the *KeyProvider / *ItemDetailsLookup classes call.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

/** The keys of the selected items. */
public class Selection<K> {

    final Set<K> mSelection = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(@NonNull K key) {
        return mSelection.contains(key);
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }
}
