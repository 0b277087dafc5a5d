/*
 * Checks US-style dollar text such as "$1,234.56" and converts it into numbers. Both parse methods
 * first require a full match of incomePattern. They then remove "$" and "," with separatorPattern
 * and pass the remaining digits and dot to the JDK parsers.
 */
package com.prilelin.common.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class IncomeParser {
   private static final Regex digitsPattern = new Regex("\\d|,|\\$|\\.");
   // Dollar amount with optional "$", comma-grouped thousands and optional cents
   private static final Regex incomePattern = new Regex("\\$?((\\d{1,3},\\d{3},\\d{3},\\d{3})|(\\d{1,3},\\d{3},\\d{3})|(\\d{1,3},\\d{3})|(\\d{1,3}))(\\.\\d{2})?");
   public static final IncomeParser INSTANCE = new IncomeParser();
   private static final Regex separatorPattern = new Regex("\\$|,");

   private IncomeParser() {
   }

   public final boolean isValidIncome(String income) {
      Intrinsics.checkParameterIsNotNull(income, "income");
      // matches needs the whole string to fit. "1234" fails because groups beyond three digits
      // need commas, "1,234.5" fails because cents need two digits, and "" fails.
      return incomePattern.matches(income);
   }

   public final int parseIncomeInt(String income) {
      Intrinsics.checkParameterIsNotNull(income, "income");
      // Invalid text throws IllegalArgumentException before any parsing takes place.
      if(!this.isValidIncome(income)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      CharSequence sequence = income;
      int result;
      if(StringsKt.contains(sequence, '.', false)) {
         // Cents are dropped
         String digits = separatorPattern.replace(sequence, "");
         // For "$1,234.56" the replace gives "1234.56", and the part before the dot is "1234".
         // Amounts above 2,147,483,647, which the four-group form admits, make parseInt throw
         // NumberFormatException.
         result = Integer.parseInt(StringsKt.substringBefore(digits, '.', digits));
      } else {
         result = Integer.parseInt(separatorPattern.replace(sequence, ""));
      }

      return result;
   }

   public final double parseIncomeDouble(String income) {
      Intrinsics.checkParameterIsNotNull(income, "income");
      if(!this.isValidIncome(income)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      CharSequence sequence = income;
      // "$1,234.56" becomes "1234.56" and parses to 1234.56; "$5" parses to 5.0.
      return Double.parseDouble(separatorPattern.replace(sequence, ""));
   }
}
