// Stand-in for Minecraft's Window: the keys held down in it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public final Set<Integer> held = new HashSet<>();
}
