/*
 * Bukkit plugin that takes player messages on one plugin channel and decodes two length-prefixed
 * UTF-8 strings from each, a mod list and a resource pack list. It logs both and writes each to a
 * per-player text file in a "modlists" folder under the plugin's data folder. onEnable sets that
 * folder and registers the channel. The message handler decodes the payload and then calls the
 * save helper once per list.
 */
package org.example.report.modlistreceiver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class ModListReceiver extends JavaPlugin implements PluginMessageListener {
    public static final String CHANNEL = "modlistreporter:mod_list";

    private File modListFolder;

    @Override
    public void onEnable() {
        // saveListToFile writes into this folder, so it must be set before the channel is
        // registered below.
        modListFolder = new File(getDataFolder(), "modlists");
        if (!modListFolder.exists()) {
            modListFolder.mkdirs();
        }

        // Register the channel and listener
        Bukkit.getMessenger().registerIncomingPluginChannel(this, CHANNEL, this);
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, CHANNEL);
        getLogger().info("ModListReceiver enabled and listening on channel: " + CHANNEL);
    }

    @Override
    public void onDisable() {
        getLogger().info("ModListReceiver disabled");
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        getLogger().info("Received a plugin message on channel: " + channel);
        if (!channel.equals(CHANNEL)) {
            getLogger().warning("Received message on unknown channel: " + channel);
            return;
        }

        // The payload is a 4-byte big-endian length and that many bytes for the mod list, then the
        // same layout for the resource packs. A payload that ends before an int is complete makes
        // readInt throw EOFException, which the catch below logs.
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            // Read the mod list
            int modListLength = in.readInt();
            // If fewer bytes remain than the stated length, readNBytes returns only those that are
            // left and raises no error.
            String modList = new String(in.readNBytes(modListLength), StandardCharsets.UTF_8);

            // Read the resource pack list
            int resourcePackListLength = in.readInt();
            String resourcePackList = new String(in.readNBytes(resourcePackListLength), StandardCharsets.UTF_8);

            getLogger().info("Received mod list from player " + player.getName() + ": " + modList);
            getLogger().info("Received resource pack list from player " + player.getName() + ": " + resourcePackList);

            // Save the lists to files
            saveListToFile(player.getName(), modList, "mods");
            saveListToFile(player.getName(), resourcePackList, "resourcepacks");

        } catch (IOException e) {
            getLogger().severe("Failed to read mod list: " + e.getMessage());
        }
    }

    private void saveListToFile(String playerName, String list, String type) {
        // For example, player "Steve" and type "mods" give "Steve_mods.txt". FileWriter replaces
        // any earlier file of that name, so only the player's latest list is kept.
        String fileName = playerName + "_" + type + ".txt";
        File file = new File(modListFolder, fileName);

        try (FileWriter writer = new FileWriter(file)) {
            writer.write(list);
            getLogger().info("Saved " + type + " list to " + file.getAbsolutePath());
        } catch (IOException e) {
            getLogger().severe("Failed to save " + type + " list: " + e.getMessage());
        }
    }
}
