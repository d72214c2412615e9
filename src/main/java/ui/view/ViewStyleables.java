/*
 * Holds two public constant identifier arrays, of two and seven entries; the class is abstract and
 * declares no other members.
 */
package ui.view;

public abstract class ViewStyleables {
   public static final int[] styleIdsA = new int[]{
      2130969537,
      2130970184
   };
   public static final int[] styleIdsB = new int[]{
      16842931,
      2130969557,
      2130969558,
      2130969559,
      2130969608,
      2130969618,
      2130969619
   };
}
