/*
 * Non-instantiable helper that closes one AutoCloseable and lets any exception from close
 * propagate.
 */
package closeables;

final class CloseableCloser {

    private CloseableCloser() {
    }

    static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
