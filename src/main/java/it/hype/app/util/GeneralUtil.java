package it.hype.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class GeneralUtil {

   /**
    * Returns false on any failure, and also when densityDpi is zero.
    */
   public static boolean isTablet(Context context) {
      try {
         WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
         Display                     display      = manager.getDefaultDisplay();

         DisplayMetrics metrics   = new DisplayMetrics();
         display.getMetrics(metrics);

         int widthPixels =  metrics.widthPixels;
         int densityDpi = metrics.densityDpi;
         if (densityDpi == 0) {
            return false;
         }
         // Floating-point division, so each side keeps its fraction of an inch: 1080 px at 420 dpi
         // gives about 2.57.
         double widthInches = (double) widthPixels / densityDpi;

         double heightInches = (double) metrics.heightPixels / densityDpi;

         double diagonalInches = Math.sqrt((widthInches * widthInches)+ (heightInches*heightInches));
         // Strictly greater than 7, so a diagonal of exactly 7 counts as not a tablet.
         if (diagonalInches > 7.0){
            //Device is a 7" tablet
            return true;
         }else{
            //Device is a smaller device
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }

}
