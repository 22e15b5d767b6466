package me.Lanviro.Terror.module.combat;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class KillAura extends Module {
    public static EntityLivingBase target;

    public KillAura() {
        super("KillAura", 0, Category.COMBAT, "Attacks the nearest living entity in reach");
    }

    // Each tick: the nearest other living entity within reach (3 blocks) is the target and is hit.
    @EventTarget
    public void onUpdate(EventUpdate event) {
        target = null;
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity instanceof EntityLivingBase && entity != mc.thePlayer && mc.thePlayer.getDistanceToEntity(entity) <= 3.0F
                    && (target == null || mc.thePlayer.getDistanceToEntity(entity) < mc.thePlayer.getDistanceToEntity(target))) {
                target = (EntityLivingBase) entity;
            }
        }
        if (target != null) {
            mc.thePlayer.swingItem();
            mc.playerController.attackEntity(mc.thePlayer, target);
        }
    }

    @Override
    public void onDisable() {
        super.onDisable();
        target = null;
    }
}
