// Stand-in for Minecraft's PotionContentsComponent.
package net.minecraft;

import java.util.Optional;

public record class_1844(Optional<class_6880<class_1842>> comp_2378) {
}
