/*
 * Shows a full-screen, non-cancellable VIP marketing popup built from a serialized MarketingInfo
 * passed in the fragment arguments. The companion show stores the info in a Bundle. onViewCreated
 * reads it back, dismisses if it is absent, then fills the title, two optional buttons and up to
 * four avatar slots. While the view exists, a payment listener waits for a successful purchase,
 * then posts an event, optionally opens the follow-up VIP popup and dismisses. Window insets pad
 * the bottom of the main layout so the content clears the system bars.
 */
package dialog.marketing

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.billing.BillingFacade.PayParamsCallback
import app.binding.VipMarketingBinding
import decoding.DecoderHolder
import app.dialog.VipPopupDialog
import app.event.BareEvent2
import image.ImageLoader
import listener.SingleClickListener
import com.calvodor.nayo.R
import com.calvodor.nayo.lib.event.EventBus
import com.calvodor.nayo.lib.model.VipPopBean as MarketingInfo
import com.calvodor.nayo.lib.mvp.BasePresenter
import com.calvodor.nayo.lib.mvp.MvpView
import com.calvodor.nayo.lib.util.DisplayUtils
import com.calvodor.nayo.utils.ChatNavigator
import com.calvodor.nayo.utils.PaymentHelper
import com.calvodor.nayo.utils.WindowInsetsUtils

class VipMarketingDialog : BaseDialogFragment<BasePresenter<MvpView>>() {

    /**
     * Set only in onViewCreated after the argument is validated; the payment listener reads it to
     * find afterVipPop.
     */
    var marketingInfo: MarketingInfo? = null
    var binding: VipMarketingBinding? = null

    override fun setupWindow(dialog: Dialog, window: Window) {
        super.setupWindow(dialog, window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.CENTER)
        // Back presses and outside taps do not close the dialog, so only the button handlers and
        // the payment listener dismiss it.
        isCancelable = false
        setStatusBarAppearance(false, false)
    }

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VipMarketingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Acts only when state is true; a false state leaves the dialog open. The follow-up popup is
     * shown on parentFragmentManager, the manager hosting this dialog, before this dialog
     * dismisses itself.
     */
    private val vipStateListener = PayParamsCallback { state, resp ->
        if (state) {
            EventBus.post(BareEvent2(0))
            //现实升级弹窗
            marketingInfo?.afterVipPop?.let {
                VipPopupDialog.show(parentFragmentManager, it)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Paired with addListener in onViewCreated, so payment results arriving after the view is
        // gone no longer reach this dialog.
        PaymentHelper.removeListener(vipStateListener)
        super.onDestroyView()
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the info under the key built by the same decoder call that show uses when storing
        // it. A missing value, or one of another type, ends in dismissal.
        val info = arguments?.getSerializable(
            DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf())
        ) as? MarketingInfo
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        this.marketingInfo = info
        // Registered only after the info is known to be non-null.
        PaymentHelper.addListener(vipStateListener)

        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)

        binding?.title?.text = marketingInfo?.title ?: ""
        binding?.subTitle?.text = marketingInfo?.subTitle ?: ""

        // The button at index 1 drives the secondary subButton, so with fewer than two buttons
        // that button is hidden.
        val firstButton = marketingInfo?.buttons?.getOrNull(1)
        binding?.subButton?.visibility = firstButton?.let { View.VISIBLE } ?: View.GONE
        binding?.subButton?.text = firstButton?.name
        binding?.subButton?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // When the button has a URL, the click opens it and the dialog stays open; with no
                // URL, the click just dismisses.
                firstButton?.gotoUrl?.let {
                    ChatNavigator.openUrl(context, it, false)
                } ?: dismissAllowingStateLoss()
            }
        })

        // Index 0 drives the main button layout, and the tip below it shows only for a non-empty
        // tips string.
        val lastButton = marketingInfo?.buttons?.firstOrNull()
        binding?.mainButtonLayout?.visibility = lastButton?.let { View.VISIBLE } ?: View.GONE
        binding?.mainButton?.text = lastButton?.name ?: ""
        binding?.mainButtonLayout?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                lastButton?.gotoUrl?.let {
                    ChatNavigator.openUrl(context, it, false)
                } ?: dismissAllowingStateLoss()
            }
        })
        binding?.mainButtonTip?.text = lastButton?.tips ?: ""
        binding?.mainButtonTip?.visibility = lastButton?.tips
            ?.takeIf { it.isNotEmpty() }
            ?.let { View.VISIBLE } ?: View.GONE

        val avatars = marketingInfo?.avatars ?: emptyList()
        // The badge counts avatars beyond the four slots; for example, six avatars show "+2".
        binding?.coverNum?.visibility = if (avatars.size > 4) View.VISIBLE else View.GONE
        binding?.coverNum?.text = "+${avatars.size - 4}"

        // user1 is never hidden here, so it stays visible even with an empty list.
        binding?.user2?.visibility = if (avatars.size >= 2) View.VISIBLE else View.GONE
        binding?.user3?.visibility = if (avatars.size >= 3) View.VISIBLE else View.GONE
        binding?.user4?.visibility = if (avatars.size >= 4) View.VISIBLE else View.GONE
        // Fewer avatars are shown larger
        if (avatars.size < 3) {
            // One avatar gets 140dp, two get 120dp, and an empty list falls to 100dp. Only user1
            // and user2 are resized; lists of three or more keep the layout's sizes.
            val dpValue = DisplayUtils.dpToPx(
                context,
                when (avatars.size) {
                    1 -> 140f
                    2 -> 120f
                    else -> 100f
                }
            )
            binding?.user1?.layoutParams?.width = dpValue
            binding?.user1?.layoutParams?.height = dpValue
            binding?.user2?.layoutParams?.width = dpValue
            binding?.user2?.layoutParams?.height = dpValue
            binding?.user1?.requestLayout()
            binding?.user2?.requestLayout()
        }


        // Slot n loads list index n; missing indices pass null to the loader along with the
        // default avatar resource.
        marketingInfo?.avatars?.let { list ->
            ImageLoader.load(binding?.user1, list.firstOrNull(), R.mipmap.ic_avatar_default, 0)
            ImageLoader.load(binding?.user2, list.getOrNull(1), R.mipmap.ic_avatar_default, 0)
            ImageLoader.load(binding?.user3, list.getOrNull(2), R.mipmap.ic_avatar_default, 0)
            ImageLoader.load(binding?.user4, list.getOrNull(3), R.mipmap.ic_avatar_default, 0)
        }
    }


    /**
     * The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        applyBottomInsetPadding(v, insets)
        return insets
    }

    private fun applyBottomInsetPadding(
        v: View,
        insetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = WindowInsetsUtils.getSystemBarInsets(insetsCompat)
        binding?.main?.updatePadding(bottom = insets.bottom)
        return insetsCompat
    }

    companion object {
        fun show(
            manager: FragmentManager?,
            info: MarketingInfo?
        ) {
            // Does nothing for a null or destroyed manager or for null info, so callers need not
            // check first. The fragment tag is the class's simple name.
            if (manager == null || manager.isDestroyed || info == null) return
            VipMarketingDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()), info)
                }
            }.show(manager, VipMarketingDialog::class.simpleName)
        }

    }
}
