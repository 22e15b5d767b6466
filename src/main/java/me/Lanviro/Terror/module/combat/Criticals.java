package me.Lanviro.Terror.module.combat;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.event.events.EventUseEntity;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.PlayerUtils;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C02PacketUseEntity.Action;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C03PacketPlayer.C04PacketPlayerPosition;
import net.minecraft.network.play.client.C0APacketAnimation;

public class Criticals extends Module
{

	private final double[] watchdogOffsets;
	private int groundTicks;
	private final TimerUtils timer;

	public Criticals()
	{
		super(stringTable[0], 0, Category.COMBAT, stringTable[1]);

		watchdogOffsets = new double[] { 0.0560000017285347, 0.01600000075995922, 0.003000000026077032 };
		timer = new TimerUtils();
	}

	@Override
	public void setup()
	{
		final ArrayList<String> mode = new ArrayList<>();

		mode.add(stringTable[2]);
		mode.add(stringTable[3]);
		mode.add(stringTable[4]);
		mode.add(stringTable[5]);

		Terror.instance.settingsManager.rSetting(new Setting(stringTable[6], this, stringTable[7], mode));
	}

	@EventTarget
	public void onUpdate(final EventUpdate event)
	{
		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[8]).getValString();
		setDisplayName(stringTable[9] + mode + stringTable[10]);
	}

	@EventTarget
	public void onMove(final EventPreMotionUpdate event)
	{
		groundTicks = event.isOnGround() ? groundTicks + 1 : 0;
	}

	@EventTarget
	public void onSendPacket(final EventPacket event)
	{

		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[11]).getValString();

		if (mode.equalsIgnoreCase(stringTable[12]) && event.getPacket() instanceof C0APacketAnimation)
		{
			if (groundTicks > 1 && timer.hasReached(800))
			{
				timer.reset();
				for (final double offset : watchdogOffsets)
				{
					mc.getNetHandler().addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + offset, mc.thePlayer.posZ, false));
				}
			}
		}

		if (mode.equalsIgnoreCase(stringTable[13]) && canCrit() && event.getPacket() instanceof C02PacketUseEntity)
		{
			final C02PacketUseEntity packet = (C02PacketUseEntity) event.getPacket();

			if (packet.getAction() == Action.ATTACK && mode.equalsIgnoreCase(stringTable[14]))
			{
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.1625D, mc.thePlayer.posZ, false));
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, false));

				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.000004D, mc.thePlayer.posZ, false));
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, false));

				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.000001D, mc.thePlayer.posZ, false));
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, false));

				mc.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer());
			}
		}
	}

	@EventTarget
	public void onHit(final EventUseEntity event)
	{
		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[15]).getValString();

		if (mode.equalsIgnoreCase(stringTable[16]))
		{
			if (mc.thePlayer.onGround)
			{
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 3.0001D, mc.thePlayer.posZ, mc.thePlayer.onGround));
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, mc.thePlayer.onGround));
				mc.thePlayer.sendQueue.addToSendQueue(new C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, mc.thePlayer.onGround));

				mc.thePlayer.jump();
				mc.thePlayer.motionY -= 0.32152000069618225D;
			}
		}
	}

	private boolean canCrit()
	{
		return !PlayerUtils.isInLiquid() && mc.thePlayer.onGround;
	}
	private static int[] intTable;
	private static String[] stringTable;

	static
	{
		initIntTable();
		initStringTable();
	}

	// Base64-decodes the input and XORs it with the key, cycling over the key's characters
	private static String xorDecode(final String code, final String key)
	{
		String decrypted = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		int i = intTable[0];
		for (final char c : decrypted.toCharArray())
		{
			result.append((char)(c ^ key.toCharArray()[i % key.toCharArray().length]));
			i++;
		}
		return String.valueOf(result);
	}

	private static String decryptCipher(final String data, final String pw)
	{
		try
		{
			final SecretKeySpec secret_key = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(pw.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[3], secret_key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(
					data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String data, final String pw)
	{
		try
		{
			final SecretKeySpec secret_key = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("")
					.digest(pw.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[3], secret_key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(
					data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initStringTable()
	{
		stringTable = new String[(intTable[17])];
		stringTable[(intTable[0])] = decryptCipher("", "");
		stringTable[(intTable[1])] = xorDecode("", "");
		stringTable[(intTable[3])] = xorDecode("", "");
		stringTable[(intTable[2])] = xorDecode("", "");
		stringTable[(intTable[4])] = decryptDes("", "");
		stringTable[(intTable[5])] = decryptCipher("", "");
		stringTable[(intTable[6])] = decryptDes("", "");
		stringTable[(intTable[7])] = xorDecode("", "");
		stringTable[(intTable[8])] = decryptDes("", "");
		stringTable[(intTable[9])] = decryptCipher("", "");
		stringTable[(intTable[10])] = xorDecode("", "");
		stringTable[(intTable[11])] = xorDecode("", "");
		stringTable[(intTable[12])] = xorDecode("", "");
		stringTable[(intTable[13])] = decryptCipher("", "");
		stringTable[(intTable[14])] = decryptCipher("", "");
		stringTable[(intTable[15])] = xorDecode("", "");
		stringTable[(intTable[16])] = decryptCipher("", "");
	}

	private static void initIntTable()
	{
		intTable = new int[18];
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 3;
		intTable[3] = 2;
		intTable[4] = 4;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 7;
		intTable[8] = 8;
		intTable[9] = 9;
		intTable[10] = 10;
		intTable[11] = 11;
		intTable[12] = 12;
		intTable[13] = 13;
		intTable[14] = 14;
		intTable[15] = 15;
		intTable[16] = 16;
		intTable[17] = 17;
	}
}
