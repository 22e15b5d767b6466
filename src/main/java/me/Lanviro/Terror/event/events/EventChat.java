/*
 * Event wrapping a chat message string that handlers can read or replace through setMessage or the
 * public field.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventChat
  extends Event<EventChat>
{
  public String message;
  
  public String getMessage()
  {
    return this.message;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public EventChat(String message)
  {
    this.message = message;
  }
}
