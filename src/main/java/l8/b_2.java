package l8;

/**
 * A key whose text KeyExtensionsKt.getKey returns.
 */
public interface b_2 {
    String a();
}
