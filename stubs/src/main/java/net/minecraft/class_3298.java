// Stand-in for Minecraft's Resource: a file that a resource manager found.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public interface class_3298 {
    InputStream method_14482() throws IOException;
}
