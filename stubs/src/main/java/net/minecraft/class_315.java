// Stand-in for Minecraft's GameOptions: whether advanced tooltips (F3+H) are on.
package net.minecraft;

public class class_315 {
    public boolean field_1827;
}
