/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * owner.run again with itself to re-enter the suspended code.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation2 {
   public final SuspensionOwner owner;
   public Object result;
   public int label;

   public SuspendingContinuation3(SuspensionOwner owner, ne0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
