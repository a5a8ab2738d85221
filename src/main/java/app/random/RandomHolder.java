package app.random;

/**
 * Both fields are set once, at class load. provider is read on every nextSafeInt call, so it is
 * fixed after this block.
 */
public abstract class RandomHolder {
   public static final RandomSource provider;
   public static final BoundedRandom instance;

   static {
      BoundedRandom defaultInstance = new BoundedRandom();
      instance = defaultInstance;
      Integer apiLevel = sdk.ApiLevel.value;
      // The platform source is used when the level is unknown or at least 34.
      boolean usePlatform;
      // A null level takes the else branch.
      if (apiLevel != null && apiLevel < 34) {
         usePlatform = false;
      } else {
         usePlatform = true;
      }

      if (usePlatform) {
         provider = new platform.NativeRandom();
      } else {
         provider = new ThreadLocalRandomProvider();
      }
   }
}
