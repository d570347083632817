// Stand-in for the unserved androidx.recyclerview:recyclerview-selection library: only the members
// MediaAdapter, AudioAdapter, MediaPickerFragment and the *KeyProvider / *ItemDetailsLookup classes call.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {

    /** Every key is known, whether or not its item is bound. */
    public static final int SCOPE_MAPPED = 0;

    /** Only the keys of items bound to views are known. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    /**
     * Keeps any int unchecked; the library rejects scopes other than SCOPE_MAPPED and
     * SCOPE_CACHED.
     */
    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    public abstract @Nullable K getKey(int position);

    /** The position of the key's item, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(@NonNull K key);
}
