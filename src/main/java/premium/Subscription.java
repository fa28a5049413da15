/*
 * Holds one subscription's plan, type string, lifetime flag and next billing date, with value
 * equality over all four fields. The constructor reads a defaults bit mask. Bit 2 sets type to an
 * empty string, bit 4 sets isLifetime to false, and bit 8 sets the date to the current time;
 * without bit 8 the date is null.
 */
package premium;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
   public final boolean isLifetime;
   public final Date nextBillingDate;
   public final PremiumPlan plan;
   public final String type;

   // Set bits of defaults select the default value for the matching argument
   public Subscription(PremiumPlan plan, String type, boolean isLifetime, int defaults) {
      // For example, defaults 6 sets both bits 2 and 4, which gives type "" and isLifetime false
      // while plan stays as passed.
      if ((defaults & 2) != 0) {
         type = "";
      }

      if ((defaults & 4) != 0) {
         isLifetime = false;
      }

      Date billingDate;
      // Calendar.getInstance gives the current moment, so two objects built at different instants
      // compare unequal.
      if ((defaults & 8) != 0) {
         billingDate = Calendar.getInstance().getTime();
      } else {
         billingDate = null;
      }

      this.plan = plan;
      this.type = type;
      this.isLifetime = isLifetime;
      this.nextBillingDate = billingDate;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Subscription)) {
         return false;
      } else {
         Subscription subscription = (Subscription)other;
         // Plan is compared by identity, while type and date use the null-tolerant areEqual.
         if (this.plan != subscription.plan) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, subscription.type)) {
            return false;
         } else if (this.isLifetime != subscription.isLifetime) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nextBillingDate, subscription.nextBillingDate);
         }
      }
   }

   public final int hashCode() {
      int planHash = this.plan.hashCode();
      // The fields are combined with the usual multiplier of 31, and the lifetime flag adds 1 or
      // 0.
      return ((planHash * 31 + this.type.hashCode()) * 31 + (this.isLifetime ? 1 : 0)) * 31 + this.nextBillingDate.hashCode();
   }

   public final String toString() {
      PremiumPlan plan = this.plan;
      String type = this.type;
      boolean isLifetime = this.isLifetime;
      return "Subscription(plan=" + plan + ", type=" + type + ", isLifetime=" + isLifetime + ", nextBillingDate=" + this.nextBillingDate + ")";
   }
}
