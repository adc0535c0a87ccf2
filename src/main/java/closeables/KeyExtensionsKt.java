package closeables;

import kotlin.reflect.KClass;

public abstract class KeyExtensionsKt {

    /**
     * Returns the class's qualified name, null for a local or anonymous class; a null class throws
     * NullPointerException.
     */
    public static final String getKey(KClass<?> type) {
        return type.getQualifiedName();
    }
}
