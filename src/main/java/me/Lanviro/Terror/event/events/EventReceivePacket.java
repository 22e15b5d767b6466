/*
 * Event holding a single packet that handlers can read or replace through setPacket; it stores no
 * direction.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

import net.minecraft.network.Packet;

public class EventReceivePacket
  extends Event<EventReceivePacket>
{
  private Packet packet;
  
  public EventReceivePacket(Packet packet)
  {
    this.packet = packet;
  }
  
  public void setPacket(Packet packet)
  {
    this.packet = packet;
  }
  
  public Packet getPacket()
  {
    return this.packet;
  }
}
