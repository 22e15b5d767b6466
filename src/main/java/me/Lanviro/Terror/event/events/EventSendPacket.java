/*
 * Event holding a packet that handlers can read or replace. The constructor stores it through
 * setPacket, so any logic added to setPacket also applies at construction.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

import net.minecraft.network.Packet;

public class EventSendPacket
  extends Event<EventSendPacket>
{
  private Packet packet = null;
  
  public Packet getPacket()
  {
    return this.packet;
  }
  
  public void setPacket(Packet packet)
  {
    this.packet = packet;
  }
  
  public EventSendPacket(Packet packet)
  {
    setPacket(packet);
  }
}
