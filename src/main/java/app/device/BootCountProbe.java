/*
 * Reports the device boot count as an integer probe value by reading the global BOOT_COUNT system
 * setting through the context's content resolver.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import zone.bi.mobile.fingerprint.api.ParameterType;

public class BootCountProbe extends ProbeBase<Integer> {
    private final Context context;

    BootCountProbe(Context context) {
        super(ParameterType.BootCount);
        this.context = context;
    }

    @Override
    protected Integer computeValue() throws ParameterNotFoundException {
        try {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT);
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is rethrown as ParameterNotFoundException, keeping the original
            // message.
            throw new ParameterNotFoundException(e.getMessage());
        }
    }
}
