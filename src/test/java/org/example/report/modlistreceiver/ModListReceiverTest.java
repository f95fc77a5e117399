/*
 * Runs the plugin through the stub server's main with a player name, a channel and list strings,
 * then checks the text files under plugins/ModListReceiver/modlists: two lists give a mods file
 * and a resource packs file holding the given text, and one list gives neither file.
 */
package org.example.report.modlistreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ModListReceiverTest {
    private static final File FOLDER = new File("plugins/ModListReceiver/modlists");

    @Test
    public void savesBothListsOfAPlayer() throws Exception {
        File mods = new File(FOLDER, "Steve_mods.txt");
        File packs = new File(FOLDER, "Steve_resourcepacks.txt");
        // Deleting earlier files first makes the reads check this run's output rather than
        // leftovers.
        mods.delete();
        packs.delete();
        Bukkit.main(new String[] {"Steve", ModListReceiver.CHANNEL, "sodium, iris", "Faithful"});
        assertEquals("sodium, iris", Files.readString(mods.toPath()));
        assertEquals("Faithful", Files.readString(packs.toPath()));
    }

    @Test
    public void truncatedMessageSavesNothing() throws Exception {
        Bukkit.main(new String[] {"Alex", ModListReceiver.CHANNEL, "sodium"});
        assertFalse(new File(FOLDER, "Alex_mods.txt").exists());
        assertFalse(new File(FOLDER, "Alex_resourcepacks.txt").exists());
    }
}
