package closeables;

/**
 * The object CloseableRegistry synchronizes on.
 */
final class SyncLock {
}
