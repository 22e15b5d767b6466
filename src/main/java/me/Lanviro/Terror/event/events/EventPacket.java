/*
 * Event wrapping a network packet together with its direction. Handlers may swap the packet, but
 * the direction is fixed at construction.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

import net.minecraft.network.Packet;

public class EventPacket
  extends Event<EventPacket>
{
  /**
   * The static initializer fills this with 0 and 1 before any isSending call.
   */
  private static int[] sendFlags;
  public Packet packet;
  private boolean incoming;
  
  public boolean isRecieving()
  {
    return this.incoming;
  }
  
  public EventPacket(Packet packet, boolean incoming)
  {
    this.packet = packet;
    this.incoming = incoming;
  }
  
  public void setPacket(Packet packet)
  {
    this.packet = packet;
  }
  
  /**
   * Indexes sendFlags by direction: incoming picks index 0 (value 0, giving false) and outgoing
   * picks index 1 (value 1, giving true), so the result is always the opposite of isRecieving.
   */
  public boolean isSending()
  {
    return (sendFlags[(isNonZero((this.incoming ? 1 : 0) ^ 0x0) ? 0 : 1)] & 0x1) != 0;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  public Packet getPacket()
  {
    return this.packet;
  }
  
  static
  {
    initSendFlags();
  }
  
  // The expressions evaluate to 0 and 1.
  private static void initSendFlags()
  {
    sendFlags = new int[2];
    sendFlags[0] = ((0x7A ^ 0x7C) & (0x2E ^ 0x28 ^ 0xFFFFFFFF));
    sendFlags[1] = " ".length();
  }
}
