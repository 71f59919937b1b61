// Stand-in for the Google Mobile Ads SDK's initialiser, which is not served here: it does nothing.
package d.c.b.b.f.a;

import android.content.Context;

public final class ve2 {
    private static final ve2 INSTANCE = new ve2();

    public static ve2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {
    }
}
