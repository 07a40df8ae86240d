/*
 * Holds one mutable static flag that starts false and that any class may change.
 */
package calvora.livewallpaper.supercar.global;

public abstract class Variables {
    public static boolean isEnableAdColony = false;
}
