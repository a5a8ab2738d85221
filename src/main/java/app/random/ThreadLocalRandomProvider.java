/*
 * Returns the Random held by an IndexedThreadLocal built with 15, cast from whatever get returns.
 */
package app.random;

import java.util.Random;

import threadlocal.IndexedThreadLocal;

public final class ThreadLocalRandomProvider extends RandomSource {
   public final IndexedThreadLocal storage = new IndexedThreadLocal(15);

   @Override
   public final Random getRandom() {
      Object random = this.storage.get();
      return (Random) random;
   }
}
