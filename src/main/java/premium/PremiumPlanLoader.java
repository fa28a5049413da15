/*
 * Starts the premium plan screen's three background jobs from one coroutine body. invoke builds a
 * fresh copy through create, which stores the CoroutineScope, and then runs invokeSuspend.
 * invokeSuspend launches tasks that load products, observe billing and observe plan state as
 * sibling coroutines in that scope, then returns Unit without suspending.
 */
package premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

public final class PremiumPlanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final PremiumPlanActivity activity;
   public final PremiumPlanController viewModel;

   public PremiumPlanLoader(Continuation completion, PremiumPlanController viewModel, PremiumPlanActivity activity) {
      super(2, completion);
      this.activity = activity;
      this.viewModel = viewModel;
   }

   public final Object invoke(Object scope, Object completion) {
      // Each call gets its own instance, so the scope field is never shared between runs.
      return ((PremiumPlanLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation create(Object scope, Continuation completion) {
      PremiumPlanLoader loader = new PremiumPlanLoader(completion, this.viewModel, this.activity);
      loader.scope = scope;
      return loader;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      // The tasks are launched in a fixed order but run concurrently, so none can assume another
      // has finished.
      zb.b1_2.B(scope, null, 0, new LoadProductsTask(this.activity, (Continuation)null), 3);
      zb.b1_2.B(scope, null, 0, new ObserveBillingTask(this.activity, (Continuation)null), 3);
      zb.b1_2.B(scope, null, 0, new ObservePlanStateTask((Continuation)null, this.viewModel, this.activity), 3);
      return Unit.INSTANCE;
   }
}
