package me.Lanviro.Terror.module.player;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.ArmorUtils;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemGlassBottle;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class InventoryCleaner extends Module {
	private static String[] strings;
	private TimerUtils timer = new TimerUtils();
	private int[] boots;
	private int[] chestplate;
	private int[] leggings;
	private int[] helmet;
	private int delay;
	private boolean best;

	static {
		strings = new String[40];
		strings[0] = decryptDes("", "");
		strings[1] = decodeXorString("", "");
		strings[2] = decryptDes("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decodeXorString("", "");
		strings[5] = decodeXorString("", "");
		strings[6] = decodeXorString("", "");
		strings[7] = decryptDes("", "");
		strings[8] = decodeXorString("", "");
		strings[9] = decryptWithDigestKey("", "");
		strings[10] = decryptWithDigestKey("", "");
		strings[11] = decryptWithDigestKey("", "");
		strings[12] = decryptWithDigestKey("", "");
		strings[13] = decodeXorString("", "");
		strings[14] = decryptDes("", "");
		strings[15] = decryptDes("", "");
		strings[16] = decodeXorString("", "");
		strings[17] = decryptWithDigestKey("", "");
		strings[18] = decodeXorString("", "");
		strings[19] = decryptDes("", "");
		strings[20] = decryptWithDigestKey("", "");
		strings[21] = decryptWithDigestKey("", "");
		strings[22] = decryptWithDigestKey("", "");
		strings[23] = decryptWithDigestKey("", "");
		strings[24] = decryptWithDigestKey("", "");
		strings[25] = decryptWithDigestKey("", "");
		strings[26] = decodeXorString("", "");
		strings[27] = decodeXorString("", "");
		strings[28] = decodeXorString("", "");
		strings[29] = decryptDes("", "");
		strings[30] = decryptWithDigestKey("", "");
		strings[31] = decodeXorString("", "");
		strings[32] = decryptDes("", "");
		strings[33] = decryptDes("", "");
		strings[34] = decryptWithDigestKey("", "");
		strings[35] = decodeXorString("", "");
		strings[36] = decodeXorString("", "");
		strings[37] = decryptWithDigestKey("", "");
		strings[38] = decodeXorString("", "");
		strings[39] = decodeXorString("", "");
	}

	public InventoryCleaner() {
		super(strings[0], 0, Category.PLAYER, strings[1]);
		Terror.instance.settingsManager.rSetting(
				new Setting(strings[2], this, 200.0D, 20.0D, 1000.0D, true));
		Terror.instance.settingsManager.rSetting(
				new Setting(strings[3], this, 1.0D, 1.0D, 9.0D, true));
		Terror.instance.settingsManager.rSetting(new Setting(strings[4], this, true));
		Terror.instance.settingsManager.rSetting(new Setting(strings[5], this, true));
	}

	@Override
	public void setup() {
		// armor item ids, ordered diamond, iron, gold, chain, leather
		this.chestplate = new int[] { 311, 307, 315, 303, 299 };
		this.leggings = new int[] { 312, 308, 316, 304, 300 };
		this.boots = new int[] { 313, 309, 317, 305, 301 };
		this.helmet = new int[] { 310, 306, 314, 302, 298 };
		this.delay = 0;
		this.best = true;
	}

	private void drop(int item, ItemStack stack) {
		boolean inHotbar = false;
		int i = 0;
		while (i < 9) {
			final ItemStack is = InventoryCleaner.mc.thePlayer.inventory.getStackInSlot(i);
			if (is != null && is == stack) {
				inHotbar = true;
			}
			++i;
		}
		if (inHotbar) {
			InventoryCleaner.mc.thePlayer.sendQueue.addToSendQueue(new C09PacketHeldItemChange(item));
			InventoryCleaner.mc.thePlayer.sendQueue.addToSendQueue(new C07PacketPlayerDigging(
					C07PacketPlayerDigging.Action.DROP_ALL_ITEMS, BlockPos.ORIGIN, EnumFacing.DOWN));
			// back to the slot the player holds
			InventoryCleaner.mc.thePlayer.sendQueue.addToSendQueue(
					new C09PacketHeldItemChange(InventoryCleaner.mc.thePlayer.inventory.currentItem));
		} else {
			InventoryCleaner.mc.playerController.windowClick(
					InventoryCleaner.mc.thePlayer.inventoryContainer.windowId, item, 0, 0,
					InventoryCleaner.mc.thePlayer);
			// clicking outside the window throws the picked up stack away
			InventoryCleaner.mc.playerController.windowClick(
					InventoryCleaner.mc.thePlayer.inventoryContainer.windowId, -999, 0, 0,
					InventoryCleaner.mc.thePlayer);
		}
	}

	private int getBestSword() {
		int bestSword = -1;
		float bestSwordDamage = 1.0F;
		int i = 0;
		while (i < InventoryCleaner.mc.thePlayer.inventory.mainInventory.length) {
			final ItemStack item = InventoryCleaner.mc.thePlayer.inventory.mainInventory[i];
			if (item != null) {
				if (item.getItem() instanceof ItemSword) {
					float swordDamage = ((ItemSword) item.getItem()).getDamageVsEntity();
					swordDamage += EnchantmentHelper.getEnchantmentLevel(Enchantment.sharpness.effectId, item);
					if (compareSwordDamage(swordDamage, bestSwordDamage) > 0) {
						bestSword = i;
						bestSwordDamage = swordDamage;
					}
				}
			}

			++i;
		}
		return bestSword;
	}

	private int getBestAxe() {
		int axe = -1;
		float bestSpeed = 1.0F;
		int i = 0;
		while (i < InventoryCleaner.mc.thePlayer.inventory.mainInventory.length) {
			final ItemStack item = InventoryCleaner.mc.thePlayer.inventory.mainInventory[i];
			if (item != null) {
				if (item.getItem() instanceof ItemAxe) {
					final ItemAxe axeItem = (ItemAxe) item.getItem();
					float val = axeItem.getStrVsBlock(item, Block.getBlockById(17));
					if (compareAxeSpeed(val, bestSpeed) > 0) {
						axe = i;
						bestSpeed = val;
					}
				}
			}

			++i;
		}
		return axe;
	}

	@EventTarget
	public void onUpdate(final EventUpdate event) {
		if (event.isPre()) {
			final double delay = Math.max(20.0,
					Terror.instance.settingsManager
							.getSettingByClass(strings[6], this).getValDouble()
							+ ThreadLocalRandom.current().nextDouble(-20.0, 20.0));
			if (InventoryCleaner.mc.currentScreen == null) {
				this.timer.reset();
			} else if (this.timer.hasReached(delay)) {
				final int bestSword = this.getBestSword();
				final int bestPickaxe = this.getBestPickaxe();
				final int bestAxe = this.getBestAxe();
				final int bestShovel = this.getBestShovel();
				int i = 0;
				while (i < InventoryCleaner.mc.thePlayer.inventory.mainInventory.length) {
					final ItemStack item = InventoryCleaner.mc.thePlayer.inventory.mainInventory[i];
					if (item != null) {
						if (!(item.getItem() instanceof ItemArmor)) {
							if (Terror.instance.settingsManager
									.getSettingByClass(strings[7], this)
									.getValBoolean()) {
								if (item.getItem() instanceof ItemSword) {
									if (bestSword != -1) {
										if (bestSword != i) {
											this.drop(i, item);
											this.timer.reset();
											return;
										}
									}
								}
								if (item.getItem() instanceof ItemPickaxe) {
									if (bestPickaxe != -1) {
										if (bestPickaxe != i) {
											this.drop(i, item);
											this.timer.reset();
											return;
										}
									}
								}
								if (item.getItem() instanceof ItemAxe) {
									if (bestAxe != -1) {
										if (bestAxe != i) {
											this.drop(i, item);
											this.timer.reset();
											return;
										}
									}
								}
								if (this.isShovel(item.getItem())) {
									if (bestShovel != -1) {
										if (bestShovel != i) {
											this.drop(i, item);
											this.timer.reset();
											return;
										}
									}
								}
							}
							final int hotbarPos = (int) (Terror.instance.settingsManager
									.getSettingByClass(strings[8], this).getValDouble()
									- 1.0);
							if (bestSword != -1) {
								if (bestSword != hotbarPos) {
									for (int s = 0; s < InventoryCleaner.mc.thePlayer.inventoryContainer.inventorySlots
											.size(); ++s) {
										final Slot slot = InventoryCleaner.mc.thePlayer.inventoryContainer.inventorySlots
												.get(s);
										if (slot.getHasStack()) {
											final ItemStack stack = slot.getStack();
											if (stack == InventoryCleaner.mc.thePlayer.inventory.mainInventory[bestSword]) {
												// mode 2 swaps the clicked slot with the given hotbar slot
												InventoryCleaner.mc.playerController.windowClick(
														InventoryCleaner.mc.thePlayer.inventoryContainer.windowId,
														slot.slotNumber,
														hotbarPos,
														2,
														InventoryCleaner.mc.thePlayer);
												this.timer.reset();
												return;
											}
										}
									}
								}
							}
							if (Terror.instance.settingsManager
									.getSettingByClass(strings[9], this)
									.getValBoolean()) {
								if (this.isBad(item.getItem())) {
									this.drop(i, item);
									this.timer.reset();
									return;
								}
							}
						}
					}
					this.autoArmor();
					this.betterArmor();
					this.timer.reset();
					++i;
				}
			}
		}
	}

	public void autoArmor() {
		if (this.best) {
			return;
		}
		int slot = -1;
		if (++this.delay >= 10) {
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[0] == null) {
				final int[] boots;
				final int length = (boots = this.boots).length;
				int k = 0;
				while (k < length) {
					final int i = boots[k];
					if (ArmorUtils.getItem(i) != -1) {
						slot = ArmorUtils.getItem(i);
						break;
					}
					++k;
				}
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[1] == null) {
				final int[] leggings;
				final int length = (leggings = this.leggings).length;
				int j = 0;
				while (j < length) {
					final int i = leggings[j];
					if (ArmorUtils.getItem(i) != -1) {
						slot = ArmorUtils.getItem(i);
						break;
					}
					++j;
				}
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[2] == null) {
				final int[] chestplate;
				final int length = (chestplate = this.chestplate).length;
				int l = 0;
				while (l < length) {
					final int i = chestplate[l];
					if (ArmorUtils.getItem(i) != -1) {
						slot = ArmorUtils.getItem(i);
						break;
					}
					++l;
				}
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[3] == null) {
				final int[] helmet;
				final int length = (helmet = this.helmet).length;
				for (int m = 0; m < length; ++m) {
					final int i = helmet[m];
					if (ArmorUtils.getItem(i) != -1) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			if (slot != -1) {
				// shift-click the piece into its armor slot
				InventoryCleaner.mc.playerController.windowClick(0, slot, 0, 1, InventoryCleaner.mc.thePlayer);
				this.delay = 0;
			}
		}
	}

	private int getBestShovel() {
		int shovel = -1;
		float bestSpeed = 1.0F;
		int i = 0;
		while (i < InventoryCleaner.mc.thePlayer.inventory.mainInventory.length) {
			final ItemStack item = InventoryCleaner.mc.thePlayer.inventory.mainInventory[i];
			if (item != null) {
				if (this.isShovel(item.getItem())) {
					final ItemTool shovelItem = (ItemTool) item.getItem();
					float val = shovelItem.getStrVsBlock(item, Block.getBlockById(3));
					if (compareShovelSpeed(val, bestSpeed) > 0) {
						shovel = i;
						bestSpeed = val;
					}
				}
			}

			++i;
		}
		return shovel;
	}

	public void betterArmor() {
		if (!this.best) {
			return;
		}
		++this.delay;
		if (this.delay >= 10) {
			if (InventoryCleaner.mc.thePlayer.openContainer != null) {
				if (InventoryCleaner.mc.thePlayer.openContainer.windowId != 0) {
					return;
				}
			}
			boolean shouldMove = false;
			int bestArmorSlot = -1;
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[0] == null) {
				final int[] boots;
				final int length = (boots = this.boots).length;
				for (int i = 0; i < length; ++i) {
					final int item = boots[i];
					if (ArmorUtils.getItem(item) != -1) {
						bestArmorSlot = ArmorUtils.getItem(item);
						break;
					}
				}
			}
			if (ArmorUtils.isBetterArmor(0, this.boots)) {
				bestArmorSlot = 8;
				shouldMove = true;
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[3] == null) {
				final int[] helmet;
				final int length = (helmet = this.helmet).length;
				for (int j = 0; j < length; ++j) {
					final int item = helmet[j];
					if (ArmorUtils.getItem(item) != -1) {
						bestArmorSlot = ArmorUtils.getItem(item);
						break;
					}
				}
			}
			if (ArmorUtils.isBetterArmor(3, this.helmet)) {
				bestArmorSlot = 5;
				shouldMove = true;
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[1] == null) {
				final int[] leggings;
				final int length = (leggings = this.leggings).length;
				for (int k = 0; k < length; ++k) {
					final int item = leggings[k];
					if (ArmorUtils.getItem(item) != -1) {
						bestArmorSlot = ArmorUtils.getItem(item);
						break;
					}
				}
			}
			if (ArmorUtils.isBetterArmor(1, this.leggings)) {
				bestArmorSlot = 7;
				shouldMove = true;
			}
			if (InventoryCleaner.mc.thePlayer.inventory.armorInventory[2] == null) {
				final int[] chestplate;
				final int length = (chestplate = this.chestplate).length;
				for (int l = 0; l < length; ++l) {
					final int item = chestplate[l];
					if (ArmorUtils.getItem(item) != -1) {
						bestArmorSlot = ArmorUtils.getItem(item);
						break;
					}
				}
			}
			if (ArmorUtils.isBetterArmor(2, this.chestplate)) {
				bestArmorSlot = 6;
				shouldMove = true;
			}
			boolean hasEmptySlot = false;
			ItemStack[] mainInventory;
			for (int length = (mainInventory = InventoryCleaner.mc.thePlayer.inventory.mainInventory).length, i = 0; i < length; ++i) {
				final ItemStack stack = mainInventory[i];
				if (stack != null) {
					continue;
				}
				hasEmptySlot = true;
				break;
			}
			// without room for the worn piece it gets thrown out instead of moved
			shouldMove = shouldMove && !hasEmptySlot;
			if (bestArmorSlot != -1) {
				if (InventoryCleaner.mc.currentScreen instanceof GuiContainer) {
					InventoryCleaner.mc.playerController.windowClick(0, bestArmorSlot, 0,
							shouldMove ? 4 : 1,
							InventoryCleaner.mc.thePlayer);
					this.delay = 0;
				}
			}
		}
	}

	private boolean isShovel(final Item item) {
		return Item.getItemById(256) == item
				|| Item.getItemById(269) == item
				|| Item.getItemById(273) == item
				|| Item.getItemById(277) == item
				|| Item.getItemById(284) == item;
	}

	private int getBestPickaxe() {
		int pickaxe = -1;
		float bestSpeed = 1.0F;
		int i = 0;
		while (i < InventoryCleaner.mc.thePlayer.inventory.mainInventory.length) {
			final ItemStack item = InventoryCleaner.mc.thePlayer.inventory.mainInventory[i];
			if (item != null) {
				if (item.getItem() instanceof ItemPickaxe) {
					final ItemPickaxe pickaxeItem = (ItemPickaxe) item.getItem();
					float val = pickaxeItem.getStrVsBlock(item, Block.getBlockById(4));
					if (comparePickaxeSpeed(val, bestSpeed) > 0) {
						pickaxe = i;
						bestSpeed = val;
					}
				}
			}

			++i;
		}
		return pickaxe;
	}

	private static int compareSwordDamage(final float x, final float y) {
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
	}

	private static int compareAxeSpeed(final float x, final float y) {
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
	}

	private boolean isBad(final Item item) {
		return item.getUnlocalizedName().contains(strings[10])
				|| item.getUnlocalizedName().contains(strings[11])
				|| item.getUnlocalizedName().contains(strings[12])
				|| item.getUnlocalizedName().contains(strings[13])
				|| item.getUnlocalizedName().contains(strings[14])
				|| item.getUnlocalizedName().contains(strings[15])
				|| item.getUnlocalizedName().contains(strings[16])
				|| item.getUnlocalizedName().contains(strings[17])
				|| item.getUnlocalizedName().contains(strings[18])
				|| item.getUnlocalizedName().contains(strings[19])
				|| item.getUnlocalizedName().contains(strings[20])
				|| item instanceof ItemGlassBottle
				|| item.getUnlocalizedName().contains(strings[21])
				|| item.getUnlocalizedName().contains(strings[22])
				|| item.getUnlocalizedName().contains(strings[23])
				|| item.getUnlocalizedName().contains(strings[24])
				|| item.getUnlocalizedName().contains(strings[25])
				|| item.getUnlocalizedName().contains(strings[26])
				|| item.getUnlocalizedName().contains(strings[27])
				|| item.getUnlocalizedName().contains(strings[28])
				|| item.getUnlocalizedName().contains(strings[29])
				|| item.getUnlocalizedName().contains(strings[30])
				|| item.getUnlocalizedName().contains(strings[31])
				|| item.getUnlocalizedName().contains(strings[32])
				|| item.getUnlocalizedName().contains(strings[33])
				|| item.getUnlocalizedName().contains(strings[34])
				|| item.getUnlocalizedName().contains(strings[35])
				|| item.getUnlocalizedName().contains(strings[36])
				|| item.getUnlocalizedName().contains(strings[37])
				|| item.getUnlocalizedName().contains(strings[38])
				|| item.getUnlocalizedName().contains(strings[39]);
	}

	private static int comparePickaxeSpeed(final float x, final float y) {
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
	}

	private static int compareShovelSpeed(final float x, final float y) {
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
	}

	// DES with the first 8 bytes of the key's digest
	private static String decryptDes(final String message, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)), 8),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDigestKey(final String message, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest
					.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Base64 decode, then XOR with the repeated key
	private static String decodeXorString(String message,
			String key) {

		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] messageChars = message.toCharArray();
		int length = messageChars.length;
		int index = 0;
		while (index < length) {
			final char character = messageChars[index];
			stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(stringBuilder);
	}
}
