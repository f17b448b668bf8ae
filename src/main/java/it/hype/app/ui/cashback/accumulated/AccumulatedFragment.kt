/*
 * Shows an accumulated cashback summary by filling a view-binding layout from a LiveData of
 * Content each time it emits, while a coroutine separately binds a remote-configured banner. The
 * binding exists only between onCreateView and onDestroyView, so every update reaches the views
 * through nullable safe calls. Each header field decides its own view's visibility by whether that
 * field is null, and the card and iban rows are filled by the lambdas passed to the constructor.
 */
package it.hype.app.ui.cashback.accumulated

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.CashbackStatoAccumulatedBinding
import it.hype.app.databinding.RemoteConfigBannerBinding
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.bindRemoteBanner
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.cashback.Content
import kotlinx.coroutines.launch

class AccumulatedFragment(
    private val accumulatedLiveData: LiveData<Content>,
    private val cardRowAction: HypeRow.(Content) -> Unit,
    private val ibanRowAction: HypeRow.(Content) -> Unit
) : Fragment(R.layout.cashback_stato_accumulated) {

    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var binding: CashbackStatoAccumulatedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.let { CashbackStatoAccumulatedBinding.inflate(it).also { binding = it }.root }

    override fun onDestroyView() {
        super.onDestroyView()
        // With this cleared, a late observer callback finds a null binding and updates nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The banner is looked up through the inflated view instead of through the binding's
            // fields.
            val banner = view.findViewById<View>(R.id.remote_banner).let(RemoteConfigBannerBinding::bind)
            bindRemoteBanner(banner, RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.CASHBACK_DI_STATO_HOME))
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // recreated view registers a new one.
        accumulatedLiveData.observe(viewLifecycleOwner) { model ->

            binding?.accumulatedTitle?.run {
                setVisible(model.header?.title != null)
                text = model.header?.title
            }

            binding?.accumulatedAmount?.run {
                setVisible(model.header?.value != null)
                // The colour is applied only for a non-empty string, so a null or empty colour
                // keeps the current text colour; a string such as "#1A2B3C" is parsed, and an
                // unparseable one makes Color.parseColor throw.
                model.header?.color.takeIf { it.isNullOrEmpty() == false }?.run {
                    setTextColor(Color.parseColor(this))
                }
                text = model.header?.value
            }

            binding?.accumulatedPeriod?.run {
                setVisible(model.header?.subtitle != null)
                text = model.header?.subtitle
            }

            binding?.accumulatedTransactions?.run {
                setVisible(model.header?.description != null)
                text = model.header?.description
            }

            binding?.lucchetto?.run {
                setVisible(model.header?.icon != null)
                setImageDrawable(getHypeDrawable(model.header?.icon, R.color.cloudy_blue))
            }

            binding?.card?.run {
                // The HypeRow is the lambda's receiver and the whole model is its argument, so the
                // row's content is decided by the caller.
                cardRowAction.invoke(this, model)
            }

            binding?.iban?.run {
                ibanRowAction.invoke(this, model)
            }

            // The footer's text is set even when it is null, and its visibility is not changed.
            binding?.footer?.text = model.footer
        }
    }
}
