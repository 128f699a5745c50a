// Stand-in for the support library's SparseArrayCompat (used by smarttablayout utils-v4): the
// platform's android.util.SparseArray.
package android.support.v4.util;

public class SparseArrayCompat<E> extends android.util.SparseArray<E> {
    public SparseArrayCompat(int initialCapacity) { super(initialCapacity); }
}
