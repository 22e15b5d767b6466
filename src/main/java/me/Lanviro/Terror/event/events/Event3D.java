/*
 * Event carrying a partial tick fraction; the field is public, so handlers can change it directly
 * as well as read it.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class Event3D
  extends Event<Event3D>
{
  public float partialTicks;
  
  public Event3D(float partialTicks)
  {
    this.partialTicks = partialTicks;
  }
  
  public float getPartialTicks()
  {
    return this.partialTicks;
  }
}
