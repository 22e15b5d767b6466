/*
 * Draws a floating label over each loaded player other than the local one, unless that player is
 * invisible. The label holds the player's formatted name and a health number tinted by band, a
 * bordered background, a row of held-item and armor icons, and short enchantment lines under each
 * icon. onRender3DEvent interpolates each player to the partial tick and passes camera-relative
 * coordinates to renderNameTag. That method sizes the label by distance, builds its text through
 * getDisplayName and calls renderItemStack per stack, which calls renderEnchantmentText. Labels,
 * colours and several GL arguments come from the static intConstants and stringConstants tables,
 * filled once by the static initializer before any instance exists.
 */
package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.MathUtils;
import me.Lanviro.Terror.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

import org.lwjgl.opengl.GL11;

public class NameTags extends Module {
	
	/**
	 * Shared integer table used both as indices into stringConstants and as plain numeric
	 * arguments. Index 1 holds 1, index 4 holds 2, index 7 holds 3 and index 43 holds -1, each
	 * taken from a string length.
	 */
	private static int[] intConstants;
	
	/**
	 * True, because intConstants[1] is 1. Instance initializers run after the static block, so the
	 * table is already populated here.
	 */
	public boolean armor = intConstants[1] != 0;
	/**
	 * Multiplier used by renderLivingLabel's distance scaling. renderNameTag declares a local
	 * named scale that shadows this field and never reads it.
	 */
	public double scale;
	/**
	 * Holds label text, prefixes and colour codes, sized by intConstants[44]. A decoder that fails
	 * stores null, which string concatenation later turns into the text "null".
	 */
	private static String[] stringConstants;

	static {
		// Order matters: initStringConstants reads intConstants for its array length and for every
		// slot index, so reversing these two calls would throw NullPointerException.
		initIntConstants();
		initStringConstants();
	}

	public NameTags() {
		super(stringConstants[intConstants[0]], intConstants[0], Category.RENDER, stringConstants[intConstants[1]]);
		this.scale = 0.1D;
	}

	@Override
	public void onEnable() {
		super.onEnable();
	}

	@Override
	public void onDisable() {
		super.onDisable();
	}

	/**
	 * Linear blend: delta 0 gives previous and delta 1 gives current. For example, previous 10,
	 * current 12 and delta 0.25 give 10 + 2 * 0.25 = 10.5.
	 */
	private double interpolate(final double previous, final double current, final float delta) {
		return previous + (current - previous) * delta;
	}

	/**
	 * Casts entity to EntityPlayer for health, so any other entity type throws ClassCastException.
	 * Health is coloured by the same 12 and 4 bands as getDisplayName.
	 */
	private void renderLivingLabel(final Entity entity, final double x, final double y, final double z) {
		final float distance = mc.thePlayer.getDistanceToEntity(entity);
		float distanceScaling = 0.02672F;
		final double scaleFactor;
		// closer than 8 blocks the label keeps the size it has at 8 blocks
		if (isNotPositive(compareFloats(distance, 8.0F))) {
			// With scale 0.1 the factor is fixed at 0.8 up close. At distance 20 the else branch
			// gives 2.0, so distanceScaling becomes 0.02672 * 2 = 0.05344.
			scaleFactor = 8.0 * this.scale;
		} else {
			scaleFactor = distance * this.scale;
		}
		distanceScaling *= (float) scaleFactor;
		// Half of the full text width, because intConstants[4] is 2. Drawing at -width then
		// centres the text on the entity.
		final int width = mc.fontRendererObj.getStringWidth(entity.getDisplayName().getFormattedText()
				+ stringConstants[intConstants[35]]
				+ MathUtils.roundToPlace(((EntityPlayer) entity).getHealth(), intConstants[4])) / intConstants[4];
		String health = entity.getDisplayName().getFormattedText();
		String colour = stringConstants[intConstants[36]];
		final double hp = MathUtils.roundToPlace(((EntityPlayer) entity).getHealth(), intConstants[4]);
		// compareDoubles returns 1, 0 or -1, so a non-negative result means hp is at least 12.
		// Health 12.0 takes the first colour, 11.5 the second and 3.9 the third.
		if (isNonNegative(compareDoubles(hp, 12))) {
			colour += stringConstants[intConstants[37]];
		} else if (isNonNegative(compareDoubles(hp, 4))) {
			colour += stringConstants[intConstants[38]];
		} else {
			colour += stringConstants[intConstants[39]];
		}
		health += stringConstants[intConstants[40]] + colour + hp;
		GlStateManager.pushMatrix();
		// Moves the origin to half a block above the entity's top, using camera-relative x, y and
		// z.
		GlStateManager.translate((float) x + 0.0f, (float) y + entity.height + 0.5f, (float) z);
		GL11.glNormal3f(0.0f, 1.0f, 0.0f);
		// Undoing the viewer's yaw and then applying its pitch turns the label to face the camera
		// wherever the viewer looks.
		GlStateManager.rotate(-mc.renderManager.playerViewY, 0.0f, 1.0f, 0.0f);
		GlStateManager.rotate(mc.renderManager.playerViewX, 1.0f, 0.0f, 0.0f);
		// Negating x and y flips the font's downward y axis so text reads upright and not mirrored
		// from the camera.
		GlStateManager.scale(-distanceScaling, -distanceScaling, distanceScaling);
		GlStateManager.disableLighting();
		GlStateManager.depthMask(intConstants[0] != 0);
		// With the depth test off, the first text pass shows through blocks between the viewer and
		// the entity.
		GlStateManager.disableDepth();
		GlStateManager.enableBlend();
		GlStateManager.tryBlendFuncSeparate(intConstants[41], intConstants[42], intConstants[1], intConstants[0]);
		final Tessellator tessellator = Tessellator.getInstance();
		final WorldRenderer worldRenderer = tessellator.getWorldRenderer();
		final int y2 = intConstants[0];
		GlStateManager.disableTexture2D();
		worldRenderer.startDrawingQuads();
		worldRenderer.color(0.0f, 0.0f, 0.0f, 0.5f);
		final int x2 = -width;
		tessellator.draw();
		GlStateManager.enableTexture2D();
		mc.fontRendererObj.drawString(health, x2, y2, intConstants[43]);
		GlStateManager.enableDepth();
		GlStateManager.depthMask(intConstants[1] != 0);
		// Second pass after depth testing and depth writes are restored, so this copy also writes
		// its depth.
		mc.fontRendererObj.drawString(health, x2, y2, intConstants[43]);
		GlStateManager.enableLighting();
		GlStateManager.disableBlend();
		// Resets the colour to opaque white so draws after this one are not tinted.
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
		GlStateManager.popMatrix();
	}

	/**
	 * Returns intConstants[3] for invisible players and intConstants[2] in every other case.
	 * renderNameTag uses the result as the text colour.
	 */
	private int getDisplayColour(final EntityPlayer player) {
		int colour = intConstants[2];
		if (isNonZero(player.isInvisible() ? 1 : 0)) {
			colour = intConstants[3];
		} else if (isNonZero(player.isSneaking() ? 1 : 0)) {
			colour = intConstants[2];
		}
		return colour;
	}

	private void renderNameTag(final EntityPlayer e, final double x, final double y, final double z,
			final float partialTicks) {
		// Sneaking lowers the tag. With the later 1.4 added, it sits 1.9 above the given y instead
		// of 2.1.
		final double tagY = y + (e.isSneaking() ? 0.5 : 0.7);
		final Entity camera = mc.getRenderViewEntity();
		// The camera entity's real position is saved, replaced by its partial-tick position for
		// the distance check, and written back after drawing. Skipping the restore would leave
		// game logic with a moved camera entity.
		final double originalPositionX = camera.posX;
		final double originalPositionY = camera.posY;
		final double originalPositionZ = camera.posZ;
		camera.posX = this.interpolate(camera.prevPosX, camera.posX, partialTicks);
		camera.posY = this.interpolate(camera.prevPosY, camera.posY, partialTicks);
		camera.posZ = this.interpolate(camera.prevPosZ, camera.posZ, partialTicks);
		// Adding the viewer position back converts the camera-relative arguments to world
		// coordinates, so both points of the distance are in the same space.
		final double distance = camera.getDistance(x + mc.getRenderManager().viewerPosX,
				y + mc.getRenderManager().viewerPosY, z + mc.getRenderManager().viewerPosZ);
		// Half the text width, used to centre the name and the background.
		final int width = mc.getMinecraft().fontRendererObj.getStringWidth(this.getDisplayName(e))
				/ intConstants[4];
		// Scale grows linearly with distance: at 20 blocks it is 0.0018 + 0.06 = 0.0618. At 8
		// blocks or less it is fixed at 0.02, below the 0.0258 the formula gives at exactly 8.
		double scale = 0.0018 + 0.003000000026077032 * distance;
		if (isNotPositive(compareDistances(distance, 8.0))) {
			scale = 0.02;
		}
		GlStateManager.pushMatrix();
		RenderHelper.enableStandardItemLighting();
		GlStateManager.enablePolygonOffset();
		// A large negative units value pulls the label's depth toward the viewer so it is not
		// hidden inside the player model.
		GlStateManager.doPolygonOffset(1.0f, -1500000.0f);
		GlStateManager.disableLighting();
		GlStateManager.translate((float) x,
				(float) tagY
				+ 1.4f,
				(float) z);
		GlStateManager.rotate(-mc.getRenderManager().playerViewY, 0.0f, 1.0f, 0.0f);
		// in front-facing third person the pitch rotation is flipped
		final float pitchAxis = isEqual(mc.gameSettings.thirdPersonView, intConstants[4]) ? -1.0f : 1.0f;
		GlStateManager.rotate(mc.getRenderManager().playerViewX, pitchAxis, 0.0f, 0.0f);
		GlStateManager.scale(-scale, -scale, scale);
		GlStateManager.disableDepth();
		GlStateManager.enableBlend();
		GlStateManager.disableAlpha();
		// Horizontal arguments are -width-2 and width+2, so the background reaches 2 units past
		// the centred text on each side.
		RenderUtils.drawBorderedRectReliant(-width - intConstants[4],
				-(Minecraft.getMinecraft().fontRendererObj.FONT_HEIGHT + intConstants[1]), width + 2F, 1.5F, 1.6f,
				intConstants[5], intConstants[6]);
		GlStateManager.enableAlpha();
		mc.fontRendererObj.drawStringWithShadow(this.getDisplayName(e), -width,
				-(Minecraft.getMinecraft().fontRendererObj.FONT_HEIGHT - intConstants[1]), this.getDisplayColour(e));
		GlStateManager.pushMatrix();
		// The first loop only counts: each filled armor slot and the held item move the start 8
		// units left. Each drawn icon then advances 16. With four armor pieces and a held item the
		// start is -40, icons sit at -40, -24, -8, 8 and 24, and the row ends at 40, centred.
		int xOffset = intConstants[0];
		// Index runs from 3 down to 0 over the four armor slots.
		int index = intConstants[7];
		while (isNonNegative(index)) {
			final ItemStack armorStack = e.inventory.armorInventory[index];
			if (isNotNull(armorStack)) {
				xOffset -= 8;
			}
			--index;
		}
		if (isNotNull(e.getCurrentEquippedItem())) {
			xOffset -= 8;
			// Works on a copy so changing stackSize never alters the player's real item.
			final ItemStack itemstack2 = e.getCurrentEquippedItem().copy();
			if (itemstack2.hasEffect()) {
				if (!isZero(itemstack2.getItem() instanceof ItemTool ? 1 : 0)
						|| isNonZero(itemstack2.getItem() instanceof ItemArmor ? 1 : 0)) {
					// Enchanted tools and armor are forced to a count of 1. A count of 1 is the
					// value the standard item overlay does not print as a number.
					itemstack2.stackSize = intConstants[1];
				}
			}
			// The row's vertical position comes from intConstants[8].
			renderItemStack(itemstack2, xOffset, intConstants[8]);
			xOffset += 16;
		}
		// The second pass draws armor in the same slot order the first loop counted, continuing
		// from the held item's position.
		index = intConstants[7];
		while (isNonNegative(index)) {
			final ItemStack armorStack = e.inventory.armorInventory[index];
			if (isNotNull(armorStack)) {
				final ItemStack itemstack2 = armorStack.copy();
				if (itemstack2.hasEffect()) {
					if (!isZero(itemstack2.getItem() instanceof ItemTool ? 1 : 0)
							|| isNonZero(itemstack2.getItem() instanceof ItemArmor ? 1 : 0)) {
						itemstack2.stackSize = intConstants[1];
					}
				}
				renderItemStack(itemstack2, xOffset, intConstants[8]);
				xOffset += 16;
			}
			--index;
		}
		GlStateManager.popMatrix();
		camera.posX = originalPositionX;
		camera.posY = originalPositionY;
		camera.posZ = originalPositionZ;
		GlStateManager.enableDepth();
		GlStateManager.enableLighting();
		GlStateManager.disableBlend();
		GlStateManager.enableLighting();
		GlStateManager.disablePolygonOffset();
		// Restores a positive units value before the matrix pop, after disabling the offset
		// enabled at the start.
		GlStateManager.doPolygonOffset(1.0f, 1500000.0f);
		GlStateManager.popMatrix();
	}

	/**
	 * Builds name, separator, colour prefix and health rounded by MathUtils.roundToPlace with 2 as
	 * the place argument. Health exactly 4 falls in the middle band, because compareHealth returns
	 * 0 there and 0 counts as non-negative.
	 */
	private String getDisplayName(final EntityLivingBase entity) {
		String health = entity.getDisplayName().getFormattedText();
		String colour = stringConstants[intConstants[31]];
		final double hp = MathUtils.roundToPlace(entity.getHealth(), intConstants[4]);
		if (isNonNegative(compareHealth(hp, 12))) {
			colour += stringConstants[intConstants[32]];
		} else if (isNonNegative(compareHealth(hp, 4))) {
			colour += stringConstants[intConstants[10]];
		} else {
			colour += stringConstants[intConstants[33]];
		}
		health += stringConstants[intConstants[34]] + colour + hp;
		return health;
	}

	/**
	 * The item renderer's zLevel is set to -150 and put back to 0 afterward, so later item draws
	 * elsewhere are unaffected. The enchantment text is drawn at half scale.
	 */
	private void renderItemStack(final ItemStack stack, final int x, final int y) {
		GlStateManager.pushMatrix();
		GlStateManager.depthMask(intConstants[1] != 0);
		// Clears the buffers selected by the bit mask in intConstants[9] before drawing the icon.
		GlStateManager.clear(intConstants[9]);
		RenderHelper.enableStandardItemLighting();
		mc.getRenderItem().zLevel = -150.0f;
		GlStateManager.disableLighting();
		GlStateManager.disableDepth();
		GlStateManager.disableBlend();
		GlStateManager.enableLighting();
		GlStateManager.enableDepth();
		GlStateManager.disableLighting();
		GlStateManager.disableDepth();

		GlStateManager.disableAlpha();
		GlStateManager.disableAlpha();
		GlStateManager.disableBlend();
		GlStateManager.enableBlend();
		GlStateManager.enableAlpha();
		GlStateManager.enableAlpha();
		GlStateManager.enableLighting();
		GlStateManager.enableDepth();
		mc.getRenderItem().renderItemAboveHead(stack, x, y);
		mc.getRenderItem().renderItemOverlays(mc.fontRendererObj, stack, x, y);
		mc.getRenderItem().zLevel = 0.0f;
		RenderHelper.disableStandardItemLighting();
		GlStateManager.disableCull();
		GlStateManager.enableAlpha();
		GlStateManager.disableBlend();
		GlStateManager.disableLighting();
		// Halving the scale means renderEnchantmentText must double x. An icon at x = -24 draws
		// its text at -48 half-units, which lands back at -24 label units.
		GlStateManager.scale(0.5f, 0.5f, 0.5f);
		GlStateManager.disableDepth();
		this.renderEnchantmentText(stack, x, y);
		GlStateManager.enableDepth();
		// Undoes the halving. The popMatrix that follows would restore the matrix anyway.
		GlStateManager.scale(2.0f, 2.0f, 2.0f);
		GlStateManager.popMatrix();
	}

	@EventTarget
	private void onRender3DEvent(final Event3D event) {
		// Nothing is drawn while no world is loaded.
		if (isNotNull(mc.theWorld)) {
			final boolean viewBobbing = mc.gameSettings.viewBobbing;
			final Iterator iterator = mc.theWorld.loadedEntityList.iterator();
			while (!isZero(iterator.hasNext() ? 1 : 0)) {
				final Entity e = (Entity) iterator.next();
				// Excludes the local player and invisible entities, and accepts only EntityPlayer,
				// which makes the cast below valid.
				if (isNotSameObject(e, mc.thePlayer) && isZero(e.isInvisible() ? 1 : 0)
						&& isNonZero(e instanceof EntityPlayer ? 1 : 0)) {
					// Partial-tick interpolation: lastTickPosX 100, posX 101 and partial 0.3 give
					// 100.3, so tags move smoothly between ticks.
					final double renderX = e.lastTickPosX + (e.posX - e.lastTickPosX) * mc.timer.renderPartialTicks;
					final double renderY = e.lastTickPosY + (e.posY - e.lastTickPosY) * mc.timer.renderPartialTicks;
					final double renderZ = e.lastTickPosZ + (e.posZ - e.lastTickPosZ) * mc.timer.renderPartialTicks;
					// Subtracting the render position gives coordinates relative to the camera,
					// which is what the GL translations in renderNameTag expect. The event's
					// partial ticks go along for the camera interpolation.
					this.renderNameTag((EntityPlayer) e, renderX - RenderManager.renderPosX,
							renderY - RenderManager.renderPosY, renderZ - RenderManager.renderPosZ, event.getPartialTicks());
				}
			}
			mc.gameSettings.viewBobbing = viewBobbing;
		}
	}

	/**
	 * Text starts intConstants[10] above the icon's y. If the enchantment tag count reaches
	 * intConstants[11], one fixed string in colour intConstants[12] replaces the per-enchantment
	 * lines. Otherwise each enchantment with level above 0 gets its own line, 8 units below the
	 * previous one.
	 */
	private void renderEnchantmentText(final ItemStack stack, final int x, final int y1) {
		int y2 = y1 - intConstants[10];
		if (isNotNull(stack.getEnchantmentTagList())
				&& isAtLeast(stack.getEnchantmentTagList().tagCount(), intConstants[11])) {
			mc.fontRendererObj.drawString(stringConstants[intConstants[4]], x * intConstants[4], y2,
					intConstants[12]);
		} else {
			final int color = intConstants[2];
			if (isNonZero(stack.getItem() instanceof ItemArmor ? 1 : 0)) {
				// Armor lines appear in the order protection, unbreaking, projectile, blast, fire,
				// thorns, feather falling. Protection 4 with Unbreaking 3 gives two lines, at y2
				// and y2 + 8.
				final int p = EnchantmentHelper.getEnchantmentLevel(Enchantment.protection.effectId, stack);
				final int pp = EnchantmentHelper.getEnchantmentLevel(Enchantment.projectileProtection.effectId, stack);
				final int bp = EnchantmentHelper.getEnchantmentLevel(Enchantment.blastProtection.effectId, stack);
				final int fp = EnchantmentHelper.getEnchantmentLevel(Enchantment.fireProtection.effectId, stack);
				final int t = EnchantmentHelper.getEnchantmentLevel(Enchantment.thorns.effectId, stack);
				final int ff = EnchantmentHelper.getEnchantmentLevel(Enchantment.featherFalling.effectId, stack);
				final int ub = EnchantmentHelper.getEnchantmentLevel(Enchantment.unbreaking.effectId, stack);
				if (isPositive(p)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[7]] + p, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(ub)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[13]] + ub, x * intConstants[4], y2,
							color);
					y2 += 8;
				}
				if (isPositive(pp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[14]] + pp, x * intConstants[4], y2,
							color);
					y2 += 8;
				}
				if (isPositive(bp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[11]] + bp, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(fp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[15]] + fp, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(t)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[16]] + t, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(ff)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[17]] + ff, x * intConstants[4], y2, color);
					y2 += 8;
				}
			}
			// The type checks are independent ifs sharing y2, so a stack matching more than one
			// check stacks all its lines in one column.
			if (isNonZero(stack.getItem() instanceof ItemBow ? 1 : 0)) {
				final int p = EnchantmentHelper.getEnchantmentLevel(Enchantment.power.effectId, stack);
				final int pp = EnchantmentHelper.getEnchantmentLevel(Enchantment.punch.effectId, stack);
				final int bp = EnchantmentHelper.getEnchantmentLevel(Enchantment.flame.effectId, stack);
				if (isPositive(p)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[18]] + p, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(pp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[19]] + pp, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(bp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[20]] + bp, x * intConstants[4], y2, color);
					y2 += 8;
				}
			}
			// Pickaxes list efficiency, then fortune.
			if (isNonZero(stack.getItem() instanceof ItemPickaxe ? 1 : 0)) {
				final int p = EnchantmentHelper.getEnchantmentLevel(Enchantment.efficiency.effectId, stack);
				final int pp = EnchantmentHelper.getEnchantmentLevel(Enchantment.fortune.effectId, stack);
				if (isPositive(p)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[21]] + p, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(pp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[22]] + pp, x * intConstants[4], y2, color);
					y2 += 8;
				}
			}
			// Axes list sharpness, fire aspect and efficiency, in that order.
			if (isNonZero(stack.getItem() instanceof ItemAxe ? 1 : 0)) {
				final int p = EnchantmentHelper.getEnchantmentLevel(Enchantment.sharpness.effectId, stack);
				final int pp = EnchantmentHelper.getEnchantmentLevel(Enchantment.fireAspect.effectId, stack);
				final int bp = EnchantmentHelper.getEnchantmentLevel(Enchantment.efficiency.effectId, stack);
				if (isPositive(p)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[23]] + p, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(pp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[24]] + pp, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(bp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[25]] + bp, x * intConstants[4], y2, color);
					y2 += 8;
				}
			}
			// Swords list sharpness, knockback and fire aspect, in that order.
			if (isNonZero(stack.getItem() instanceof ItemSword ? 1 : 0)) {
				final int p = EnchantmentHelper.getEnchantmentLevel(Enchantment.sharpness.effectId, stack);
				final int pp = EnchantmentHelper.getEnchantmentLevel(Enchantment.knockback.effectId, stack);
				final int bp = EnchantmentHelper.getEnchantmentLevel(Enchantment.fireAspect.effectId, stack);
				if (isPositive(p)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[26]] + p, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(pp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[27]] + pp, x * intConstants[4], y2, color);
					y2 += 8;
				}
				if (isPositive(bp)) {
					mc.fontRendererObj.drawString(stringConstants[intConstants[28]] + bp, x * intConstants[4], y2, color);
					y2 += 8;
				}
			}
			// A golden apple with the enchanted glint gets one extra marker line in colour
			// intConstants[30], drawn with a shadow. As the last possible line, it does not
			// advance y2.
			if (isSameObject(stack.getItem(), Items.golden_apple)
					&& isNonZero(stack.hasEffect() ? 1 : 0)) {
				mc.fontRendererObj.drawStringWithShadow(stringConstants[intConstants[29]], x * intConstants[4], y2,
						intConstants[30]);
			}
		}
	}
	
	/**
	 * Small predicates wrap comparisons so conditions elsewhere read as calls. Boolean tests are
	 * passed in as 1 or 0.
	 */
	private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean isNonZero(int value) {
		return value != 0;
	}
	private static boolean isPositive(int value) {
		return value > 0;
	}
	private static boolean isEqual(int value, int other) {
		return value == other;
	}
	private static boolean isNotPositive(int value) {
		return value <= 0;
	}
	private static boolean isNonNegative(int value) {
		return value >= 0;
	}
	private static boolean isAtLeast(int value, int other) {
		return value >= other;
	}
	private static boolean isNotNull(Object value) {
		return value != null;
	}
	private static boolean isNegative(int value) {
		return value < 0;
	}
	private static boolean isLessThan(int value, int other) {
		return value < other;
	}
	private static boolean isNotSameObject(Object value, Object other) {
		return value != other;
	}
	private static boolean isSameObject(Object value, Object other) {
		return value == other;
	}
	/**
	 * All four comparators return -1, 0 or 1, and they differ on NaN. compareFloats and
	 * compareDistances return 1 for NaN, so a NaN distance takes the distance-based branch.
	 * compareHealth and compareDoubles return -1, so NaN health takes the lowest colour band.
	 */
	private static int compareFloats(float value, float other) {
		return value < other ? -1 : (value == other ? 0 : 1);
	}
	private static int compareDistances(double value, double other) {
		return value < other ? -1 : (value == other ? 0 : 1);
	}
	private static int compareHealth(double value, double other) {
		return value > other ? 1 : (value == other ? 0 : -1);
	}
	private static int compareDoubles(double value, double other) {
		return value > other ? 1 : (value == other ? 0 : -1);
	}
	
	/**
	 * Fills the 45 entries, each from bit operations or string lengths. Every other method reads
	 * indices and arguments from here, so changing any entry changes which string or GL value a
	 * call site receives.
	 */
	private static void initIntConstants() {
		intConstants = new int[45];
		intConstants[0] = (0x3d ^ 0x78 ^ " ".length()) & (0x19 ^ 0x6f ^ (0x38 ^ 0xa) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = -(~0x2aa0 & 0x557ff6);
		intConstants[3] = -(~0x142 & 0x10fffb);
		intConstants[4] = "  ".length();
		intConstants[5] = -(~0x4e4 & 0x2fe7) & (~0x10dd & 0x77003bdf);
		intConstants[6] = -(~0x841 & 0x7df9) & (~0x240 & 0x550077f7);
		intConstants[7] = "   ".length();
		intConstants[8] = -(0xb3 ^ 0x81 ^ (0x4c ^ 0x64));
		intConstants[9] = -(~0x925 & 0x7bff) & (~0x804 & 0x7bdd);
		intConstants[10] = 0x38 ^ 0x59 ^ (8 ^ 0x71);
		intConstants[11] = 0x78 ^ 0x7e;
		intConstants[12] = -(~0x5106 & 0xf9af);
		intConstants[13] = 0x10 ^ 0x66 ^ (0x37 ^ 0x45);
		intConstants[14] = 0xad ^ 0x9b ^ (0x95 ^ 0xa6);
		intConstants[15] = 0x14 ^ 0x1e ^ (0x45 ^ 0x48);
		intConstants[16] = 76 + 99 - 79 + 41 ^ 84 + 88 - 167 + 124;
		intConstants[17] = 0xcd ^ 0xc4;
		intConstants[18] = 1 ^ 0xb;
		intConstants[19] = 93 + 15 - 102 + 136 ^ 31 + 79 - -9 + 14;
		intConstants[20] = 0x51 ^ 0x33 ^ (0xfa ^ 0x94);
		intConstants[21] = 0x55 ^ 0x58;
		intConstants[22] = 119 + 100 - 134 + 64 ^ 47 + 69 - 25 + 64;
		intConstants[23] = 115 + 33 - 112 + 101 ^ 78 + 131 - 122 + 47;
		intConstants[24] = 0x9c ^ 0x8c;
		intConstants[25] = 0xa7 ^ 0xb9 ^ (0xab ^ 0xa4);
		intConstants[26] = 0x95 ^ 0x87;
		intConstants[27] = 0xc4 ^ 0x84 ^ (0xdb ^ 0x88);
		intConstants[28] = 7 ^ 0x13;
		intConstants[29] = 0x71 ^ 0x76 ^ (0x80 ^ 0x92);
		intConstants[30] = -(~0x4840 & 0x3cfaff);
		intConstants[31] = 0x63 ^ 0x75;
		intConstants[32] = 50 + 2 - 6 + 107 ^ 69 + 55 - 99 + 117;
		intConstants[33] = 0x52 ^ 0x33 ^ (0xb9 ^ 0xc1);
		intConstants[34] = 91 + 99 - 52 + 13 ^ 72 + 104 - 134 + 99;
		intConstants[35] = 0x5c ^ 0x40 ^ (0x10 ^ 0x17);
		intConstants[36] = 0x20 ^ 0x3c;
		intConstants[37] = 100 + 58 - 112 + 93 ^ 20 + 52 - 1 + 79;
		intConstants[38] = 8 ^ 0x13 ^ (0xf ^ 0xa);
		intConstants[39] = 0x9c ^ 0x83;
		intConstants[40] = 140 + 110 - 182 + 109 ^ 117 + 130 - 166 + 64;
		intConstants[41] = -(~0 & 0x344d) & (~0x4820 & 0x7f6e);
		intConstants[42] = ~0x87c & 0xb7f;
		intConstants[43] = -" ".length();
		intConstants[44] = 0xca ^ 0xa8 ^ (0x66 ^ 0x25);
	}
	
	/**
	 * Each slot index and the array length come from intConstants. Entries come from one of three
	 * decoders, and two of them store null on failure.
	 */
	private static void initStringConstants() {
		stringConstants = new String[intConstants[44]];
		stringConstants[intConstants[0]] = decodeXorString("", "");
		stringConstants[intConstants[1]] = decryptCipher("", "");
		stringConstants[intConstants[4]] = decryptCipher("", "");
		stringConstants[intConstants[7]] = decryptDes("", "");
		stringConstants[intConstants[13]] = decryptCipher("", "");
		stringConstants[intConstants[14]] = decryptCipher("", "");
		stringConstants[intConstants[11]] = decryptCipher("", "");
		stringConstants[intConstants[15]] = decryptDes("", "");
		stringConstants[intConstants[16]] = decodeXorString("", "");
		stringConstants[intConstants[17]] = decryptDes("", "");
		stringConstants[intConstants[18]] = decryptDes("", "");
		stringConstants[intConstants[19]] = decryptDes("", "");
		stringConstants[intConstants[20]] = decryptDes("", "");
		stringConstants[intConstants[21]] = decodeXorString("", "");
		stringConstants[intConstants[22]] = decryptDes("", "");
		stringConstants[intConstants[23]] = decodeXorString("", "");
		stringConstants[intConstants[24]] = decryptDes("", "");
		stringConstants[intConstants[25]] = decryptDes("", "");
		stringConstants[intConstants[26]] = decryptCipher("", "");
		stringConstants[intConstants[27]] = decryptDes("", "");
		stringConstants[intConstants[28]] = decryptDes("", "");
		stringConstants[intConstants[29]] = decodeXorString("", "");
		stringConstants[intConstants[31]] = decodeXorString("", "");
		stringConstants[intConstants[32]] = decodeXorString("", "");
		stringConstants[intConstants[10]] = decryptCipher("", "");
		stringConstants[intConstants[33]] = decodeXorString("", "");
		stringConstants[intConstants[34]] = decodeXorString("", "");
		stringConstants[intConstants[35]] = decodeXorString("", "");
		stringConstants[intConstants[36]] = decodeXorString("", "");
		stringConstants[intConstants[37]] = decryptDes("", "");
		stringConstants[intConstants[38]] = decryptDes("", "");
		stringConstants[intConstants[39]] = decodeXorString("", "");
		stringConstants[intConstants[40]] = decryptCipher("", "");
	}
	/**
	 * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
	 * same position modulo the key length. With a 3-character key, the character at index 4 uses
	 * key character 1. keyIndex and index always advance together.
	 */
	private static String decodeXorString(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		final char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = intConstants[0];
		while (isLessThan(index, length)) {
			final char character = chars[index];
			stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(stringBuilder);
	}
	/**
	 * The key is a digest of the key string, cut or zero-padded by Arrays.copyOf to
	 * intConstants[16] bytes for DES. Mode 2 in init is Cipher.DECRYPT_MODE. On any exception the
	 * stack trace is printed and null is returned.
	 */
	private static String decryptDes(final String encoded, final String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[16]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[4], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Like decryptDes, but the whole digest is the key and the algorithm names come from the
	 * arguments. It decrypts in mode 2 and returns null on any exception.
	 */
	private static String decryptCipher(final String encoded, final String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[4], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
