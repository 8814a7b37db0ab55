/*
 * A Deadline that never expires: the check does nothing and both with-methods return this same
 * instance.
 */
package unnamed;

public final class NoDeadline extends Deadline {
   @Override
   public final void checkDeadline() {
   }

   @Override
   public final Deadline withDeadline(long deadline) {
      return this;
   }

   @Override
   public final Deadline withTimeoutMillis(long timeout) {
      return this;
   }
}
