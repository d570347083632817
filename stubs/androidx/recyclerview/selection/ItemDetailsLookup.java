// Stand-in for the unserved androidx.recyclerview:recyclerview-selection library: only the members
// MediaAdapter, AudioAdapter, MediaPickerFragment and the *KeyProvider / *ItemDetailsLookup classes call.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Tells which item, if any, lies under a touch. */
public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event falls between items. */
    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** The adapter position and selection key of one item. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract @Nullable K getSelectionKey();
    }
}
