/*
 * Event describing an interaction with a target entity, together with position, rotation and
 * ground state. Only the target and onGround belong to each instance. x, y, z, yaw and pitch are
 * static, so the constructor and the static setters overwrite the values that every instance and
 * reader sees. The static getters therefore return the coordinates and rotation from the most
 * recent constructor or setter call.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

import net.minecraft.entity.Entity;

public class EventUseEntity
  extends Event<EventUseEntity>
{
  private Entity target;
  private static float yaw;
  private static float pitch;
  public boolean onGround;
  private static double x;
  private static double y;
  private static double z;
  
  /**
   * This writes the shared position and rotation. The setEntity call at the end stores target
   * again, the same value as the direct assignment.
   */
  public EventUseEntity(Entity target, double x, double y, double z, float yaw, float pitch, boolean onGround)
  {
    this.target = target;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
    this.onGround = onGround;
    setEntity(target);
  }
  
  public static float getYaw()
  {
    return yaw;
  }
  
  /**
   * Because this is static, it changes the yaw read through every EventUseEntity, not just one
   * event.
   */
  public static void setYaw(float yaw)
  {
    EventUseEntity.yaw = yaw;
  }
  
  public void setEntity(Entity entity)
  {
    this.target = entity;
  }
  
  public static float getPitch()
  {
    return pitch;
  }
  
  public static void setPitch(float pitch)
  {
    EventUseEntity.pitch = pitch;
  }
  
  public boolean isOnGround()
  {
    return this.onGround;
  }
  
  public void setOnGround(boolean onGround)
  {
    this.onGround = onGround;
  }
  
  public Entity getEntity()
  {
    return this.target;
  }
  
  public static double getX()
  {
    return x;
  }
  
  public static void setX(double x)
  {
    EventUseEntity.x = x;
  }
  
  public static double getY()
  {
    return y;
  }
  
  public static void setY(double y)
  {
    EventUseEntity.y = y;
  }
  
  public static double getZ()
  {
    return z;
  }
  
  public static void setZ(double z)
  {
    EventUseEntity.z = z;
  }
}
