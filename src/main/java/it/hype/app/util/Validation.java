/*
 * Both checks run the whole string against Android's stock Patterns regexes, so a null argument
 * throws.
 */
package it.hype.app.util;

import android.util.Patterns;

public class Validation {

   public static boolean isValidEmail(String email) {
      return Patterns.EMAIL_ADDRESS.matcher(email).matches();
   }

   public static boolean isValidMobile(String mobile) {
      return Patterns.PHONE.matcher(mobile).matches();
   }

}
