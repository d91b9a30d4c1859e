// Stands in for the device's GPU: libGDX's AndroidGraphics.checkGL20 asks EGL for OpenGL ES 2.0,
// which Robolectric lacks, so this shadow answers that the GPU has it.
package net.galtavan.sonic.match3;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Used only where a test's Robolectric config names this shadow and instruments the libGDX Android
 * backend, as AndroidLauncherTest's does.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
