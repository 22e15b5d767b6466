/*
 * Event describing position, rotation and ground state before a motion update, which handlers can
 * read and change. Position, yaw, pitch and the last position are static, so all instances share
 * one copy, and each new event or setter overwrites what earlier events report. Ground state and
 * the last and previous rotations belong to each instance. The static getters let other code read
 * the most recent values without holding an event. lastX, lastY and lastZ change only through
 * their static setters, never through the constructor.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventPreMotionUpdate
  extends Event<EventPreMotionUpdate>
{
  private float lastYaw;
  private static float yaw;
  private float prevPitch;
  private static float pitch;
  /**
   * x, y and z are public and static, so writes through the setters or the constructor are visible
   * to any code reading these fields directly.
   */
  public static double y;
  public static double x;
  public static double z;
  private static double lastX;
  private static double lastY;
  private static double lastZ;
  private float lastPitch;
  private float prevYaw;
  public boolean onGround;
  
  public static double getX()
  {
    return x;
  }
  
  public void setX(double x)
  {
    // This assigns a static field through an instance reference, so it changes the value for every
    // instance.
    this.x = x;
  }
  
  public static double getY()
  {
    return y;
  }
  
  public void setY(double y)
  {
    this.y = y;
  }
  
  public void addPitch(float additionalPitch)
  {
    // This adds to the shared pitch. For example, two calls of 5 on a pitch of 10 leave 20 for
    // every reader.
    pitch += additionalPitch;
  }
  
  public void addYaw(float additionalYaw)
  {
    yaw += additionalYaw;
  }
  
  public static double getZ()
  {
    return z;
  }
  
  public void setZ(double z)
  {
    this.z = z;
  }
  
  public static float getYaw()
  {
    return yaw;
  }
  
  public void setYaw(float yaw)
  {
    this.yaw = yaw;
  }
  
  public static float getPitch()
  {
    return pitch;
  }
  
  public void setPitch(float pitch)
  {
    this.pitch = pitch;
  }
  
  public boolean isOnGround()
  {
    return this.onGround;
  }
  
  public void setOnGround(boolean onGround)
  {
    this.onGround = onGround;
  }
  
  public static double getLastX()
  {
    return lastX;
  }
  
  public static void setLastX(double lastX)
  {
    EventPreMotionUpdate.lastX = lastX;
  }
  
  public static double getLastY()
  {
    return lastY;
  }
  
  public static void setLastY(double lastY)
  {
    EventPreMotionUpdate.lastY = lastY;
  }
  
  public static double getLastZ()
  {
    return lastZ;
  }
  
  public static void setLastZ(double lastZ)
  {
    EventPreMotionUpdate.lastZ = lastZ;
  }
  
  public float getLastPitch()
  {
    return this.lastPitch;
  }
  
  public void setLastPitch(float lastPitch)
  {
    this.lastPitch = lastPitch;
  }
  
  public float getLastYaw()
  {
    return this.lastYaw;
  }
  
  public void setLastYaw(float lastYaw)
  {
    this.lastYaw = lastYaw;
  }
  
  public float getPrevYaw()
  {
    return this.prevYaw;
  }
  
  public void setPrevYaw(float prevYaw)
  {
    this.prevYaw = prevYaw;
  }
  
  public float getPrevPitch()
  {
    return this.prevPitch;
  }
  
  public void setPrevPitch(float prevPitch)
  {
    this.prevPitch = prevPitch;
  }
  
  /**
   * Besides filling this event, the constructor overwrites the shared position, yaw and pitch,
   * while lastX, lastY and lastZ keep whatever value was last set.
   */
  public EventPreMotionUpdate(double x, double y, double z, boolean onGround, float yaw, float pitch, float lastYaw, float lastPitch, float prevYaw, float prevPitch)
  {
    this.x = x;
    this.y = y;
    this.z = z;
    this.onGround = onGround;
    this.pitch = pitch;
    this.yaw = yaw;
    this.lastPitch = lastPitch;
    this.lastYaw = lastYaw;
    this.prevYaw = prevYaw;
    this.prevPitch = prevPitch;
  }
}
