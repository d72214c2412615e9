/*
 * Holds two public constant arrays of integer resource identifiers, five entries in the first and
 * eleven in the second, for code outside this class to index.
 */
package ui.theme;

public abstract class ThemeStyleables {
   public static final int[] styleIdsA = new int[]{
      2130968655,
      2130968656,
      2130968657,
      2130968658,
      2130968659
   };
   public static final int[] styleIdsB = new int[]{
      16843692,
      2130970217,
      2130970218,
      2130970219,
      2130970220,
      2130970221,
      2130970222,
      2130970223,
      2130970224,
      2130970225,
      2130970226
   };
}
