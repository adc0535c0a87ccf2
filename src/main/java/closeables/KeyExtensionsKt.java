package closeables;

import l8.b_2;

public abstract class KeyExtensionsKt {

    /**
     * Returns key.a() unchanged; a null key throws NullPointerException.
     */
    public static final String getKey(b_2 key) {
        return key.a();
    }
}
