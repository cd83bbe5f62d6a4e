/*
 * Wraps the Context from the injected provider in a new ContextCache, creating a fresh cache on
 * every get call.
 */
package app.parcel;

import android.content.Context;

public final class ContextFactory implements Supplier {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new ContextCache(contextProvider.get());
  }
}
