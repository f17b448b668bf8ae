/*
 * Shows the help screen, which lists contact channels, a privacy link, a notification
 * troubleshooting entry, version info and, outside the business flavor, an optional CRM banner.
 * The fragment subscribes to a HelpPresenter resolved from its Koin scope and asks it to load data
 * once the view exists; the presenter answers through the HelpView callbacks loading, showData and
 * showError. Contact rows are rendered by a lazily built generic adapter whose tap action switches
 * on the item type. Loader visibility is delegated to the activity-wide MainActivityViewModel so
 * the spinner is shared with the host activity.
 */
package it.hype.app.mvp.help

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.ActivityHelpBinding
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.databinding.HelpRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.model.help.HelpItemBean
import it.hype.app.mvp.model.help.PrettyHelpData
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.dial
import it.hype.app.util.email
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.setEnvironmentBackground
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.whatsapp
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class HelpFragment : Fragment(), HelpView, ViewBindingHolder<ActivityHelpBinding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {

    /**
     * The Koin scope is bound to this fragment's lifecycle, and the inject() delegates below
     * resolve from it, so the presenter lives only as long as this fragment.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: HelpPresenter by inject()
    /**
     * Shared with the host activity, so showing the loader here drives the activity's loader
     * rather than one owned by this screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun loading(value: Boolean) {
        mainViewModel.showLoader(value)
    }

    private val crmManager: CrmManager by inject()

    /**
     * Built lazily on first access in onViewCreated, with a single row type registered for
     * HelpItemBean.
     */
    private val mAdapter: GenericHypeAdapter<HelpItemBean> by lazy {
        GenericHypeAdapter.create<HelpItemBean>()
                .register<HelpItemBean>(R.layout.help_row) { data, injector ->
                    val binding = HelpRowBinding.bind(injector.holder.itemView)
                    val item = data as HelpItemBean
                    with(binding) {
                        row.title = item.title
                        // The icon resource comes from the item and is tinted through the
                        // spyroIcon theme attribute, drawn over a translucent circle background.
                        row.left(getHypeDrawable(item.iconId, R.attr.spyroIcon, requireContext()),
                                background = R.drawable.circle_spyro_alpha_20)
                        // WEB_URL and any unrecognised type open the browser, falling back to a
                        // default site when value is null; EMAIL falls back to a default address
                        // the same way; PHONE and WA ask for confirmation in a dialog before
                        // acting.
                        row.action = {
                            when (item.type) {
                                "WEB_URL" -> activity?.browser(item.value ?: "http://www.app.example")
                                "PHONE" -> {
                                    val LaunchIntent = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                                    // The dialog title is the raw value, for example the phone
                                    // number the positive button will dial.
                                    LaunchIntent.setTitle(item.value!!)
                                    LaunchIntent.setMessage(R.string.chiama_message)
                                    LaunchIntent.setPositiveButton(R.string.chiama) { dialog, id ->
                                        activity?.dial(item.value)
                                    }
                                    LaunchIntent.setNegativeButton(android.R.string.cancel) { dialog, id ->

                                    }
                                    LaunchIntent.show()
                                }
                                "EMAIL" -> activity?.email(item.value ?: "hello@app.example")

                                "WA" -> {
                                    val LaunchIntent = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                                    LaunchIntent.setTitle(R.string.apri_whatsapp)
                                    LaunchIntent.setMessage(R.string.whatsapp_message)
                                    LaunchIntent.setPositiveButton(android.R.string.ok) { dialog, id ->
                                        activity?.whatsapp(item.value!!)
                                    }
                                    LaunchIntent.setNegativeButton(android.R.string.cancel) { dialog, id ->

                                    }
                                    LaunchIntent.show()
                                }
                                else -> activity?.browser(item.value ?: "http://www.app.example")
                            }
                        }
                    }
                }
    }

    /**
     * Subscribing in onCreate and unsubscribing in onDestroy ties the presenter to the fragment
     * rather than to its view, so callbacks may arrive while the view is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.subscribe(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initBinding stores the binding in the delegated holder; every later view access uses
        // binding?. and does nothing if it is null.
        val binding = ActivityHelpBinding.inflate(inflater)
        return initBinding(binding, this)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The background depends on the current environment, so non-production builds can look
        // different.
        binding?.container?.let { setEnvironmentBackground(it) }
        binding?.otherActions?.adapter = mAdapter
        binding?.privacy?.setOnClickListener {
            // The business flavor opens a different privacy document page than the consumer one.
            activity?.browser(if (isBusinessFlavor()) "https://www.app.example/SSRDocumentDisplayer?dtdPG=PRIVACY_BUSINESS&dtdPE=1"
            else "https://www.app.example/SSRDocumentDisplayer?dtdPG=INFORMATIVA_PRIVACY&dtdPE=1")
        }

        // Wired before loadData so the notification entry works even if loading fails.
        setNotificationLog()

        // Loading starts only after the adapter is attached, so showData always has a list to
        // fill.
        presenter.loadData()
    }

    private fun setNotificationLog() {
        binding?.notificheLog?.left(getHypeDrawable(R.drawable.icon_bell, R.color.spyro_blue),
                background = R.drawable.circle_spyro_alpha_20)
        binding?.notificheLog?.setOnClickListener {
            val LaunchIntent = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
            LaunchIntent.setTitle(R.string.non_ricevi_le_notifiche_que)
            LaunchIntent.setMessage(R.string.non_ricevi_le_notifiche_text)
            // The positive button tries a manufacturer-specific battery or autostart screen, then
            // falls back to the general system settings.
            LaunchIntent.setPositiveButton(R.string.vai_alle_impostazioni) { dialog, id ->
                // Open battery managers
                var intent = Intent()
                val manufacturer = Build.MANUFACTURER
                if ("samsung".equals(manufacturer, ignoreCase = true)) {
                    // For the first manufacturer the target package changes on SDK levels above N;
                    // the activity class name stays the same.
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N) intent.component = ComponentName("com.samsung.android.lool",
                            "com.samsung.android.sm.ui.battery.BatteryActivity")
                    else intent.component = ComponentName("com.samsung.android.sm",
                            "com.samsung.android.sm.ui.battery.BatteryActivity")
                } else if ("huawei".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity")
                } else if ("asus".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.asus.mobilemanager",
                            "com.asus.mobilemanager.autostart.AutoStartActivity")
                } else if (!"miui".equals(manufacturer, ignoreCase = true) && !manufacturer.contains("miu")) {
                    // Above LOLLIPOP_MR1 the generic battery saver settings are used; older levels
                    // go straight to the general settings page.
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    } else {
                        intent = Intent(Settings.ACTION_SETTINGS)
                    }
                }else {
                    intent.component = ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")
                }

                try {
                    // resolveActivity returns null when no installed app can handle the intent,
                    // which happens when the hard-coded component is missing on the device.
                    val info = activity?.packageManager?.let { intent.resolveActivity(it) }
                    if (info != null) {
                        startActivity(intent)
                    } else {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                } catch (e: Exception) {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            LaunchIntent.setNegativeButton(android.R.string.cancel) { dialog, id ->
                // User cancelled the dialog
            }
            LaunchIntent.show()
        }
    }

    override fun showData(data: PrettyHelpData?) {
        // Production shows only the version number; other environments add the build code, for
        // example "version 5.2 (1234)". Null data passes null into both format arguments.
        binding?.versione?.text = if (UrlEnvironment.isProduction()) getString(R.string.vesione_n, data?.versionNumber)
        else getString(R.string.vesione_n_and_build, data?.versionNumber, data?.buildCode)
        binding?.messageInfo?.text = data?.infoMsg
        if (!isBusinessFlavor()) {
            // The coroutine runs in the fragment's lifecycle scope and is cancelled when the
            // fragment is destroyed; the banner is fetched for the help location only.
            lifecycleScope.launch {
                val crmBanner = crmManager.getCrmGenericBanner(CrmItemLocation.HELP_EVENT)
                // The section title is visible only when a banner exists, while binding the banner
                // also receives the null value.
                binding?.ottieniDiPiuTitle?.setVisible(crmBanner != null)
                binding?.banner?.root?.let { view ->
                    DlsAlertBannerBinding.bind(view).let { banner ->
                        context?.bindCrmGenericBanner(banner, crmBanner)
                    }
                }
            }
        }
        // A null data object or null contact list becomes an empty list, which clears the rows.
        mAdapter.updateData(data?.wayToContact ?: emptyList())
    }

    override fun showError(error: Throwable?) {
        // Every error, whatever its cause, is shown as the same network error toast.
        showToast(R.string.errore_rete)
    }
}
