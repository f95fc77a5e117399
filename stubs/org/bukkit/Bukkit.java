// Stand-in for Bukkit and a server: runs the plugin of plugin.yml on one message from a player.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

public class Bukkit {
    private static final Messenger messenger = new Messenger();

    public static Messenger getMessenger() {
        return messenger;
    }

    public static void main(String[] args) throws Exception {
        Properties description = new Properties();
        // Read as a properties file, unlike Bukkit, which parses plugin.yml as YAML.
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();

        ByteArrayOutputStream message = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(message);
        for (int i = 2; i < args.length; i++) {
            byte[] list = args[i].getBytes(StandardCharsets.UTF_8);
            out.writeInt(list.length);
            out.write(list);
        }
        messenger.dispatchIncomingMessage(() -> args[0], args[1], message.toByteArray());
        plugin.onDisable();
    }
}
