/*
 * Adds no methods to MvpView; it serves as a common named view type.
 */
package app.view2;

import com.calvodor.nayo.lib.mvp.MvpView;

public interface BaseView extends MvpView {
}
