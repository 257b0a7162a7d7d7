/*
 * Both checks only reject a null frame through the shared parameter check and inspect nothing
 * else.
 */
package garteto;

public final class FrameValidator {
   public static final void validateStartFrame(CoroutineFrame<?> frame) {
      NullChecks.checkParameterNotNull(frame, "frame");
   }

   public static final void validateEndFrame(CoroutineFrame<?> frame) {
      NullChecks.checkParameterNotNull(frame, "frame");
   }
}
