// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// JS's end of a promise: it keeps what the module settles it with, from any thread.
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PromiseImpl implements Promise {
  private final CountDownLatch settled = new CountDownLatch(1);
  private volatile Object value;
  private volatile Throwable error;

  @Override
  public void resolve(Object value) {
    // A later settle overwrites the earlier value here; React Native's PromiseImpl drops its
    // callbacks after the first.
    this.value = value;
    settled.countDown();
  }

  @Override
  public void reject(Throwable throwable) {
    this.error = throwable;
    settled.countDown();
  }

  /** Waits for the module to settle the promise: the result, or its error as the cause. */
  public Object await(long timeoutMillis) throws InterruptedException, ExecutionException, TimeoutException {
    if (!settled.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
      throw new TimeoutException("The promise was not settled");
    }
    if (error != null) {
      throw new ExecutionException(error);
    }
    return value;
  }
}
