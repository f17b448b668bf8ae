package it.hype.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class GeneralUtil {

   /**
    * Returns false on any failure, including a zero densityDpi, which makes the integer division
    * throw.
    */
   public static boolean isTablet(Context context) {
      try {
         WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
         Display                     display      = manager.getDefaultDisplay();

         DisplayMetrics metrics   = new DisplayMetrics();
         display.getMetrics(metrics);

         int widthPixels =  metrics.widthPixels;
         int densityDpi = metrics.densityDpi;
         // Integer division, so each side is in whole inches rounded down: 1080 px at 420 dpi
         // gives 2.
         int widthInches = widthPixels / densityDpi;

         int heightInches = metrics.heightPixels / densityDpi;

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
