/*
 * Exposes Kotlin comparison helpers as static Java methods. Each one passes its arguments
 * unchanged to ComparisonsKt__ComparisonsKt or ComparisonsKt___ComparisonsJvmKt and returns that
 * result. The class keeps no state, and the remaining helpers come from the superclass it extends.
 */
package kotlin.comparisons;

import java.util.Comparator;

import kotlin.SinceKotlin;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComparisonsKt extends ComparisonsKt___ComparisonsKt {
   /**
    * Private, so the class is used only through its static methods and is never instantiated.
    */
   private ComparisonsKt() {
   }

   @NotNull
   public static final Comparator compareBy(@NotNull Function1... selectors) {
      return ComparisonsKt__ComparisonsKt.compareBy(selectors);
   }

   /**
    * Null ordering and the result come entirely from ComparisonsKt__ComparisonsKt.compareValues.
    */
   public static final int compareValues(@Nullable Comparable a, @Nullable Comparable b) {
      return ComparisonsKt__ComparisonsKt.compareValues(a, b);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static final float maxOf(float a, @NotNull float... others) {
      // Float arguments go to the JVM-specific helper, not the generic comparisons one.
      return ComparisonsKt___ComparisonsJvmKt.maxOf(a, others);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @NotNull
   public static final Comparable maxOf(@NotNull Comparable a, @NotNull Comparable b) {
      return ComparisonsKt___ComparisonsJvmKt.maxOf(a, b);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static final float minOf(float a, @NotNull float... others) {
      return ComparisonsKt___ComparisonsJvmKt.minOf(a, others);
   }

   @NotNull
   public static final Comparator naturalOrder() {
      return ComparisonsKt__ComparisonsKt.naturalOrder();
   }

   @NotNull
   public static final Comparator nullsLast(@NotNull Comparator comparator) {
      return ComparisonsKt__ComparisonsKt.nullsLast(comparator);
   }

   @NotNull
   public static final Comparator reverseOrder() {
      return ComparisonsKt__ComparisonsKt.reverseOrder();
   }
}
