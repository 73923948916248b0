// Stand-in for Minecraft's ClientPlayNetworkHandler: the joined world's registries.
package net.minecraft;

public record class_634(class_5455 method_29091) {
}
