// Stand-in for Minecraft's DataComponentTypes: the components the mod reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_1844> field_49651 = new class_9331<>();
    public static final class_9331<class_9304> field_49643 = new class_9331<>();
    public static final class_9331<class_6880<class_1535>> field_56138 = new class_9331<>();
}
