/*
 * Adds one client command, /versiontooltips debug, which flips the static debug flag in nicolesrt
 * and sends the new state back as feedback; the listener adds the command to each dispatcher the
 * command event hands over.
 */
package net.beltabex;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

/**
 * Client commands: /versiontooltips debug turns the missing-entry reports on or off.
 */
public class ModCommands {
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommandManager.literal("versiontooltips").then(ClientCommandManager.literal("debug").executes(context -> {
                    nicolesrt.debug = !nicolesrt.debug;
                    context.getSource().sendFeedback(class_2561.method_43470(
                            "[VersionTooltips] Debug " + (nicolesrt.debug ? "on" : "off")));
                    // A return of 1 counts as one success.
                    return 1;
                }))));
    }
}
