// Stand-in for Minecraft's RegistryKeys: the keys of the world's registries the mod reads.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_60655("minecraft", "enchantment"));
    public static final class_5321<class_2378<class_1535>> field_41209 = new class_5321<>(class_2960.method_60655("minecraft", "painting_variant"));
}
