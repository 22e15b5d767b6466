/*
 * Event carrying a two-dimensional size as width and height; both stay fixed after construction
 * because only getters are exposed.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class Event2D
  extends Event<Event2D>
{
  private float height;
  private float width;
  
  public float getHeight()
  {
    return this.height;
  }
  
  public float getWidth()
  {
    return this.width;
  }
  
  /**
   * The arguments come as width then height, the reverse of the field declaration order.
   */
  public Event2D(float width, float height)
  {
    this.width = width;
    this.height = height;
  }
}
