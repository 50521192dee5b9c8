/*
 * Exposes a single shared array of nine integer ids as a public constant.
 */
package lear.with.boanerges;

public final class ResourceIds {

  // Styleable attribute ids
  public static final int[] ids = {
    2130903168, 2130903169, 2130903170, 2130903171, 2130903172,
    2130903465, 2130903588, 2130903589, 2130903590
  };
}
