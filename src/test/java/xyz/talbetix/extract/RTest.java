/*
 * Runs aapt on the built APK and checks that every static int field in R's nested classes appears
 * in its resource dump as "0xhexid application-id:class/name:".
 */
package xyz.talbetix.extract;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdResolvesInPackedTable() throws Exception {
        // This needs aapt on the PATH and the APK already built at target/extract.apk.
        String table = new String(new ProcessBuilder("aapt", "dump", "resources", "target/extract.apk")
                .start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // Style fields use underscores where the dump's names use dots, so they are mapped
                // back.
                String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                String entry = "0x" + Integer.toHexString(f.getInt(null)) + " "
                        + BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/" + name + ":";
                // The expected entry doubles as the failure message.
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
