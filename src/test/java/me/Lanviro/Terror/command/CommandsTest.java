package me.Lanviro.Terror.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.impl.Bind;
import me.Lanviro.Terror.command.impl.ConfigLoad;
import me.Lanviro.Terror.command.impl.ConfigRemove;
import me.Lanviro.Terror.command.impl.ConfigSave;
import me.Lanviro.Terror.command.impl.Help;
import me.Lanviro.Terror.command.impl.Say;
import me.Lanviro.Terror.command.impl.Teams;
import me.Lanviro.Terror.command.impl.VClip;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.movement.Sprint;
import me.Lanviro.Terror.module.render.Animations;
import me.Lanviro.Terror.module.render.TimeChanger;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C01PacketChatMessage;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

// Module and command names are hidden strings: Sprint's name comes out "", and only Toggle (first in the
// list with the name or alias "") is reached by a typed line; the rest run as Help reaches them.
public class CommandsTest extends GameTest {
    private static void run(Class<? extends Command> type, String line) {
        String[] words = line.substring(1).split(" ", -1);
        Terror.commandManager.getCommandByClass(type).onCommand(Arrays.copyOfRange(words, 1, words.length), line);
    }

    private static List<String> chat() {
        return Minecraft.thePlayer.chatMessages;
    }

    @Test
    public void bindSetsTheKeyThatTogglesTheModule() {
        run(Bind.class, ".bind");
        assertEquals(Collections.singletonList(null), chat());
        run(Bind.class, ".bind  r");
        assertTrue(lastChat().endsWith("R"));
        mc.pressKey(Keyboard.KEY_R);
        module(Sprint.class).setKey(0);
        assertTrue(module(Sprint.class).isToggled());
    }

    @Test
    public void toggleFromChat() {
        // its message (Toggle.java:99) and an unknown name past FastPlace's null name (Toggle.java:96) throw
        type(". ");
        assertTrue(module(Sprint.class).isToggled());
        type(". nosuch");
        type(". ");
        for (Module module : Terror.instance.moduleManager.getModules()) {
            // Animations stays on; TimeChanger turns itself back on when turned off
            assertEquals(module instanceof Animations || module instanceof TimeChanger, module.isToggled());
        }
        assertTrue(sent().isEmpty());
    }

    @Test
    public void vclipMovesByTheNumberTyped() {
        run(VClip.class, ".vclip 5");
        run(VClip.class, ".vclip -3.5");
        assertEquals(1.5, Minecraft.thePlayer.posY, 0.0);
        run(VClip.class, ".vclip");
        assertEquals(Collections.singletonList(null), chat());
    }

    @Test
    public void saySendsTheText() {
        run(Say.class, ".say hello");
        assertEquals("hello", ((C01PacketChatMessage) sent().get(0)).getMessage());
        // every word goes out, joined by a hidden separator (it comes out "")
        run(Say.class, ".say hello big world");
        String message = ((C01PacketChatMessage) sent().get(1)).getMessage();
        assertTrue(message.startsWith("hello") && message.contains("big") && message.endsWith("world"));
    }

    @Test
    public void teamsUsageAndHiddenKeywords() {
        // the add/remove keywords come out null; "list" is "" but its prefix null throws (Teams.java:102)
        run(Teams.class, ".teams");
        assertEquals(Collections.singletonList(null), chat());
        run(Teams.class, ".teams add Steve");
        assertTrue(Teams.teamplayers.isEmpty());
    }

    @Test
    public void configCommandsStopAtTheirHiddenStrings() throws Exception {
        // hidden strings: line prefix (ConfigSave.java:61), separator (ConfigLoad.java:73), folder (ConfigRemove.java:30)
        File file = new File(gameDir, "cfg");
        assertThrows(NullPointerException.class, () -> run(ConfigSave.class, ".configsave cfg"));
        assertTrue(chat().isEmpty());
        assertFalse(file.exists());
        Files.writeString(file.toPath(), "module:Sprint:true:19\n");
        assertThrows(NullPointerException.class, () -> run(ConfigLoad.class, ".configload cfg"));
        assertEquals("nullcfg", lastChat());
        assertThrows(NullPointerException.class, () -> run(ConfigRemove.class, ".configremove cfg"));
        assertTrue(file.delete());
    }

    @Test
    public void helpPrintsALinePerCommandWithItsDescription() {
        run(Help.class, ".help");
        assertEquals(9, chat().size());
        assertEquals("" + Terror.commandManager.getCommandByClass(Bind.class).description, chat().get(0));
    }
}
