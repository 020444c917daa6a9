// Stand-in for a context-wrapping utility (not served by any registry here): the app sets no
// language or display settings of its own, so the context is handed back as it is.
package contextwrapper;

import android.content.Context;

public final class ContextWrapperUtil {

    private ContextWrapperUtil() {
    }

    public static Context wrap(Context base) {
        return base;
    }
}
