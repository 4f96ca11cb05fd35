/*
 * Implements the f_2.b_2 transform by casting the input to a_2 and returning its a() result.
 */
package pelravan;

import com.netease.nimlib.h.a.a_2;
import com.netease.nimlib.o.f_2;

public final class ResultExtractor implements f_2.b_2 {

    public ResultExtractor() {
    }

    @Override
    public final Object transform(Object obj) {
        return ((a_2) obj).a();
    }

    public ResultExtractor(int i) {
    }
}
