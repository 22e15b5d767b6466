/*
 * Event carrying the entity passed to rendering handlers, which can be replaced through setEntity.
 */
package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EventRenderEntity
  extends Event<EventRenderEntity>
{
  Entity entity;
  
  public Entity getEntity()
  {
    return this.entity;
  }
  
  public EventRenderEntity(Entity entity)
  {
    this.entity = entity;
    // The cast throws ClassCastException for any non-null entity that is not an EntityLivingBase,
    // so only living entities or null can be passed in.
    setEntity((EntityLivingBase)entity);
  }
  
  public void setEntity(EntityLivingBase entity)
  {
    this.entity = entity;
  }
}
