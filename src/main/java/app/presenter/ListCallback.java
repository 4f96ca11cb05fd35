/*
 * Generic callback that receives a list of items of type T.
 */
package app.presenter;

import java.util.List;

public interface ListCallback<T> {
    void onLoaded(List<T> list);
}
