/*
 * Event carrying one safe-walk flag, which starts false and which handlers may turn on with
 * setSafeWalk.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventSafeWalk
  extends Event<EventSafeWalk>
{
  boolean walk;
  /**
   * A one-element array, filled by the static initializer before any constructor runs.
   */
  private static int[] walkDefaults;
  
  public EventSafeWalk()
  {
    // walkDefaults[0] is 0, so this is false, and the setSafeWalk call that follows stores the
    // same value again.
    this.walk = (walkDefaults[0] != 0);
    setSafeWalk(this.walk);
  }
  
  public boolean getSafeWalk()
  {
    return this.walk;
  }
  
  public void setSafeWalk(boolean walk)
  {
    this.walk = walk;
  }
  
  static
  {
    initWalkDefaults();
  }
  
  // The expression evaluates to 0, so walking starts disabled.
  private static void initWalkDefaults()
  {
    walkDefaults = new int[" ".length()];
    walkDefaults[0] = ((121 + 142 - 113 + 13 ^ 97 + 173 - 163 + 79) & (0x7E ^ 0x1B ^ 0x7F ^ 0x3 ^ -" ".length()));
  }
}
