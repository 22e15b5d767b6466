/*
 * Five byte priority levels are computed once when the class loads, plus VALUE_ARRAY, which lists
 * them by numeric value.
 */
package me.Lanviro.Terror.event;

public class Priority
{
  public static final byte THIRD;
  public static final byte SECOND;
  public static final byte FIRST;
  public static final byte[] VALUE_ARRAY;
  private static int[] levelValues;
  public static final byte FIFTH;
  public static final byte FOURTH;
  
  static
  {
    // This must run first, because every assignment below reads levelValues, and the final fields
    // can be assigned only in this block.
    initLevelValues();
    // The names do not follow numeric order: FIRST is 0, SECOND is 1, THIRD is 2, FOURTH is 3 and
    // FIFTH is 4.
    FIRST = (byte)levelValues[0];
    THIRD = (byte)levelValues[1];
    FOURTH = (byte)levelValues[2];
    FIFTH = (byte)levelValues[3];
    SECOND = (byte)levelValues[4];
    // The length is 5 (levelValues[5]). Indices 1 to 4 receive their own values and index 0 keeps
    // the default 0, so the array holds 0, 1, 2, 3, 4 and each level sits at the index equal to
    // its value.
    byte[] array = new byte[levelValues[5]];
    array[levelValues[4]] = ((byte)levelValues[4]);
    array[levelValues[1]] = ((byte)levelValues[1]);
    array[levelValues[2]] = ((byte)levelValues[2]);
    array[levelValues[3]] = ((byte)levelValues[3]);
    VALUE_ARRAY = array;
  }
  
  // The expressions evaluate to 0, 2, 3, 4, 1 and 5.
  private static void initLevelValues()
  {
    levelValues = new int[6];
    levelValues[0] = ((65 + 117 - 151 + 179 ^ 154 + 51 - 43 + 17) & (0x8F ^ 0xBA ^ 0x30 ^ 0x64 ^ -" ".length()));
    levelValues[1] = "  ".length();
    levelValues[2] = "   ".length();
    levelValues[3] = (115 + 185 - 163 + 62 ^ 182 + 23 - 63 + 53);
    levelValues[4] = " ".length();
    levelValues[5] = (0x23 ^ 0x26);
  }
}
