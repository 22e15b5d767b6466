/*
 * Event carrying an integer key code that is set once at construction and read through getKey.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventKey
  extends Event<EventKey>
{
  private int key;
  
  public EventKey(int key)
  {
    this.key = key;
  }
  
  public int getKey()
  {
    return this.key;
  }
}
