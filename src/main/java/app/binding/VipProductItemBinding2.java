/*
 * Binds the VIP product item layout to typed fields: a divider, a product LinearLayout and five
 * text views for month, month label, price, saving and total. inflate creates the view from
 * item_vip_center_product and passes it to bind, which resolves the seven children by id in a
 * fixed order. A binding is built only when all are found; otherwise the first missing child is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipProductItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so any view class with the id line is accepted, unlike the other fields
   * that require a specific widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView totalText;

  /**
   * Assigns each argument to the matching field without checks; bind is the path that guarantees
   * none of them is null.
   */
  public VipProductItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llProduct, @NonNull TextView tvMonth, @NonNull TextView tvMonthTxt,
      @NonNull TextView tvPrice, @NonNull TextView tvSave, @NonNull TextView tvTotal) {
    this.root = rootView;
    this.divider = line;
    this.productLayout = llProduct;
    this.monthText = tvMonth;
    this.monthLabel = tvMonthTxt;
    this.priceText = tvPrice;
    this.saveText = tvSave;
    this.totalText = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static VipProductItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root that bind searches and casts.
    View root = inflater.inflate(R.layout.item_vip_center_product, parent, false);
    // Calling with attachToParent true and a null parent fails in addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipProductItemBinding2 bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.line;
      // Lookups go from line through tv_total; if tv_month and tv_save were both missing, only
      // tv_month would be reported.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_txt;
      TextView tvMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTxt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed, and the cast needs a ConstraintLayout root
      // or throws ClassCastException.
      return new VipProductItemBinding2((ConstraintLayout) rootView, line, llProduct, tvMonth,
          tvMonthTxt, tvPrice, tvSave, tvTotal);
    }
    // On failure, id still holds the child that was not found, and its package:type/entry name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
