// Stand-in for the game's start: starts the game with the client, then types each line of standard
// input into chat and runs one tick and one frame after it, until the game is shut down.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws IOException {
        File gameDir = new File(".");
        // Only --gameDir is read; the game's reads many more options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = new File(args[i + 1]);
            }
        }
        Minecraft mc = new Minecraft(gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && mc.running; line = in.readLine()) {
            Minecraft.thePlayer.sendChatMessage(line);
            mc.runTick();
            mc.runFrame();
        }
    }
}
