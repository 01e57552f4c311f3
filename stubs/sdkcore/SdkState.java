// Stands in for sdkcore.SdkState (the core of a device-id "OUID" SDK): whether SdkEntry.init has
// run and what it found.
package sdkcore;

public class SdkState {
    public static boolean initialized;
    public static boolean enabled;
}
